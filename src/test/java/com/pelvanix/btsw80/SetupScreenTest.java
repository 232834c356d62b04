/*
 * Robolectric tests for the setup screen that the main screen opens for a result. Each test starts
 * from stored preferences written in start(), opens SetupActivity with the intent MainActivity
 * actually launched, and taps its views by resource name. The tests then check the live
 * AppSettings fields, the on-screen text, the highlighted drawables, the stored preferences and
 * what MainActivity shows after receiving the result. The setup activity, once opened, is torn
 * down before the main one.
 */
package com.pelvanix.btsw80;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.bluetooth2.AppSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SetupScreenTest {
    /**
     * Style images, indexed by style number minus one; a group's chosen style shows its ON image
     * and the other three their OFF images.
     */
    static final int[] OFF = {R.drawable.switch_style1_off, R.drawable.switch_style2_off, R.drawable.switch_style3_off, R.drawable.switch_style4_off};
    static final int[] ON = {R.drawable.switch_style1_on, R.drawable.switch_style2_on, R.drawable.switch_style3_on, R.drawable.switch_style4_on};
    ActivityController<MainActivity> mainController;
    ActivityController<SetupActivity> setupController;
    MainActivity main;
    SetupActivity setup;
    Intent request;
    SharedPreferences prefs;

    // A saved board and a few saved settings, then the main screen.
    @Before
    public void start() {
        new Board();
        prefs = org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("BTSW80", Context.MODE_PRIVATE);
        // Every value here differs from its default, so the first test can tell loaded values from
        // defaults: vibration on, switch 3 on style 3, right indicator 10, switch 5 named Fan.
        prefs.edit().putString("currentBlueConnectName", Board.NAME).putString("currentBlueConnectAddress", Board.ADDRESS)
                .putBoolean("touchVibSet", true).putInt("setupSwitch3Icon", 3).putInt("setupRightIndicator", 10)
                .putString("setupSwitch5Text", "Fan").commit();
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
        shadowOf(Looper.getMainLooper()).idle();
        // Drains that start request so a later getNextStartedActivityForResult sees only what a
        // setup tap starts.
        shadowOf(main).getNextStartedActivityForResult(); // the start's permission request
    }

    @After
    public void stop() {
        // The setup activity exists only in tests that called openSetup, and it goes before the
        // main activity that launched it.
        if (setupController != null) setupController.pause().stop().destroy();
        mainController.pause().stop().destroy();
    }

    void openSetup() {
        main.getBinding().imageView14.performClick();
        // The exact launched intent is kept so receiveResult can later match it to the pending
        // request.
        request = shadowOf(main).getNextStartedActivityForResult().intent;
        setupController = Robolectric.buildActivity(SetupActivity.class, request).setup();
        setup = setupController.get();
    }

    static <T extends View> T view(Activity activity, String name) {
        // Looks the id up by its resource name at run time, so tests can build names such as
        // "editText" + (n + 3).
        return activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
    }

    static String text(Activity activity, String name) {
        return ((TextView) view(activity, name)).getText().toString();
    }

    static int image(View view) {
        // The resource id the drawable was inflated from, which is comparable against R.drawable
        // values.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    // Each group's four icons: only the chosen style is highlighted.
    void assertGroups(int... styles) {
        for (int g = 0; g < 8; g++) {
            for (int s = 0; s < 4; s++) {
                // Images sit in blocks of four per group at index g * 4 + s, and styles are
                // 1-based; for styles[3] = 3, image 14 must show ON[2] and images 12, 13 and 15
                // their OFF images.
                assertEquals("group " + g + " style " + (s + 1), s + 1 == styles[g] ? ON[s] : OFF[s], image(setup.getImageView(g * 4 + s)));
            }
        }
    }

    static int[] iconSettings() {
        // Read fresh on each call, since the fields are primitives copied at that moment.
        return new int[]{AppSettings.switch0Icon, AppSettings.switch1Icon, AppSettings.switch2Icon, AppSettings.switch3Icon,
                AppSettings.switch4Icon, AppSettings.switch5Icon, AppSettings.switch6Icon, AppSettings.switch7Icon};
    }

    @Test
    public void setupButtonOpensTheSettingsAsSaved() {
        openSetup();
        assertEquals(SetupActivity.class.getName(), request.getComponent().getClassName());
        assertEquals("HC-06 / 00:11:22:33:44:55", text(setup, "textView1"));
        assertEquals("Auto connect (OFF)", text(setup, "textView2"));
        assertEquals("Keep screen on (ON)", text(setup, "textView3"));
        assertEquals("Touch sound (OFF)", text(setup, "textView4"));
        assertEquals("Touch vibration (ON)", text(setup, "textView6"));
        assertEquals("version 1.2", text(setup, "textView5"));
        // From the stored values: only switch4 (vibration) is on, radioButton1 marks the left
        // indicator at 0 and radioButton4 marks the right one at 10.
        boolean[] checked = {false, true, false, true, true, false, false, true};
        String[] names = {"switch1", "switch2", "switch3", "switch4", "radioButton1", "radioButton2", "radioButton3", "radioButton4"};
        for (int i = 0; i < 8; i++) assertEquals(names[i], checked[i], ((CompoundButton) view(setup, names[i])).isChecked());
        // Group 3 comes from setupSwitch3Icon; the others show style 1.
        assertGroups(1, 1, 1, 3, 1, 1, 1, 1);
        assertEquals("left-indicator", text(setup, "editText1"));
        assertEquals("right-indicator", text(setup, "editText2"));
        // Name fields begin at editText3, so switch 5 is editText8, the stored "Fan".
        for (int n = 0; n < 8; n++) assertEquals(n == 5 ? "Fan" : "SWITCH" + (n + 1), text(setup, "editText" + (n + 3)));
        // A second tap while the screen is open starts nothing.
        main.getBinding().imageView14.performClick();
        assertNull(shadowOf(main).getNextStartedActivityForResult());
    }

    @Test
    public void eachSwitchFlipsItsSettingAndText() {
        openSetup();
        String[][] rows = {{"switch1", "textView2", "Auto connect"}, {"switch2", "textView3", "Keep screen on"},
                {"switch3", "textView4", "Touch sound"}, {"switch4", "textView6", "Touch vibration"}};
        for (int i = 0; i < 4; i++) {
            // Two taps per switch check both directions and leave it as it started, so the later
            // rows see unchanged state.
            for (int tap = 0; tap < 2; tap++) {
                CompoundButton button = view(setup, rows[i][0]);
                boolean on = !button.isChecked();
                button.performClick();
                // Rebuilt after each click because the array copies the boolean values.
                boolean[] settings = {AppSettings.autoConnect, AppSettings.screenKeep, AppSettings.touchSound, AppSettings.touchVib};
                assertEquals(rows[i][0], on, settings[i]);
                assertEquals(rows[i][2] + (on ? " (ON)" : " (OFF)"), text(setup, rows[i][1]));
            }
        }
    }

    @Test
    public void indicatorStyleByRadioOrImage() {
        openSetup();
        // The tap, its side (0 left, 1 right) and the value it sets; each tap changes the side's style.
        Object[][] taps = {{"radioButton2", 0, 10}, {"imageView1", 0, 0}, {"imageView2", 0, 10}, {"radioButton1", 0, 0},
                {"radioButton3", 1, 0}, {"imageView5", 1, 10}, {"imageView4", 1, 0}, {"radioButton4", 1, 10}};
        for (Object[] tap : taps) {
            int side = (Integer) tap[1], value = (Integer) tap[2];
            String name = (String) tap[0];
            view(setup, name).performClick();
            assertEquals(name, value, side == 0 ? AppSettings.leftIndicator : AppSettings.rightIndicator);
            // Value 0 is the first radio of a side (1 + 2 * side) and 10 the second; for side 1
            // these are radioButton3 and radioButton4.
            assertEquals(name, value == 0, ((CompoundButton) view(setup, "radioButton" + (1 + 2 * side))).isChecked());
            assertEquals(name, value == 10, ((CompoundButton) view(setup, "radioButton" + (2 + 2 * side))).isChecked());
        }
    }

    @Test
    public void iconTapSetsItsOwnSwitchAndHighlights() {
        openSetup();
        // Starts as loaded from storage, then tracks every tap so all 32 images and all eight
        // settings are checked after each one.
        int[] styles = {1, 1, 1, 3, 1, 1, 1, 1};
        for (int g = 0; g < 8; g++) {
            for (int s = 1; s <= 4; s++) {
                // Style s of group g is image g * 4 + s - 1, so group 2 style 1 is image 8.
                setup.getImageView(g * 4 + s - 1).performClick();
                styles[g] = s;
                assertEquals("group " + g, java.util.Arrays.toString(styles), java.util.Arrays.toString(iconSettings()));
                assertGroups(styles);
            }
        }
    }

    @Test
    public void saveStoresEverySettingAndANewStartShowsIt() throws Exception {
        openSetup();
        // Flips all four switches, and per the indicator table sets the left indicator to 10 and
        // the right one to 0.
        for (String name : new String[]{"switch1", "switch2", "switch3", "switch4", "radioButton2", "imageView4"}) view(setup, name).performClick();
        for (int g = 0; g < 8; g++) {
            // Picks style 2 + g % 3: group 0 takes image 1 (style 2), group 2 image 10 (style 4),
            // group 3 image 13 (style 2).
            setup.getImageView(g * 4 + 1 + g % 3).performClick();
            ((TextView) view(setup, "editText" + (g + 3))).setText("Lamp" + g);
        }
        ((TextView) view(setup, "editText1")).setText("Volts");
        ((TextView) view(setup, "editText2")).setText("Amps");
        view(setup, "imageView38").performClick();
        assertTrue(setup.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(setup).getResultCode());
        // Hands the saved result back to MainActivity, which is what updates its labels before the
        // restart.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(setup).getResultIntent());
        assertEquals("Lamp0", text(main, "appCompatTextView3"));
        assertEquals("Volts", text(main, "appCompatTextView1"));

        // A new start loads every setting from storage; each one saved here differs from what was stored before.
        mainController.pause().stop().destroy();
        // A fresh MainActivity reads storage again, so the checks below cover what was written,
        // not leftover views.
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
        Board.awaitConnectReply();
        // Each flag is the inverse of its starting state after one tap per switch.
        assertTrue(AppSettings.autoConnect && !AppSettings.screenKeep && AppSettings.touchSound && !AppSettings.touchVib);
        assertEquals(View.GONE, main.getBinding().linearLayout1.getVisibility());
        assertEquals(View.VISIBLE, main.getBinding().frameLayout1.getVisibility());
        assertEquals(10, AppSettings.leftIndicator);
        assertEquals(0, AppSettings.rightIndicator);
        assertEquals("Volts", text(main, "appCompatTextView1"));
        assertEquals("Amps", text(main, "appCompatTextView2"));
        for (int g = 0; g < 8; g++) {
            assertEquals("Lamp" + g, text(main, "appCompatTextView" + (g + 3)));
            // The main screen's icon for switch g is imageView15 + 2g and shows the OFF image of
            // the style chosen above.
            assertEquals("icon " + g, OFF[1 + g % 3], image(view(main, "imageView" + (15 + 2 * g))));
        }
    }

    @Test
    public void leavingWithoutSaveStoresNothing() {
        openSetup();
        view(setup, "switch3").performClick();
        setup.getImageView(1).performClick();
        ((TextView) view(setup, "editText3")).setText("Lamp");
        // Back after changes must finish with RESULT_CANCELED and write nothing.
        setup.onBackPressed();
        assertTrue(setup.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(setup).getResultCode());
        shadowOf(main).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertEquals("SWITCH1", text(main, "appCompatTextView3"));
        // None of these keys were stored in start(), so any of them present would mean the unsaved
        // changes reached storage.
        assertFalse(prefs.contains("touchSoundSet") || prefs.contains("setupSwitch0Icon") || prefs.contains("setupSwitch0Text"));
        // The setup button opens the screen again.
        main.getBinding().imageView14.performClick();
        // Confirms the setup button works again once the cancelled result has been delivered.
        assertEquals(SetupActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void storeLinkOpensTheStorePage() {
        openSetup();
        view(setup, "imageView3").performClick();
        Intent intent = shadowOf(setup).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Only the action and the host are checked, not the rest of the address.
        assertEquals("play.google.com", intent.getData().getHost());
    }
}
