/*
 * Robolectric tests for the main screen. Each test makes a fresh Board, starts MainActivity, and
 * drives it with taps, broadcasts and bytes fed into the board's socket. It then checks views,
 * toasts, the BTSW80 preferences, the static AppSettings and BluetoothManager fields, and what the
 * board received. Helpers keep the needed order: tap idles the main looper after each click,
 * connect waits for the connect thread's reply, and reopen destroys the screen, writes settings
 * and starts it again. Results from other threads are awaited with until, which alternates short
 * sleeps and looper idles.
 */
package com.pelvanix.btsw80;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowToneGenerator;

import app.bluetooth.BluetoothManager;
import app.bluetooth2.AppSettings;
import app.bluetooth2.ItemPairedData;
import layoutbinding.ScreenBinding;

import java.io.OutputStream;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    Board board;
    ActivityController<MainActivity> controller;
    MainActivity activity;
    /**
     * The current screen's view binding; open replaces it, so it always belongs to the activity
     * being tested.
     */
    ScreenBinding b;

    @Before
    public void start() {
        board = new Board();
        open();
    }

    @After
    public void stop() {
        controller.pause().stop().destroy();
    }

    void open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        b = activity.getBinding();
        // Idling lets the work posted during setup run before a test's first check.
        idle();
    }

    // Starts the screen again with these saved settings (name, value pairs).
    void reopen(Object... settings) {
        // The running screen is destroyed first, so the settings written next are read by a new
        // MainActivity as it starts.
        stop();
        SharedPreferences.Editor editor =
                RuntimeEnvironment.getApplication().getSharedPreferences("BTSW80", Context.MODE_PRIVATE).edit();
        // settings alternates names and values, and the value's type picks putBoolean, putInt or
        // putString; for example, "setupSwitch7Icon", 3 is stored as an int.
        for (int i = 0; i < settings.length; i += 2) {
            Object value = settings[i + 1];
            if (value instanceof Boolean) editor.putBoolean((String) settings[i], (Boolean) value);
            else if (value instanceof Integer) editor.putInt((String) settings[i], (Integer) value);
            else editor.putString((String) settings[i], (String) value);
        }
        // commit writes synchronously, so the activity started next already sees the values.
        editor.commit();
        open();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Tries up to 200 times with 10 ms sleeps (about 2 s), idling the looper each round so results
     * posted from other threads get handled. It returns quietly on timeout, leaving the caller's
     * assertions to fail.
     */
    static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
    }

    static int image(ImageView view) {
        // Compares drawables by the resource id Robolectric recorded when it loaded them.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static String toast() {
        // Null when no toast has been shown, which the auto-connect test relies on.
        return ShadowToast.getTextOfLatestToast();
    }

    String saved(String key) {
        // Reads the same BTSW80 preferences file that reopen writes to.
        return activity.getSharedPreferences("BTSW80", Context.MODE_PRIVATE).getString(key, null);
    }

    void tap(View view) {
        view.performClick();
        idle();
    }

    void connect() throws InterruptedException {
        // imageView3 is the connect button; the assertion fails if no connection was made within
        // Board's wait.
        tap(b.imageView3);
        Board.awaitConnectReply();
        assertTrue(BluetoothManager.connected);
    }

    void broadcast(String action, String extra, Object value) {
        Intent intent = new Intent(action);
        // Integer values are put as int extras (adapter states); anything else is put as a
        // BluetoothDevice extra.
        if (value instanceof Integer) intent.putExtra(extra, (Integer) value);
        else intent.putExtra(extra, (BluetoothDevice) value);
        // Sent through the activity, so its registered receiver gets the intent once the looper
        // idles.
        activity.sendBroadcast(intent);
        idle();
    }

    BluetoothDevice secondBoard() {
        // Bonds a second board after the first; LinkedHashSet keeps that order in the paired list.
        BluetoothDevice other = board.adapter.getRemoteDevice("00:11:22:33:44:66");
        shadowOf(other).setName("HC-05");
        shadowOf(board.adapter).setBondedDevices(new LinkedHashSet<>(Arrays.asList(board.device, other)));
        return other;
    }

    // All eight switches: flag, style icon (style 1) and state icon.
    void assertAll(boolean on) {
        boolean[] flags = {AppSettings.switch1On, AppSettings.switch2On, AppSettings.switch3On, AppSettings.switch4On,
                AppSettings.switch5On, AppSettings.switch6On, AppSettings.switch7On, AppSettings.switch8On};
        ImageView[] icons = {b.imageView15, b.imageView17, b.imageView19, b.imageView21, b.imageView23, b.imageView25, b.imageView27, b.imageView29};
        ImageView[] states = {b.imageView16, b.imageView18, b.imageView20, b.imageView22, b.imageView24, b.imageView26, b.imageView28, b.imageView30};
        int[] stateOn = {R.drawable.switch_state1_on, R.drawable.switch_state2_on, R.drawable.switch_state3_on, R.drawable.switch_state4_on};
        int[] stateOff = {R.drawable.switch_state1_off, R.drawable.switch_state2_off, R.drawable.switch_state3_off, R.drawable.switch_state4_off};
        for (int i = 0; i < 8; i++) {
            assertEquals(on, flags[i]);
            assertEquals(on ? R.drawable.switch_style1_on : R.drawable.switch_style1_off, image(icons[i]));
            // State icons cycle through four drawables, so switch i uses index i % 4; for example,
            // switch 6 (i = 5) shows the state2 icon.
            assertEquals((on ? stateOn : stateOff)[i % 4], image(states[i]));
        }
    }

    @Test
    public void startAppliesDefaultsThenSavedSettings() throws Exception {
        // With nothing saved, the status line shows UNKNOWN and a zero address, the switches have
        // their default names, and the left indicator uses the small box rather than the large
        // frame.
        assertEquals("UNKNOWN\n00:00:00:00:00:00", b.textView1.getText().toString());
        assertEquals("SWITCH1", b.appCompatTextView3.getText().toString());
        assertEquals("SWITCH8", b.appCompatTextView10.getText().toString());
        assertEquals("left-indicator", b.appCompatTextView1.getText().toString());
        assertEquals(View.VISIBLE, b.linearLayout1.getVisibility());
        assertEquals(View.GONE, b.frameLayout1.getVisibility());
        assertAll(false);
        assertEquals(R.drawable.bluetooth_on, image(b.imageView4));
        assertEquals(R.drawable.connect_off, image(b.imageView3));
        // Start asks for Bluetooth permissions with request code 200.
        assertEquals(200, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.BLUETOOTH_CONNECT));
        // The activity's bluetoothReceiver is registered for adapter state changes.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED))
                .contains(activity.bluetoothReceiver));
        // After 150 ms the looper still holds a pending task: the repeating polling tick posted at
        // start.
        Thread.sleep(150);
        assertFalse("polling tick posted", shadowOf(Looper.getMainLooper()).isIdle());

        // setupLeftIndicator 10 moves the left side to the large frame, which the last two
        // assertions check.
        reopen("setupSwitch7Text", "Lamp", "setupSwitch7Icon", 3, "setupLeftIndicator", 10, "setupRightIndicatorTitleTv", "Temp",
                "currentBlueConnectName", Board.NAME, "currentBlueConnectAddress", Board.ADDRESS);
        assertEquals(Board.NAME + "\n" + Board.ADDRESS, b.textView1.getText().toString());
        assertEquals("Lamp", b.appCompatTextView10.getText().toString());
        assertEquals(R.drawable.switch_style3_off, image(b.imageView29));
        assertEquals("Temp", b.appCompatTextView2.getText().toString());
        assertEquals(View.GONE, b.linearLayout1.getVisibility());
        assertEquals(View.VISIBLE, b.frameLayout1.getVisibility());
    }

    @Test
    public void switchTapFlipsAndSendsItsLetterOnlyWhenConnected() throws Exception {
        // While not connected, a tap only shows a toast and the flag stays false.
        tap(b.linearLayout3);
        assertEquals("NOT_CONNECT_DEVICE", toast());
        assertFalse(AppSettings.switch1On);
        connect();
        // received consumes what it reads, so each check sees only the bytes sent since the last
        // one; connecting by itself sends nothing.
        assertEquals("", board.received());
        View[] rows = {b.linearLayout3, b.linearLayout4, b.linearLayout5, b.linearLayout6, b.linearLayout7, b.linearLayout8,
                b.linearLayout9, b.linearLayout10};
        for (View row : rows) tap(row);
        // Rows 1 to 8 send A to H when turning on and a to h when turning off.
        assertEquals("ABCDEFGH", board.received());
        assertAll(true);
        for (View row : rows) tap(row);
        assertEquals("abcdefgh", board.received());
        assertAll(false);
    }

    @Test
    public void allOnAndAllOff() throws Exception {
        connect();
        // imageView2 sends 1 and turns every switch on; imageView1 sends 0 and turns them all off.
        tap(b.imageView2);
        assertEquals("1", board.received());
        assertAll(true);
        tap(b.imageView1);
        assertEquals("0", board.received());
        assertAll(false);
    }

    @Test
    public void statusLineShowsPairedListAndCloseHidesIt() {
        tap(b.textView1);
        // frameLayout2 is the paired-device panel, listing the one bonded board;
        // appCompatImageView3 closes it.
        assertEquals(View.VISIBLE, b.frameLayout2.getVisibility());
        View row = b.recyclerView.getChildAt(0);
        assertEquals(1, b.recyclerView.getChildCount());
        assertEquals(Board.NAME, ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals(Board.ADDRESS, ((TextView) row.findViewById(R.id.subtitle)).getText().toString());
        tap(b.appCompatImageView3);
        assertEquals(View.GONE, b.frameLayout2.getVisibility());

        // With the adapter off, the panel stays closed and a toast says why.
        shadowOf(board.adapter).setEnabled(false);
        tap(b.textView1);
        assertEquals("Bluetooth is off.", toast());
        assertEquals(View.GONE, b.frameLayout2.getVisibility());
    }

    @Test
    public void pairedRowSavesAndConnects() throws Exception {
        tap(b.textView1);
        // Tapping a row shows "name / address" in the status line, saves both, closes the panel
        // and starts connecting.
        tap(b.recyclerView.getChildAt(0));
        assertEquals(Board.NAME + " / " + Board.ADDRESS, b.textView1.getText().toString());
        assertEquals(Board.NAME, saved("currentBlueConnectName"));
        assertEquals(Board.ADDRESS, saved("currentBlueConnectAddress"));
        assertEquals(View.GONE, b.frameLayout2.getVisibility());
        Board.awaitConnectReply();
        assertTrue(BluetoothManager.connected);
        // The connected icon, animation and toast follow the ACL_CONNECTED broadcast, which is
        // sent here by hand.
        broadcast(BluetoothDevice.ACTION_ACL_CONNECTED, BluetoothDevice.EXTRA_DEVICE, board.device);
        assertEquals(R.drawable.connect_on, image(b.imageView3));
        assertEquals(View.VISIBLE, b.lottieView.getVisibility());
        assertEquals(Board.NAME + " connected to the device", toast());
    }

    @Test
    public void pairedRowDuringDiscoveryOnlyCancelsAndAFailedConnectSaysSo() throws Exception {
        tap(b.textView1);
        // A tap while discovery runs only cancels discovery: no connect starts and the status
        // stays UNKNOWN.
        board.adapter.startDiscovery();
        tap(b.recyclerView.getChildAt(0));
        assertFalse(board.adapter.isDiscovering());
        assertFalse(BluetoothManager.connecting);
        assertEquals("UNKNOWN", AppSettings.statusText);
        assertEquals("Cancelled.", toast());

        board.socket().close(); // the shadow socket's connect fails once closed
        tap(b.textView1);
        tap(b.recyclerView.getChildAt(0));
        Board.awaitConnectReply();
        // The failed connect leaves connected false and shows a toast.
        assertFalse(BluetoothManager.connected);
        assertEquals("connection failed.", toast());
    }

    @Test
    public void connectButtonPicksSavedDeviceAndTogglesOff() throws Exception {
        BluetoothDevice other = secondBoard();
        // Seeding statusText and detailText with the second board makes the connect button pick it
        // over the first bonded one.
        AppSettings.statusText = "HC-05";
        AppSettings.detailText = other.getAddress();
        int before = BluetoothManager.connectedCount;
        connect();
        // connectedList gains one entry, so the new device sits at the count read before
        // connecting.
        assertEquals(other, BluetoothManager.connectedList[before]);
        // Tapping while connected disconnects and shows "Cancelled.".
        tap(b.imageView3);
        assertFalse(BluetoothManager.connected);
        assertEquals("Cancelled.", toast());

        tap(b.textView1);
        // With the panel open and no bonded devices, the connect button shows a toast, empties the
        // list and starts no connect.
        shadowOf(board.adapter).setBondedDevices(new LinkedHashSet<>());
        tap(b.imageView3);
        assertEquals("No paired devices.", toast());
        assertEquals(0, b.recyclerView.getChildCount());
        assertFalse(BluetoothManager.connecting);
    }

    @Test
    public void bluetoothButtonTurnsOnButNotOffAndNeedsPermission() {
        // While Bluetooth is on, the button only shows a toast; while it is off, the button turns
        // it on. Without BLUETOOTH_CONNECT nothing changes and a toast explains.
        tap(b.imageView4);
        assertEquals("As of Android13 and higher, apps cannot turn off Bluetooth.", toast());
        assertTrue(board.adapter.isEnabled());
        shadowOf(board.adapter).setEnabled(false);
        tap(b.imageView4);
        assertTrue(board.adapter.isEnabled());

        shadowOf(board.adapter).setEnabled(false);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        tap(b.imageView4);
        assertEquals("Bluetooth is not available (off, unsupported or not permitted).", toast());
        assertFalse(board.adapter.isEnabled());
    }

    @Test
    public void boardBytesShowAsIndicatorDigits() throws Exception {
        connect();
        OutputStream feeder = shadowOf(board.socket()).getInputStreamFeeder();
        // Bit 7 picks the side and bits 0-6 the value. 20 is left 20, shown as digits 2 and 0; 168
        // is right 168 - 128 = 40, shown as 4 and 0, both in the small boxes.
        feeder.write(new byte[] {20, (byte) 168});
        feeder.flush();
        // Bytes arrive on another thread and are drawn on the 100 ms tick, so the test waits until
        // the last digit is drawn.
        until(() -> image(b.imageView11) == R.drawable.fnd_4);
        assertEquals(R.drawable.fnd_2, image(b.appCompatImageView1));
        assertEquals(R.drawable.fnd_0, image(b.appCompatImageView2));
        assertEquals(R.drawable.fnd_4, image(b.imageView11));
        assertEquals(R.drawable.fnd_0, image(b.imageView12));

        // With leftIndicator at 10, 37 (bit 7 clear) shows 3 and 7 on the large frame's imageView7
        // and imageView8.
        AppSettings.leftIndicator = 10;
        feeder.write(37);
        feeder.flush();
        until(() -> image(b.imageView8) == R.drawable.fnd_7);
        assertEquals(R.drawable.fnd_3, image(b.imageView7));
        assertEquals(R.drawable.fnd_7, image(b.imageView8));
    }

    @Test
    public void bluetoothBroadcastsUpdateTheScreen() throws Exception {
        String[] messages = {"Bluetooth Off", "Changed to Bluetooth On", "Bluetooth On", "Changed to Bluetooth Off"};
        // Adapter states 10 to 13 (off, turning on, on, turning off) each show their own toast, in
        // that order.
        for (int state = 10; state <= 13; state++) {
            broadcast(BluetoothAdapter.ACTION_STATE_CHANGED, BluetoothAdapter.EXTRA_STATE, state);
            assertEquals(messages[state - 10], toast());
        }
        // The icon follows the adapter: once it is disabled, an OFF broadcast shows bluetooth_off.
        shadowOf(board.adapter).setEnabled(false);
        broadcast(BluetoothAdapter.ACTION_STATE_CHANGED, BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);
        assertEquals(R.drawable.bluetooth_off, image(b.imageView4));

        BluetoothDevice other = secondBoard();
        // An ACL connect from any device saves its name and address, sets connected and shows the
        // connected icon and animation; the ACL disconnect clears the flag and both views.
        broadcast(BluetoothDevice.ACTION_ACL_CONNECTED, BluetoothDevice.EXTRA_DEVICE, other);
        assertEquals("HC-05", saved("currentBlueConnectName"));
        assertEquals(other.getAddress(), saved("currentBlueConnectAddress"));
        assertTrue(BluetoothManager.connected);
        assertEquals(R.drawable.connect_on, image(b.imageView3));
        assertEquals(View.VISIBLE, b.lottieView.getVisibility());
        broadcast(BluetoothDevice.ACTION_ACL_DISCONNECTED, BluetoothDevice.EXTRA_DEVICE, other);
        assertFalse(BluetoothManager.connected);
        assertEquals(R.drawable.connect_off, image(b.imageView3));
        assertEquals(View.GONE, b.lottieView.getVisibility());

        // A device without a name is saved as "Unknown Device".
        BluetoothDevice nameless = board.adapter.getRemoteDevice("00:11:22:33:44:77");
        broadcast(BluetoothDevice.ACTION_ACL_CONNECTED, BluetoothDevice.EXTRA_DEVICE, nameless);
        assertEquals("Unknown Device", saved("currentBlueConnectName"));
        assertEquals(nameless.getAddress(), saved("currentBlueConnectAddress"));
    }

    @Test
    public void autoConnectOnStartOnlyWithBluetoothOn() throws Exception {
        // With autoConnectSet true but the adapter off, start shows no toast and does not connect;
        // reopen with no arguments keeps the saved flag and connects once the adapter is on.
        shadowOf(board.adapter).setEnabled(false);
        reopen("autoConnectSet", true);
        assertNull(toast());
        assertFalse(BluetoothManager.connecting);
        shadowOf(board.adapter).setEnabled(true);
        reopen();
        Board.awaitConnectReply();
        assertTrue(BluetoothManager.connected);
    }

    @Test
    public void backFinishes() {
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void feedbackSettings() {
        int keepOn = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // By default the screen is kept on, and touch sound and vibration are off.
        assertEquals(keepOn, activity.getWindow().getAttributes().flags & keepOn);
        tap(b.linearLayout3);
        assertTrue(ShadowToneGenerator.getPlayedTones().isEmpty());
        assertFalse(shadowOf(vibrator).isVibrating());

        // With the three settings flipped, the flag is cleared, and a tap plays tone type 25 for
        // 150 ms and vibrates for 45 ms.
        reopen("screenKeepSet", false, "touchSoundSet", true, "touchVibSet", true);
        assertEquals(0, activity.getWindow().getAttributes().flags & keepOn);
        tap(b.linearLayout3);
        assertEquals(25, ShadowToneGenerator.getPlayedTones().get(0).type());
        assertEquals(150, ShadowToneGenerator.getPlayedTones().get(0).duration().toMillis());
        assertEquals(45, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void pairedListRowsDragAndSwipe() {
        secondBoard();
        tap(b.textView1);
        View first = b.recyclerView.getChildAt(0), second = b.recyclerView.getChildAt(1);
        // Gestures start a quarter of the way across a row, at its vertical centre.
        float x = first.getWidth() / 4f, y0 = first.getTop() + first.getHeight() / 2f, y1 = second.getTop() + second.getHeight() / 2f;
        // Dragging the first row onto the second swaps them, both in AppSettings.pairedDevices and
        // on screen.
        gesture(x, y0, x, y1);
        assertEquals("HC-05", ((ItemPairedData) AppSettings.pairedDevices.get(0)).pairedDeviceName);
        assertEquals("HC-05", ((TextView) b.recyclerView.getChildAt(0).findViewById(R.id.title)).getText().toString());
        // A sideways move of a quarter of the width keeps both rows; 0.6 of the width removes the
        // first row (now HC-05), leaving the original board.
        gesture(x, y0, x + first.getWidth() / 4f, y0);
        assertEquals(2, b.recyclerView.getChildCount());
        gesture(x, y0, x + first.getWidth() * 0.6f, y0);
        assertEquals(1, AppSettings.pairedDevices.size());
        assertEquals(1, b.recyclerView.getChildCount());
        assertEquals(Board.NAME, ((TextView) b.recyclerView.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }

    void gesture(float x0, float y0, float x1, float y1) {
        // The three events share one down time, with each later event 50 ms after the one before;
        // idle then runs whatever the gesture posted.
        long t = SystemClock.uptimeMillis();
        b.recyclerView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        b.recyclerView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x1, y1, 0));
        b.recyclerView.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x1, y1, 0));
        idle();
    }
}
