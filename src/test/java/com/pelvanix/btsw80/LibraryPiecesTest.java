/*
 * Robolectric tests that call the app's library-side classes directly. They cover
 * BluetoothReceiver's numbered kinds, network type codes through kind 5, the Il class, the
 * constraint controllers, a reflection proxy over ScanListenerTarget, EmojiInitCallback's
 * dispatch, Chip's checked listener, and the back key on both screens. Most tests append to the
 * shared log list and assert on its order. Activities opened through start are kept in controllers
 * so stop can destroy them. Some tests assign the static hp.a, which stop puts back.
 */
package com.pelvanix.btsw80;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.IConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

import app.bluetooth2.BluetoothReceiver;
import app.bluetooth2.EmojiInitCallback;
import app.proxy.ProxyInvocationHandler;
import com.google.android.gms.internal.ads.En;
import com.google.android.gms.internal.ads.Il;
import com.google.android.gms.internal.ads.U5;
import com.google.android.gms.internal.ads.Ym;
import com.google.android.gms.internal.ads.hp;
import com.google.android.gms.internal.ads.oc;
import com.google.android.gms.internal.ads.rt;
import com.google.android.gms.internal.ads.s5;
import com.google.android.gms.internal.ads.yv;
import com.google.android.material.chip.Chip;
import constraints.ConstraintController;
import constraints.FlagConstraintController;
import constraints.NetworkMeteredController;
import constraints.NetworkNotRoamingController;
import dispatch.IntentDispatcher;
import listener.ScanListenerTarget;
import model.Constraints;
import model.WorkSpec;
import refresh.DataRefresher;
import screen.ScreenStateTracker;
import splashscreen.SplashInstaller;
import trackers.ConstraintTrackers;
import transitions.TransitionCallbacks;
import transitions.TransitionEffect;
import workconstraints.ConstraintListener;
import workconstraints.NetworkState;
import workconstraints.Tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The library pieces, called as their library callers would.
@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    /**
     * The application context from Robolectric, used for broadcasts, system services and as the
     * base of wrapped contexts.
     */
    final Context app = RuntimeEnvironment.getApplication();
    /**
     * Ordered record of callbacks; JUnit makes a new test instance per test method, so each test
     * starts with an empty list.
     */
    final List<String> log = new ArrayList<>();
    /**
     * Filled by start, so that stop can destroy every activity a test opened.
     */
    final List<ActivityController<?>> controllers = new ArrayList<>();

    @After
    public void stop() {
        // Tests assign values such as 28, 30 and 31 to the static hp.a; putting back
        // Build.VERSION.SDK_INT keeps that value from leaking into later tests, since static
        // fields outlive a test.
        hp.a = Build.VERSION.SDK_INT;
        for (ActivityController<?> c : controllers) c.pause().stop().destroy();
    }

    static void idle() {
        // Runs every task queued on the main looper, so posted broadcasts and callbacks are
        // handled before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void receiverKindsDispatch() {
        List<Intent> got = new ArrayList<>();
        Intent a = new Intent("a");
        new BluetoothReceiver(2, new IntentDispatcher(got::add)).onReceive(app, a);
        // A null intent must not reach the dispatcher, so got ends up holding only a.
        new BluetoothReceiver(2, new IntentDispatcher(got::add)).onReceive(app, null);
        assertEquals(List.of(a), got);
        s5 s = new s5();
        new BluetoothReceiver(3, s).onReceive(app, a);
        U5 u = new U5();
        new BluetoothReceiver(4, u).onReceive(app, a);
        // s and u are checked after both receivers ran: s is expected to have recorded one call
        // and u to hold 3.
        assertEquals(1, s.calls);
        assertEquals(3, u.value);
        // Kind 8 forwards to the registered receivers (here kind 7 refreshers) whose filter has the action.
        rt registry = new rt();
        BluetoothReceiver ra = new BluetoothReceiver(7, new DataRefresher(() -> log.add("a")));
        BluetoothReceiver rb = new BluetoothReceiver(7, new DataRefresher(() -> log.add("b")));
        // Each receiver is mapped to its own filter in registry.p; only ra's filter matches action
        // a, so the log gets only "a".
        registry.p.put(ra, new IntentFilter("a"));
        registry.p.put(rb, new IntentFilter("b"));
        new BluetoothReceiver(8, registry).onReceive(app, a);
        assertEquals(List.of("a"), log);
        // Kind 6 skips the sticky value given at registration and passes on later broadcasts.
        oc target = new oc();
        target.u = new yv();
        // Sent before registering, so registerReceiver hands this intent over at once as the
        // sticky value; target.state still being null after idle shows kind 6 ignored it.
        app.sendStickyBroadcast(new Intent("sticky"));
        app.registerReceiver(new BluetoothReceiver(6, target), new IntentFilter("sticky"));
        idle();
        assertNull(target.state);
        app.sendBroadcast(new Intent("sticky"));
        idle();
        // The later broadcast is expected to build target.state carrying the same yv that was put
        // on target.u, plus the intent itself.
        assertSame(target.u, target.state.u);
        assertEquals("sticky", target.state.intent.getAction());
        // Default kind: the screen counts as on only after USER_PRESENT, off after SCREEN_OFF.
        ScreenStateTracker screen = new ScreenStateTracker();
        BluetoothReceiver screenReceiver = new BluetoothReceiver(9, screen);
        screenReceiver.onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
        assertFalse(screen.screenOn);
        screenReceiver.onReceive(app, new Intent(Intent.ACTION_USER_PRESENT));
        assertTrue(screen.screenOn);
        screenReceiver.onReceive(app, new Intent(Intent.ACTION_SCREEN_OFF));
        assertFalse(screen.screenOn);
    }

    // A context whose connectivity and phone services are the ones given.
    Context services(Object connectivity, Object phone) {
        return new ContextWrapper(app) {
            @Override
            public Object getSystemService(String name) {
                // Names other than these two go to the real application, so passing null for one
                // of them makes that service look absent to the code under test.
                return name.equals("connectivity") ? connectivity : name.equals("phone") ? phone : super.getSystemService(name);
            }
        };
    }

    // Sets the active network (connected unless type is -1) and returns kind 5's code for it.
    int networkType(Context context, int type, int subtype) {
        // The network is set on the application's own ConnectivityManager even when context is a
        // wrapper, so a wrapper that returns its own manager or null decides what kind 5 sees.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService("connectivity");
        // A negative type means not connected: both states become DISCONNECTED and Math.abs turns
        // -1 into type 1, so {-1, 0, 1} is a disconnected network of type 1, expected as code 1.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(type < 0 ? NetworkInfo.DetailedState.DISCONNECTED
                : NetworkInfo.DetailedState.CONNECTED, Math.abs(type), subtype, true, type < 0 ? NetworkInfo.State.DISCONNECTED
                : NetworkInfo.State.CONNECTED));
        // A fresh Ym for each call, so monitor.type reflects only this broadcast; idle lets any
        // work the receiver posted finish before the value is read.
        Ym monitor = new Ym();
        new BluetoothReceiver(5, monitor).onReceive(context, new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        idle();
        return monitor.type;
    }

    @Test
    public void networkTypeClassification() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService("connectivity");
        TelephonyManager phone = (TelephonyManager) app.getSystemService("phone");
        // Every case in the table runs with hp.a at 30.
        hp.a = 30;
        // {type, subtype, code}: wifi, GPRS, UMTS, HSPAP via HIPRI, LTE, IWLAN, GSM (unlisted), NR, WiMAX, ethernet,
        // bluetooth, not connected
        int[][] cases = {{1, 0, 2}, {0, 1, 3}, {0, 3, 4}, {5, 15, 4}, {0, 13, 5}, {0, 18, 2}, {0, 16, 6}, {0, 20, 9},
                {6, 0, 5}, {9, 0, 7}, {7, 0, 8}, {-1, 0, 1}};
        // The message names type and subtype, e.g. "type 0/13" expecting 5, so a failing row can
        // be told apart.
        for (int[] c : cases) assertEquals("type " + c[0] + "/" + c[1], c[2], networkType(app, c[0], c[1]));
        // With hp.a at 28, subtype 20 on type 0 gives 0, where at 30 it gave 9.
        hp.a = 28;
        assertEquals(0, networkType(app, 0, 20));
        // From 31 LTE is left to the telephony callback, which sees 5G here; without a phone service it is 5.
        hp.a = 31;
        // The phone reports LTE (13) with an NR NSA override; through the application context kind
        // 5 gives 9 for this.
        shadowOf(phone).setTelephonyDisplayInfo(ShadowTelephonyManager.createTelephonyDisplayInfo(13,
                TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA));
        assertEquals(9, networkType(app, 0, 13));
        // services(cm, null) keeps the network but hides the phone service, so the same LTE
        // network gives 5.
        assertEquals(5, networkType(services(cm, null), 0, 13));
        // No network, no ConnectivityManager, no permission to ask.
        shadowOf(cm).setActiveNetworkInfo(null);
        Ym monitor = new Ym();
        new BluetoothReceiver(5, monitor).onReceive(app, new Intent());
        assertEquals(1, monitor.type);
        // services(null, phone) hides ConnectivityManager, and the expected code is 0.
        assertEquals(0, networkType(services(null, phone), 1, 0));
        // A manager whose getActiveNetworkInfo throws SecurityException models a missing
        // permission; the expected code is again 0.
        ConnectivityManager denied = new ConnectivityManager(app, new IConnectivityManager.Default()) {
            @Override
            public NetworkInfo getActiveNetworkInfo() {
                throw new SecurityException();
            }
        };
        assertEquals(0, networkType(services(denied, phone), 1, 0));
    }

    @Test
    public void ilDeliversQueuedEventsInOrderThenReleases() throws Exception {
        // The third argument logs each listener's name with the flags it was handed, e.g. "A done
        // {1, 2}".
        Il il = new Il(Looper.getMainLooper(), new En(), (listener, flags) -> log.add(listener + " done " + flags.a));
        // A and B are added in this order, which is the order every event reaches them in the log.
        il.a("A");
        il.a("B");
        // An event queued while another is delivered waits until every listener has the first.
        il.c(1, l -> {
            log.add(l + "1");
            if (l.equals("A")) {
                il.c(2, m -> log.add(m + "2"));
                // This b call is made while event 1 is still being delivered to A; event 2 still
                // comes only after B got event 1, giving A1, B1, A2, B2.
                il.b();
            }
        });
        assertTrue(log.isEmpty());
        il.b();
        assertEquals(List.of("A1", "B1", "A2", "B2"), log);
        // The done entries appear only after the looper runs, each carrying the flags {1, 2} from
        // both events.
        idle();
        assertEquals(List.of("A1", "B1", "A2", "B2", "A done {1, 2}", "B done {1, 2}"), log);
        // Only the looper's thread may use it.
        Throwable[] thrown = new Throwable[1];
        // The call from another thread is expected to throw IllegalStateException, which is caught
        // and kept in thrown so the test thread can assert on it.
        Thread other = new Thread(() -> {
            try {
                il.c(3, l -> log.add("wrong thread"));
            } catch (Throwable t) {
                thrown[0] = t;
            }
        });
        other.start();
        // The join has a timeout, so a hung thread leaves thrown empty and fails the assertion
        // instead of blocking the run.
        other.join(2000);
        assertTrue(thrown[0] instanceof IllegalStateException);
        // Release hands over the pending flags at once; afterwards nothing is added or delivered.
        log.clear();
        il.c(3, l -> log.add(l + "3"));
        il.b();
        // After d, the later a, c and b calls add nothing to the log; only event 3 and its done
        // entries with {3} remain.
        il.d();
        il.a("C");
        il.c(4, l -> log.add(l + "4"));
        il.b();
        idle();
        assertEquals(List.of("A3", "B3", "A done {3}", "B done {3}"), log);
    }

    /**
     * Shared check for one controller. make builds it over trackers that report met, and need
     * marks a and b as needing the constraint while c needs nothing; the tracker's listener logs
     * met and not-met id lists. Replacing with a, b and c must start tracking. The first report
     * must be met [a], and after updateConstraints with notMet the last must be not met [a, b].
     * Replacing with c alone must stop tracking.
     */
    void checkController(Function<ConstraintTrackers, ConstraintController> make, Consumer<Constraints> need, Object met,
            Object notMet) {
        log.clear();
        ConstraintTrackers trackers = new ConstraintTrackers(() -> met);
        ConstraintController controller = make.apply(trackers);
        controller.tracker = new Tracker(new ConstraintListener() {
            @Override
            public void onConstraintsMet(List<String> ids) {
                log.add("met " + ids);
            }

            @Override
            public void onConstraintsNotMet(List<String> ids) {
                log.add("not met " + ids);
            }
        });
        // The tracker starts out already holding "a".
        controller.tracker.ids.add("a");
        WorkSpec a = new WorkSpec("a"), b = new WorkSpec("b"), other = new WorkSpec("c");
        need.accept(a.constraints);
        need.accept(b.constraints);
        controller.replace(List.of(a, b, other));
        assertTrue(trackers.tracking);
        controller.updateConstraints(controller.tracker, notMet);
        // The controller's class name and the whole log become the assertion message, so a failure
        // shows which controller it was and what it logged.
        String name = controller.getClass().getSimpleName() + " " + log;
        assertEquals(name, "met [a]", log.get(0));
        assertEquals(name, "not met [a, b]", log.get(log.size() - 1));
        controller.replace(List.of(other));
        assertFalse(trackers.tracking);
    }

    /**
     * Every state built here is connected; only the validated, metered and not-roaming flags vary
     * between cases.
     */
    static NetworkState net(boolean validated, boolean metered, boolean notRoaming) {
        return new NetworkState(true, validated, metered, notRoaming);
    }

    @Test
    public void constraintControllersReportMetAndNotMetIds() {
        // Flag kinds 0 to 4 each pair one Constraints field with a met and a not-met value. For
        // example, kind 3 needs requiredNetworkType 3; it is met by net(true, false, false) but
        // not by net(true, true, true).
        checkController(t -> new FlagConstraintController(t, 0), c -> c.requiresCharging = true, true, false);
        checkController(t -> new FlagConstraintController(t, 1), c -> c.requiresDeviceIdle = true, true, false);
        checkController(t -> new FlagConstraintController(t, 2), c -> c.requiredNetworkType = 2, net(true, true, false),
                net(false, false, true));
        checkController(t -> new FlagConstraintController(t, 3), c -> c.requiredNetworkType = 3, net(true, false, false),
                net(true, true, true));
        checkController(t -> new FlagConstraintController(t, 4), c -> c.requiresBatteryNotLow = true, true, false);
        // The two named controllers use network types 5 and 4, each with its own met and not-met
        // states.
        checkController(NetworkMeteredController::new, c -> c.requiredNetworkType = 5, net(true, true, false),
                net(true, false, true));
        checkController(NetworkNotRoamingController::new, c -> c.requiredNetworkType = 4, net(true, true, true),
                net(true, false, false));
    }

    @Test
    public void proxyReachesTargetAndUnwrapsItsException() {
        // Theme_Black is set first, so the check below shows install put back the application's
        // theme in its place.
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        activity.setTheme(android.R.style.Theme_Black);
        proxy(new ScanListenerTarget(3, activity)).install();
        assertEquals(activity.getApplicationInfo().theme, activity.getThemeResId());
        // ClassCastException must reach the caller as itself; if the handler rethrew the
        // reflective wrapper, the proxy would raise UndeclaredThrowableException instead.
        assertThrows(ClassCastException.class, proxy(new ScanListenerTarget(1, "no activity"))::install);
    }

    /**
     * Builds a SplashInstaller whose install call goes through ProxyInvocationHandler to target.
     */
    static SplashInstaller proxy(ScanListenerTarget target) {
        return (SplashInstaller) Proxy.newProxyInstance(SplashInstaller.class.getClassLoader(),
                new Class[]{SplashInstaller.class}, new ProxyInvocationHandler(target));
    }

    @Test
    public void transitionDispatchByKindAndChipForwarding() {
        TransitionEffect effect = new TransitionEffect();
        TransitionCallbacks callbacks = new TransitionCallbacks() {
            public void onStart(TransitionEffect t) {
                log.add("start" + (t == effect));
            }

            public void onEnd(TransitionEffect t) {
                log.add("end" + (t == effect));
            }

            public void onCancel(TransitionEffect t) {
                log.add("cancel" + (t == effect));
            }

            public void onPause() {
                log.add("pause");
            }

            public void onResume() {
                log.add("resume");
            }
        };
        // Kinds 0 to 8 each dispatch once. Kinds 0 to 3 and 8 call onResume, 4 onStart, 5 onEnd, 6
        // onCancel and 7 onPause, each with the same effect, as the expected list shows.
        for (int kind = 0; kind <= 8; kind++) new EmojiInitCallback(kind).dispatch(callbacks, effect);
        assertEquals(List.of("resume", "resume", "resume", "resume", "starttrue", "endtrue", "canceltrue", "pause", "resume"),
                log);
        log.clear();
        // The listener gets the chip itself and the new state: two clicks log true then false.
        // After the listener is removed, a third click still leaves the chip checked but logs
        // nothing.
        Chip chip = new Chip(app);
        chip.setOnCheckedChangeListener((button, checked) -> log.add((button == chip) + " " + checked));
        chip.performClick();
        chip.performClick();
        chip.setOnCheckedChangeListener(null);
        chip.performClick();
        assertEquals(List.of("true true", "true false"), log);
        assertTrue(chip.isChecked());
    }

    <T extends Activity> T start(Class<T> type) {
        // setup runs the activity up to resumed; the controller is kept so that stop can destroy
        // it.
        ActivityController<T> c = Robolectric.buildActivity(type).setup();
        controllers.add(c);
        idle();
        return c.get();
    }

    @Test
    public void backFinishesMainAndReturnsFromSearch() {
        // Board comes first, so static state and permissions are reset before either screen
        // starts.
        new Board();
        MainActivity main = start(MainActivity.class);
        main.onBackPressed();
        assertTrue(main.isFinishing());
        SearchBlueActivity search = start(SearchBlueActivity.class);
        search.onBackPressed();
        assertTrue(search.isFinishing());
        // Backing out of search is expected to return RESULT_OK with the extra streetkey set to
        // streetname.
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertEquals("streetname", shadowOf(search).getResultIntent().getStringExtra("streetkey"));
    }
}
