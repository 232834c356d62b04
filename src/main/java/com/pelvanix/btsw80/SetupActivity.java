/*
 * Builds a settings screen from the static AppSettings values and then lets the user change them.
 * onCreate loads the form binding and writes AppSettings into the switches, radio buttons, text
 * fields and eight four-icon groups. Only after that does it attach listeners, and each listener
 * is handed this activity plus an integer code. The refresh and restore methods each rewrite one
 * set of views from AppSettings, and setGroupIcons redraws one icon group through getImageView. A
 * banner loader is set up in onCreate, and its controller is paused, resumed and destroyed along
 * with the activity.
 */
package com.pelvanix.btsw80;

import app.bluetooth2.AppSettings;
import app.bluetooth2.ScreenBindingFactory;
import app.bluetooth2.SetupCheckListener;
import app.bluetooth2.SetupClickListener;
import app.bluetooth2.SetupValueClickListener;

import holder.BindingHolder;
import lang.ViewIndex;

import collection.ArrayWindow;
import collection.MapFactory;

import ads.AdConstants;
import ads.AdController;
import ads.AdLifecycle;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.internal.ads.TF;

import host.HostActivity;

import java.util.ArrayList;

import layoutbinding.SettingsFormBinding;

import uihelper.UiHelper;

public final class SetupActivity extends HostActivity {
    /**
     * Serves both as the first icon-group number and as the zero listener code in onCreate, so
     * changing it shifts both.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Every view lookup goes through this holder, and getBinding casts its value to
     * SettingsFormBinding, so any other value type makes each lookup throw ClassCastException.
     */
    public final BindingHolder bindingLazy = new BindingHolder(new ScreenBindingFactory(this, 3));

    public final UiHelper imageHelper = new UiHelper();

    /**
     * Created with this activity when the activity is constructed. onCreate configures it, and the
     * lifecycle overrides read its controller field.
     */
    public final TF adLoader = new TF(this);

    public final SettingsFormBinding getBinding() {
        return (SettingsFormBinding) bindingLazy.getValue();
    }

    // Icons in groups of four per switch: select, off, medium, max.
    public final ImageView getImageView(int value) {
        // Rebuilds the 32-view list on every call and indexes it. Index 4*group+offset selects
        // offset 0 to 3 within group 0 to 7, so index 9 is imageView16, the second icon of group
        // 2. Within each group the order matches the click values 1 to 4 assigned in onCreate, so
        // value n sits at offset n-1. An index outside the list makes get throw
        // IndexOutOfBoundsException.
        return (ImageView) new ArrayList(new ArrayWindow(0, new ImageView[]{
                getBinding().imageView9,
                getBinding().imageView8,
                getBinding().imageView6,
                getBinding().imageView7,
                getBinding().imageView13,
                getBinding().imageView12,
                getBinding().imageView10,
                getBinding().imageView11,
                getBinding().imageView17,
                getBinding().imageView16,
                getBinding().imageView14,
                getBinding().imageView15,
                getBinding().imageView21,
                getBinding().imageView20,
                getBinding().imageView18,
                getBinding().imageView19,
                getBinding().imageView25,
                getBinding().imageView24,
                getBinding().imageView22,
                getBinding().imageView23,
                getBinding().imageView29,
                getBinding().imageView28,
                getBinding().imageView26,
                getBinding().imageView27,
                getBinding().imageView33,
                getBinding().imageView32,
                getBinding().imageView30,
                getBinding().imageView31,
                getBinding().imageView37,
                getBinding().imageView36,
                getBinding().imageView34,
                getBinding().imageView35
        })).get(value);
    }

    /**
     * Shows autoConnect on switch1 and textView2. It also writes the status and detail texts to
     * textView1 as "status / detail".
     */
    public final void refreshAutoConnectSetting() {
        // Once onCreate has attached SetupCheckListener, setChecked here notifies that listener,
        // but only when the checked state actually changes.
        getBinding().switch1.setChecked(AppSettings.autoConnect);
        TextView textView = getBinding().textView2;
        StringBuilder sb;
        if (AppSettings.autoConnect) {
            sb = new StringBuilder();
            sb.append(getString(R.string.btn_handle_setting));
            sb.append(" (ON)");
        } else {
            sb = new StringBuilder();
            sb.append(getString(R.string.btn_handle_setting));
            sb.append(" (OFF)");
        }
        textView.setText(sb.toString());
        // Status and detail are joined with no null check, so a null value is appended as the text
        // null.
        TextView deviceText = getBinding().textView1;
        sb = new StringBuilder();
        sb.append(AppSettings.statusText);
        sb.append(" / ");
        sb.append(AppSettings.detailText);
        deviceText.setText(sb.toString());
    }

    /**
     * Follows the pattern of refreshAutoConnectSetting: screenKeep drives switch2, and textView3
     * gets the keep-screen label with an ON or OFF suffix.
     */
    public final void refreshFirstSwitch() {
        getBinding().switch2.setChecked(AppSettings.screenKeep);
        TextView textView = getBinding().textView3;
        StringBuilder sb;
        if (AppSettings.screenKeep) {
            sb = new StringBuilder();
            sb.append(getString(R.string.settings_status_keep_screen));
            sb.append(" (ON)");
        } else {
            sb = new StringBuilder();
            sb.append(getString(R.string.settings_status_keep_screen));
            sb.append(" (OFF)");
        }
        textView.setText(sb.toString());
    }

    /**
     * Same pattern for touchSound, which drives switch3 and the textView4 label.
     */
    public final void refreshThirdSwitch() {
        getBinding().switch3.setChecked(AppSettings.touchSound);
        TextView textView = getBinding().textView4;
        StringBuilder sb;
        if (AppSettings.touchSound) {
            sb = new StringBuilder();
            sb.append(getString(R.string.settings_status_touch_sound));
            sb.append(" (ON)");
        } else {
            sb = new StringBuilder();
            sb.append(getString(R.string.settings_status_touch_sound));
            sb.append(" (OFF)");
        }
        textView.setText(sb.toString());
    }

    /**
     * Same pattern for touchVib, which drives switch4 and the textView6 label.
     */
    public final void refreshFourthSwitch() {
        getBinding().switch4.setChecked(AppSettings.touchVib);
        TextView textView = getBinding().textView6;
        StringBuilder sb;
        if (AppSettings.touchVib) {
            sb = new StringBuilder();
            sb.append(getString(R.string.settings_status_touch_vib));
            sb.append(" (ON)");
        } else {
            sb = new StringBuilder();
            sb.append(getString(R.string.settings_status_touch_vib));
            sb.append(" (OFF)");
        }
        textView.setText(sb.toString());
    }

    /**
     * Only 0 and 10 are recognised. 0 checks radioButton1, 10 checks radioButton2, and any other
     * value returns without touching either button, leaving them as the layout set them.
     */
    public final void restoreModeSelection() {
        int id = AppSettings.leftIndicator;
        if (id != 0) {
            if (id == 10) {
                getBinding().radioButton1.setChecked(false);
                getBinding().radioButton2.setChecked(true);
                return;
            }
            return;
        }
        getBinding().radioButton1.setChecked(true);
        getBinding().radioButton2.setChecked(false);
    }

    /**
     * Same 0/10 rule as restoreModeSelection, applied to rightIndicator and
     * radioButton3/radioButton4.
     */
    public final void restoreSecondModeSelection() {
        int id = AppSettings.rightIndicator;
        if (id != 0) {
            if (id == 10) {
                getBinding().radioButton3.setChecked(false);
                getBinding().radioButton4.setChecked(true);
                return;
            }
            return;
        }
        getBinding().radioButton3.setChecked(true);
        getBinding().radioButton4.setChecked(false);
    }

    // Resets the four icons of a group, then highlights the one matching the style.
    public final void setGroupIcons(int group, int style) {
        // Each group owns four consecutive list slots. For example, group 3 gives base 12, which
        // covers slots 12 to 15 (imageView21, 20, 18, 19).
        int base = group * 4;
        // All four icons are reset to their plain images first, so an earlier highlight never
        // survives a style change.
        getImageView(base).setImageResource(2131165506);
        getImageView(base + 1).setImageResource(2131165408);
        getImageView(base + 2).setImageResource(2131165359);
        getImageView(base + 3).setImageResource(2131165361);
        // Styles 1 to 4 swap in the highlighted image at offset style-1, so style 3 in group 3
        // replaces slot 14 (imageView18). Any other style, including 0, leaves the whole group
        // unhighlighted.
        if (style != 1) {
            if (style != 2) {
                if (style != 3) {
                    if (style == 4) {
                        getImageView(base + 3).setImageResource(2131165362);
                    }
                } else {
                    getImageView(base + 2).setImageResource(2131165360);
                }
            } else {
                getImageView(base + 1).setImageResource(2131165409);
            }
        } else {
            getImageView(base).setImageResource(2131165507);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root must come from the same binding that every later getBinding call uses, or the
        // views changed below would not be the ones on screen.
        setContentView(getBinding().rootLayout);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getBinding().textView5.setText("version 1.2");
        // The three loader fields are assigned before e is called, so that call already sees this
        // screen's frame id and unit string.
        TF loader = this.adLoader;
        loader.m = true;
        loader.n = R.id.frame;
        loader.o = "ca-app-pub-0000000000000000/0000000000";
        loader.e(AdConstants.BANNER_SIZE);
        // Every view is filled from AppSettings before any listener is attached below, so this
        // initial sync cannot fire the listeners and write values back.
        refreshFirstSwitch();
        refreshThirdSwitch();
        restoreModeSelection();
        refreshAutoConnectSetting();
        restoreSecondModeSelection();
        refreshFourthSwitch();
        // Groups 0 to 7 read switch0Icon through switch7Icon, and each stored style picks which
        // icon of its group is highlighted.
        setGroupIcons(DEFAULT_INDEX, AppSettings.switch0Icon);
        setGroupIcons(1, AppSettings.switch1Icon);
        setGroupIcons(2, AppSettings.switch2Icon);
        setGroupIcons(3, AppSettings.switch3Icon);
        setGroupIcons(4, AppSettings.switch4Icon);
        setGroupIcons(5, AppSettings.switch5Icon);
        setGroupIcons(6, AppSettings.switch6Icon);
        setGroupIcons(7, AppSettings.switch7Icon);
        // The text fields are filled before any listener is attached, in the same order as the
        // stored titles and switch texts.
        getBinding().editText1.setText(AppSettings.leftIndicatorTitle);
        getBinding().editText2.setText(AppSettings.rightIndicatorTitle);
        getBinding().editText3.setText(AppSettings.switch0Text);
        getBinding().editText4.setText(AppSettings.switch1Text);
        getBinding().editText5.setText(AppSettings.switch2Text);
        getBinding().editText6.setText(AppSettings.switch3Text);
        getBinding().editText7.setText(AppSettings.switch4Text);
        getBinding().editText8.setText(AppSettings.switch5Text);
        getBinding().editText9.setText(AppSettings.switch6Text);
        getBinding().editText10.setText(AppSettings.switch7Text);
        // Within each listener class every code used in onCreate is distinct (SetupClickListener
        // uses 0 to 5, SetupCheckListener uses 0 to 7), so the code is what tells the listener
        // which control fired. The codes do not follow view order; switch1 gets 2 while switch2
        // gets 5.
        getBinding().imageView38.setOnClickListener(new SetupClickListener(this, 1));
        getBinding().switch1.setOnCheckedChangeListener(new SetupCheckListener(this, 2));
        getBinding().switch3.setOnCheckedChangeListener(new SetupCheckListener(this, 3));
        getBinding().switch4.setOnCheckedChangeListener(new SetupCheckListener(this, 4));
        getBinding().switch2.setOnCheckedChangeListener(new SetupCheckListener(this, 5));
        // Each loop pairs a group's four icons with values 1 to 4, which are the style numbers
        // setGroupIcons highlights. The last SetupValueClickListener argument is a separate code
        // that does not equal the group number: group 0 uses 2, group 1 uses 7, and group 7 uses
        // 0.
        for (java.util.Map.Entry entry : MapFactory.ofPairs(new ViewIndex[]{
                new ViewIndex(getBinding().imageView9, Integer.valueOf(1)),
                new ViewIndex(getBinding().imageView8, Integer.valueOf(2)),
                new ViewIndex(getBinding().imageView6, Integer.valueOf(3)),
                new ViewIndex(getBinding().imageView7, Integer.valueOf(4))
        }).entrySet()) {
            ((ImageView) entry.getKey()).setOnClickListener(new SetupValueClickListener(((Number) entry.getValue()).intValue(), this, 2));
        }
        for (java.util.Map.Entry entry2 : MapFactory.ofPairs(new ViewIndex[]{
                new ViewIndex(getBinding().imageView13, Integer.valueOf(1)),
                new ViewIndex(getBinding().imageView12, Integer.valueOf(2)),
                new ViewIndex(getBinding().imageView10, Integer.valueOf(3)),
                new ViewIndex(getBinding().imageView11, Integer.valueOf(4))
        }).entrySet()) {
            ((ImageView) entry2.getKey()).setOnClickListener(new SetupValueClickListener(((Number) entry2.getValue()).intValue(), this, 7));
        }
        for (java.util.Map.Entry entry3 : MapFactory.ofPairs(new ViewIndex[]{
                new ViewIndex(getBinding().imageView17, Integer.valueOf(1)),
                new ViewIndex(getBinding().imageView16, Integer.valueOf(2)),
                new ViewIndex(getBinding().imageView14, Integer.valueOf(3)),
                new ViewIndex(getBinding().imageView15, Integer.valueOf(4))
        }).entrySet()) {
            ((ImageView) entry3.getKey()).setOnClickListener(new SetupValueClickListener(((Number) entry3.getValue()).intValue(), this, 4));
        }
        for (java.util.Map.Entry entry4 : MapFactory.ofPairs(new ViewIndex[]{
                new ViewIndex(getBinding().imageView21, Integer.valueOf(1)),
                new ViewIndex(getBinding().imageView20, Integer.valueOf(2)),
                new ViewIndex(getBinding().imageView18, Integer.valueOf(3)),
                new ViewIndex(getBinding().imageView19, Integer.valueOf(4))
        }).entrySet()) {
            ((ImageView) entry4.getKey()).setOnClickListener(new SetupValueClickListener(((Number) entry4.getValue()).intValue(), this, 6));
        }
        for (java.util.Map.Entry entry5 : MapFactory.ofPairs(new ViewIndex[]{
                new ViewIndex(getBinding().imageView25, Integer.valueOf(1)),
                new ViewIndex(getBinding().imageView24, Integer.valueOf(2)),
                new ViewIndex(getBinding().imageView22, Integer.valueOf(3)),
                new ViewIndex(getBinding().imageView23, Integer.valueOf(4))
        }).entrySet()) {
            ((ImageView) entry5.getKey()).setOnClickListener(new SetupValueClickListener(((Number) entry5.getValue()).intValue(), this, 1));
        }
        for (java.util.Map.Entry entry6 : MapFactory.ofPairs(new ViewIndex[]{
                new ViewIndex(getBinding().imageView29, Integer.valueOf(1)),
                new ViewIndex(getBinding().imageView28, Integer.valueOf(2)),
                new ViewIndex(getBinding().imageView26, Integer.valueOf(3)),
                new ViewIndex(getBinding().imageView27, Integer.valueOf(4))
        }).entrySet()) {
            ((ImageView) entry6.getKey()).setOnClickListener(new SetupValueClickListener(((Number) entry6.getValue()).intValue(), this, 5));
        }
        for (java.util.Map.Entry entry7 : MapFactory.ofPairs(new ViewIndex[]{
                new ViewIndex(getBinding().imageView33, Integer.valueOf(1)),
                new ViewIndex(getBinding().imageView32, Integer.valueOf(2)),
                new ViewIndex(getBinding().imageView30, Integer.valueOf(3)),
                new ViewIndex(getBinding().imageView31, Integer.valueOf(4))
        }).entrySet()) {
            ((ImageView) entry7.getKey()).setOnClickListener(new SetupValueClickListener(((Number) entry7.getValue()).intValue(), this, 3));
        }
        for (java.util.Map.Entry entry8 : MapFactory.ofPairs(new ViewIndex[]{
                new ViewIndex(getBinding().imageView37, Integer.valueOf(1)),
                new ViewIndex(getBinding().imageView36, Integer.valueOf(2)),
                new ViewIndex(getBinding().imageView34, Integer.valueOf(3)),
                new ViewIndex(getBinding().imageView35, Integer.valueOf(4))
        }).entrySet()) {
            ((ImageView) entry8.getKey()).setOnClickListener(new SetupValueClickListener(((Number) entry8.getValue()).intValue(), this, DEFAULT_INDEX));
        }
        // imageView1 and imageView2 get click codes 4 and 5, placed next to the left radio pair.
        getBinding().imageView1.setOnClickListener(new SetupClickListener(this, 4));
        getBinding().imageView2.setOnClickListener(new SetupClickListener(this, 5));
        // The left radio pair gets check codes 0 and 1, and the right pair below gets 6 and 7.
        getBinding().radioButton1.setOnCheckedChangeListener(new SetupCheckListener(this, DEFAULT_INDEX));
        getBinding().radioButton2.setOnCheckedChangeListener(new SetupCheckListener(this, 1));
        getBinding().imageView4.setOnClickListener(new SetupClickListener(this, 2));
        getBinding().imageView5.setOnClickListener(new SetupClickListener(this, 3));
        getBinding().radioButton3.setOnCheckedChangeListener(new SetupCheckListener(this, 6));
        getBinding().radioButton4.setOnCheckedChangeListener(new SetupCheckListener(this, 7));
        getBinding().imageView3.setOnClickListener(new SetupClickListener(this, DEFAULT_INDEX));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The loader's field is cast to AdController and used through the AdLifecycle interface.
        // The null check skips teardown when no controller has been set.
        AdLifecycle adLifecycle = (AdController) this.adLoader.q;
        if (adLifecycle != null) {
            adLifecycle.destroy();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Same null-guarded lookup as onDestroy, so pausing is skipped when no controller exists
        // yet.
        AdLifecycle adLifecycle = (AdController) this.adLoader.q;
        if (adLifecycle != null) {
            adLifecycle.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resumes through the same null-guarded controller, matching the pause in onPause.
        AdLifecycle adLifecycle = (AdController) this.adLoader.q;
        if (adLifecycle != null) {
            adLifecycle.resume();
        }
    }
}
