/*
 * Robolectric tests of the consent check and the ads start-up as the app's screens trigger them.
 * Each test starts activities through start, which records their controllers for teardown and
 * idles the main looper; start(int) first builds a Board and writes a consent status into
 * ConsentStore's preferences, and that stored status decides what the consent check does when
 * MainActivity starts. Consent errors are counted from the "Consent" log tag, and dialogs are
 * inspected through ShadowDialog.
 */
package com.pelvanix.btsw80;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import ads.AdsInitializer;
import app.bluetooth2.MainActivityResultHandler;
import consent.ConsentFormView;
import consent.ConsentSdk;
import consent.ConsentStore;
import consent.LoadedConsentForm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The consent check and the ads start-up, against their stand-ins.
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    /**
     * Every activity started in a test, all paused, stopped and destroyed in start order after it.
     */
    final List<ActivityController<?>> controllers = new ArrayList<>();

    @After
    public void stop() {
        for (ActivityController<?> c : controllers) c.pause().stop().destroy();
    }

    // Starts MainActivity with the consent stand-in holding status.
    MainActivity start(int status) {
        // Only its construction matters here; the instance is not kept.
        new Board();
        setStatus(status);
        return start(MainActivity.class);
    }

    <T extends Activity> T start(Class<T> type) {
        ActivityController<T> c = Robolectric.buildActivity(type).setup();
        controllers.add(c);
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(ConsentStore.PREFS, Context.MODE_PRIVATE);
    }

    static void setStatus(int status) {
        // commit writes synchronously, so the status is stored before the activity that reads it
        // starts.
        prefs().edit().putInt("consent_status", status).commit();
    }

    static int errors(String message) {
        // Counts exact matches of "Error 3: " followed by message; errors("X") counts only entries
        // reading "Error 3: X".
        return (int) ShadowLog.getLogsForTag("Consent").stream().filter(l -> l.msg.equals("Error 3: " + message)).count();
    }

    @Test
    public void consentFormShowsAtStartWhenRequired() {
        // Status 2 means a form is required: a dialog shows with a ConsentFormView as the first
        // child of its content view.
        start(2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View form = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(form instanceof ConsentFormView);
        assertEquals(View.VISIBLE, form.getVisibility());
    }

    @Test
    public void consentInfoRequestAndSecondShow() {
        // Unknown status: the request answers "not required" and no form shows.
        MainActivity activity = start(0);
        assertEquals(1, prefs().getInt("consent_status", -1));
        assertNull(ShadowDialog.getLatestDialog());
        // Required: a form shows once; showing the same form again reports error 3 and asks again,
        // which loads and shows a new form.
        setStatus(2);
        // The form comes straight from the provider, and a handler built with status 2 receives it
        // the way the loading code would deliver it.
        LoadedConsentForm form = (LoadedConsentForm) ConsentSdk.from(activity).formProvider.get();
        MainActivityResultHandler loaded = new MainActivityResultHandler(activity, 2);
        loaded.onFormLoaded(form);
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        assertEquals(first, form.dialog);
        // Showing the same form a second time logs one error and opens no dialog at once; the idle
        // below runs the new request that loads and shows a fresh form.
        loaded.onFormLoaded(form);
        assertEquals(1, errors("ConsentForm#show can only be invoked once."));
        assertEquals(first, ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Implements(Dialog.class)
    public static class NoWindow extends ShadowDialog {
        @Implementation
        public Window getWindow() {
            return null;
        }
    }

    @Test
    @Config(shadows = NoWindow.class)
    public void consentFormWithoutWindowReportsAndAsksAgain() {
        MainActivity activity = start(1);
        setStatus(2);
        new MainActivityResultHandler(activity, 2).onFormLoaded((LoadedConsentForm) ConsentSdk.from(activity).formProvider.get());
        String message = "Activity with null windows is passed in.";
        assertEquals(1, errors(message));
        assertNull(ShadowDialog.getLatestDialog());
        // Asking again gets a new form, which fails the same way.
        for (int i = 0; i < 5 && errors(message) < 2; i++) shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(2, errors(message));
        setStatus(1);
    }

    @Test
    public void adsStartUpAndScreensLifecycleWithoutBanner() {
        AdsInitializer ads = AdsInitializer.getInstance();
        // AdsInitializer is reached through getInstance, so the flag is reset to see this start
        // set it again.
        ads.initialized = false;
        start(1);
        // Starting MainActivity completes the ads start-up and leaves no callbacks waiting.
        assertTrue(ads.initialized);
        assertTrue(ads.pendingCallbacks.isEmpty());
        SearchBlueActivity search = start(SearchBlueActivity.class);
        SetupActivity setup = start(SetupActivity.class);
        CodeActivity code = start(CodeActivity.class);
        assertNull(search.interstitialHolder.ad);
        assertNull(search.adManager.q);
        assertNull(setup.adLoader.q);
        assertNull(code.adManager.q);
        // Each started screen goes through pause and resume with no ad loaded.
        for (ActivityController<?> c : controllers) c.pause().resume();
    }
}
