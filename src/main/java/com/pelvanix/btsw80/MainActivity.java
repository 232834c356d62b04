/*
 * Runs a control screen with eight on/off switches that send one-letter commands over a Bluetooth
 * link, two indicator panels, and a list of paired devices. onCreate loads saved settings into
 * static AppSettings fields, starts the consent request, asks for permissions, builds the
 * paired-device list, wires click listeners and starts ads initialization. onResume redraws
 * everything from those statics, registers the broadcast receiver and schedules polling. onPause
 * and onStop unregister the receiver and stop polling. Most shared state lives in static fields of
 * AppSettings and BluetoothManager, while the instance field bluetooth mainly serves as a guard
 * that onCreate has run. One ArrayList of paired devices is shared by AppSettings, the recycler
 * adapter and the ScanListHolder, so whoever changes it must also notify the adapter.
 */
package com.pelvanix.btsw80;

import ads.AdsInitRunnable;
import ads.AdsInitializer;
import ads.AdsSettingsHolder;

import adsutil.Logger;
import adsutil.ThreadPool;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import host.HostActivity;

import bluetooth.BluetoothConnection;
import app.bluetooth.BluetoothManager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.J7;
import com.google.android.gms.internal.ads.O7;
import com.google.android.gms.internal.ads.Ta;
import com.google.android.gms.internal.ads.km;
import com.google.android.gms.internal.ads.o8;

import tasks.DelayedRunnable;
import compat.PermissionChecker;

import consent.ConsentForm;
import consent.ConsentFormBuilder;
import consent.ConsentFormDisplay;
import consent.ConsentFormProvider;
import consent.ConsentInformation;
import consent.ConsentSdk;
import consent.FormBuilder;
import consent.FormError;
import consent.Provider;

import consentbuild.ConsentFlow;

import consentflow.ConsentFlowHelper;

import consentparams.ConsentParams;

import geometry.AngleHolder;

import listener.MainActivityListener;
import listener.SearchActivityListener;

import holder.BindingHolder;
import holder.SwitchStateIcon;

import layoutbinding.ScreenBinding;

import app.bluetooth2.AppSettings;
import app.bluetooth2.BluetoothReceiver;
import app.bluetooth2.CallbackHolder;
import app.bluetooth2.DataListAdapter;
import app.bluetooth2.EmojiInitCallback;
import main.InitCallback;
import app.bluetooth2.ItemPairedData;
import app.bluetooth2.MainActivityResultHandler;
import app.bluetooth2.PollingTask;
import app.bluetooth2.PreDrawListener;
import app.bluetooth2.ReorderCallback;
import app.bluetooth2.ScanListHolder;
import app.bluetooth2.ScreenBindingFactory;
import app.bluetooth2.SwitchClickListener;

import message.ConsentRequest;
import status.StatusLog;

import runtime.Checks;
import runtime.DrawState;

import sound.ToneHelper;

import listener.ScanListenerTarget;

import splashscreen.SplashHelper;

import textformat.TextFormat;

import uihelper.UiHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Methods that touch Bluetooth state re-check the bluetooth field before each static
 * BluetoothManager call and fail if it is still null. Calling them before onCreate assigns it
 * therefore throws rather than reading stale static state.
 */
public final class MainActivity extends HostActivity {
    /**
     * Shows the short status and error texts used by showErrorMessage, checkPreconditions and
     * connectToPairedDevice.
     */
    public final StatusLog messageHelper;
    public final UiHelper animationHelper;
    /**
     * All three launchers share MainActivityResultHandler and differ only by the int passed to it
     * in the constructor: 3 here, 4 for enabling Bluetooth, 0 for location.
     */
    public final ActivityResultLauncher permissionLauncher;
    public final BluetoothReceiver bluetoothReceiver;
    /**
     * Set once in onCreate. Its own instance methods are used only for hasPermission and connect;
     * everything else queried through it is static on BluetoothManager.
     */
    public BluetoothManager bluetooth;
    public final UiHelper imageHelper;
    public final ToneHelper toneHelper;
    public boolean busy;
    public final MainActivityListener vibrationHelper;
    public boolean connected;
    public final ActivityResultLauncher enableBluetoothLauncher;
    public DataListAdapter mainPairedRecyclerAdapter;
    public final BindingHolder bindingProvider;
    public ConsentInformation consentInformation;
    public boolean consentChecked;
    public final ActivityResultLauncher locationLauncher;
    /**
     * Scheduled on the UI thread in onResume and flagged as stopped in onStop, under the task's
     * own lock.
     */
    public final PollingTask pollingTask;
    /**
     * Holds the hypotenuse and angle from the most recent computeAngle call; both start at zero.
     */
    public final AngleHolder angleHolder;
    /**
     * Wraps the main recycler view and the same list as AppSettings.pairedDevices. It is null
     * until onCreate builds it, and refreshPairedDevices fails if called before then.
     */
    public ScanListHolder pairedItemAction;
    /**
     * Wraps this activity for preference reads and writes. Its static prefsName is set to "BTSW80"
     * in onCreate before any read, so every key below lives in that one preferences file.
     */
    public final SearchActivityListener preferences;

    public static final int INITIAL_VALUE = 0;

    /**
     * Field setup runs before onCreate. The activity-result launchers are registered here because
     * registration has to happen before the activity reaches the started state.
     */
    public MainActivity() {
        super();

        this.bindingProvider = new BindingHolder(new ScreenBindingFactory(this, 1));
        this.preferences = new SearchActivityListener(2, this);
        this.vibrationHelper = new MainActivityListener(23);
        Locale.getDefault().getLanguage();
        this.animationHelper = new UiHelper();
        this.imageHelper = new UiHelper();
        this.messageHelper = new StatusLog(this);
        this.pollingTask = new PollingTask(this, this);
        ToneHelper tone = new ToneHelper();
        // One generator on the music stream at maximum volume is created per activity and reused
        // by every playFeedback call.
        tone.toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
        this.toneHelper = tone;
        AngleHolder holder = new AngleHolder();
        holder.hypotenuse = 0.0;
        holder.angle = 0.0;
        this.angleHolder = holder;
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new MainActivityResultHandler(this, 3));
        this.enableBluetoothLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new MainActivityResultHandler(this, 4));
        this.locationLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new MainActivityResultHandler(this, 0));
        // Only created here; it is registered in onResume and unregistered in onPause and
        // onDestroy.
        this.bluetoothReceiver = new BluetoothReceiver(0, this);
    }

    /**
     * Static helper that maps a digit 0 to 9 onto one of ten drawables, e.g. 7 selects the eighth.
     * A value outside that range, such as 10 or -1, only prints a message and leaves the image
     * unchanged. The default case that throws cannot be reached, because the outer test already
     * bounds the value.
     */
    public static void setFndImage(ImageView imageView, int value) {
        int drawableRes;
        if (value >= 0 && value < 10) {
            switch (value) {
                case 0:
                    drawableRes = 2131165363;
                    break;
                case 1:
                    drawableRes = 2131165364;
                    break;
                case 2:
                    drawableRes = 2131165365;
                    break;
                case 3:
                    drawableRes = 2131165366;
                    break;
                case 4:
                    drawableRes = 2131165367;
                    break;
                case 5:
                    drawableRes = 2131165368;
                    break;
                case 6:
                    drawableRes = 2131165369;
                    break;
                case 7:
                    drawableRes = 2131165370;
                    break;
                case 8:
                    drawableRes = 2131165371;
                    break;
                case 9:
                    drawableRes = 2131165372;
                    break;
                default:
                    throw new IllegalArgumentException(TextFormat.format("Invalid fndValue: ", value));
            }
            imageView.setImageResource(drawableRes);
        } else {
            String message = TextFormat.format("---> fun setFnd (Invalid fndValue): ", value);
            System.out.println(message);
        }
    }

    /**
     * Saves the shown device name (statusText) and address (detailText) under the two keys
     * onCreate reads back on the next launch. Both must be set before this call, or stale values
     * are saved.
     */
    public final void saveConnectedDevice() {
        String deviceName = AppSettings.statusText;
        SearchActivityListener prefs = this.preferences;
        prefs.putString("currentBlueConnectName", deviceName);
        prefs.putString("currentBlueConnectAddress", AppSettings.detailText);
    }

    /**
     * Index 1 to 4 picks an icon pair, and on chooses the first of each pair. Any other index,
     * including 0, returns without touching the view. onCreate defaults every switch icon setting
     * to 1, so a fresh install shows pair 1.
     */
    public final void setSwitchIcon(ImageView imageView, int iconIndex, boolean on) {
        int source;
        switch (iconIndex) {
            case 1:
                if (on) {
                    source = 2131165507;
                } else {
                    source = 2131165506;
                }
                break;
            case 2:
                if (on) {
                    source = 2131165409;
                } else {
                    source = 2131165408;
                }
                break;
            case 3:
                if (on) {
                    source = 2131165360;
                } else {
                    source = 2131165359;
                }
                break;
            case 4:
                if (on) {
                    source = 2131165362;
                } else {
                    source = 2131165361;
                }
                break;
            default:
                return;
        }

        this.imageHelper.getClass();
        imageView.setImageResource(source);
    }

    /**
     * Switch numbers 1 to 8 map to imageView16 through imageView30, using even ids only. Switches
     * 5 to 8 reuse the same four on/off icon pairs as 1 to 4, e.g. switch 6 gets the same pair as
     * switch 2. Any other number returns early, so switchView is never read unassigned.
     */
    public final void setSwitchState(int switchIndex, boolean isOn) {
        SwitchStateIcon switchView;
        switch (switchIndex) {
            default:
                return;
            case 1:
                switchView = new SwitchStateIcon(this.getBinding().imageView16, Integer.valueOf(2131165411), Integer.valueOf(2131165410));
                break;
            case 2:
                switchView = new SwitchStateIcon(this.getBinding().imageView18, Integer.valueOf(2131165414), Integer.valueOf(2131165413));
                break;
            case 3:
                switchView = new SwitchStateIcon(this.getBinding().imageView20, Integer.valueOf(2131165420), Integer.valueOf(2131165419));
                break;
            case 4:
                switchView = new SwitchStateIcon(this.getBinding().imageView22, Integer.valueOf(2131165418), Integer.valueOf(2131165417));
                break;
            case 5:
                switchView = new SwitchStateIcon(this.getBinding().imageView24, Integer.valueOf(2131165411), Integer.valueOf(2131165410));
                break;
            case 6:
                switchView = new SwitchStateIcon(this.getBinding().imageView26, Integer.valueOf(2131165414), Integer.valueOf(2131165413));
                break;
            case 7:
                switchView = new SwitchStateIcon(this.getBinding().imageView28, Integer.valueOf(2131165420), Integer.valueOf(2131165419));
                break;
            case 8:
                switchView = new SwitchStateIcon(this.getBinding().imageView30, Integer.valueOf(2131165418), Integer.valueOf(2131165417));
                break;
        }

        ImageView targetView = switchView.view;
        int onIconResId = switchView.onIcon.intValue();
        int offIconResId = switchView.offIcon.intValue();
        int drawableResId = isOn ? onIconResId : offIconResId;
        this.imageHelper.getClass();
        targetView.setImageResource(drawableResId);
    }

    /**
     * The value 10 shows the large frame and hides the small box. Every other value, including the
     * default 0, does the reverse.
     */
    public final void updateLeftIndicatorVisibility() {
        int leftIndicatorSetting = AppSettings.leftIndicator;
        boolean small;
        if (leftIndicatorSetting == 10) {
            small = false;
        } else {
            small = true;
        }

        // The two visibilities are always opposite, so exactly one of the small box and the large
        // frame is on screen.
        int smallBoxVisibility = small ? View.VISIBLE : View.GONE;
        this.getBinding().linearLayout1.setVisibility(smallBoxVisibility);

        int largeTextVisibility = small ? View.GONE : View.VISIBLE;
        this.getBinding().frameLayout1.setVisibility(largeTextVisibility);
    }

    /**
     * Looks up a string for codes 1 to 5 and shows it; any other code shows nothing. Callers here
     * use 1 when Bluetooth is off, 2 when no paired device exists, 3 when Bluetooth is unsupported
     * and 4 when no device is connected.
     */
    public final void showErrorMessage(int code) {
        StatusLog messageHelper = this.messageHelper;
        switch (code) {
            case 1:
                messageHelper.show(this.getString(2131755043));
                break;
            case 2:
                messageHelper.show(this.getString(2131755247));
                break;
            case 3:
                messageHelper.show(this.getString(2131755085));
                break;
            case 4:
                messageHelper.show(this.getString(2131755208));
                break;
            case 5:
                messageHelper.show(this.getString(2131755226));
                break;
            default:
                break;
        }
    }

    /**
     * Mirrors the left indicator using AppSettings.rightIndicator, linearLayout2 and frameLayout3.
     * The value 10 shows the large frame and every other value shows the small box.
     */
    public final void updateRightIndicatorVisibility() {
        int rightIndicatorSetting = AppSettings.rightIndicator;
        boolean small;
        if (rightIndicatorSetting == 10) {
            small = false;
        } else {
            small = true;
        }

        int smallBoxVisibility = small ? View.VISIBLE : View.GONE;
        this.getBinding().linearLayout2.setVisibility(smallBoxVisibility);

        int largeTextVisibility = small ? View.GONE : View.VISIBLE;
        this.getBinding().frameLayout3.setVisibility(largeTextVisibility);
    }

    /**
     * The two outer tests skip the work when the view is already in the requested state: showing
     * while VISIBLE or hiding while GONE. A hide request on an INVISIBLE view still runs.
     */
    public final void setProgressAnimation(boolean show) {
        if (!show || this.getBinding().lottieView.getVisibility() != View.VISIBLE) {
            if (show || this.getBinding().lottieView.getVisibility() != View.GONE) {
                LottieAnimationView view = this.getBinding().lottieView;
                int visibility = show ? View.VISIBLE : View.GONE;
                view.setVisibility(visibility);

                if (show) {
                    view.playAnimation();
                } else {
                    // Hiding also turns off autoPlay and pauses the drawable, so the animation
                    // stops instead of only being hidden.
                    view.autoPlay = false;
                    view.lottieDrawable.pauseAnimation();
                }
            }
        }
    }

    /**
     * Switch n sends the nth letter, uppercase when its AppSettings flag is on and lowercase when
     * off. For example, switch 3 with switch3On true sends "C", and false sends "c". The flag is
     * read as it stands, so whatever toggles it must run before this call. Codes outside 1 to 8
     * send nothing.
     */
    public final void sendSwitchCommand(int code) {
        String value;
        boolean state;
        switch (code) {
            case 1:
                state = AppSettings.switch1On;
                if (state) {
                    value = "A";
                } else {
                    value = "a";
                }
                break;
            case 2:
                state = AppSettings.switch2On;
                if (state) {
                    value = "B";
                } else {
                    value = "b";
                }
                break;
            case 3:
                state = AppSettings.switch3On;
                if (state) {
                    value = "C";
                } else {
                    value = "c";
                }
                break;
            case 4:
                state = AppSettings.switch4On;
                if (state) {
                    value = "D";
                } else {
                    value = "d";
                }
                break;
            case 5:
                state = AppSettings.switch5On;
                if (state) {
                    value = "E";
                } else {
                    value = "e";
                }
                break;
            case 6:
                state = AppSettings.switch6On;
                if (state) {
                    value = "F";
                } else {
                    value = "f";
                }
                break;
            case 7:
                state = AppSettings.switch7On;
                if (state) {
                    value = "G";
                } else {
                    value = "g";
                }
                break;
            case 8:
                state = AppSettings.switch8On;
                if (state) {
                    value = "H";
                } else {
                    value = "h";
                }
                break;
            default:
               return;
        }

        this.sendCommand(value);
    }

    /**
     * Runs in two passes. The first three tests show a message for each failing condition but do
     * not stop, so up to three messages can appear at once. The same conditions are then tested
     * again silently, and any failure returns before anything is sent.
     */
    public final void sendCommand(String command) {
        if (this.bluetooth == null) {
            Checks.requireInitialized("bluetooth");
            throw null;
        }

        boolean connected = BluetoothManager.connected;

        if (!connected) {
            this.showErrorMessage(4);
        }

        if (this.bluetooth == null) {
            Checks.requireInitialized("bluetooth");
            throw null;
        }

        boolean bluetoothOn = BluetoothManager.isEnabled();

        if (!bluetoothOn) {
            this.showErrorMessage(1);
        }

        if (this.bluetooth == null) {
            Checks.requireInitialized("bluetooth");
            throw null;
        }

        boolean supported = BluetoothManager.isSupported();

        if (!supported) {
            this.showErrorMessage(3);
        }

        if (this.bluetooth == null) {
            Checks.requireInitialized("bluetooth");
            throw null;
        }

        if (!BluetoothManager.connected) {
            return;
        }

        if (this.bluetooth == null) {
            Checks.requireInitialized("bluetooth");
            throw null;
        }

        if (!BluetoothManager.isEnabled()) {
            return;
        }

        if (this.bluetooth == null) {
            Checks.requireInitialized("bluetooth");
            throw null;
        }

        if (!BluetoothManager.isSupported()) {
            return;
        }

        // Reached only when connected, enabled and supported all hold. Marks the analytics flag
        // and swaps imageView31 to its sent icon even if the write below later fails.
        AppSettings.analyticsEnabled = true;
        ImageView imageView = this.getBinding().imageView31;
        this.imageHelper.getClass();
        imageView.setImageResource(2131165415);

        if (this.bluetooth == null) {
            Checks.requireInitialized("bluetooth");
            throw null;
        }

        // All three conditions are read once more just before the connection object is used.
        boolean ready = BluetoothManager.connected
                && BluetoothManager.isEnabled()
                && BluetoothManager.isSupported();

        if (!ready) {
            return;
        }

        BluetoothConnection connection = BluetoothManager.connection;

        // getBytes() with no argument uses the platform default charset. The single letters from
        // sendSwitchCommand are ASCII, so each becomes one byte.
        byte[] bytes = command.getBytes();
        int bufferSize = BluetoothConnection.bufferSize;

        connection.getClass();
        // A failed write is only logged; no retry happens, and the icon change above is not
        // undone.
        try {
            connection.outputStream.write(bytes);
        } catch (IOException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Reads the static connected flag directly and, unlike updateBluetoothIcon, does not check the
     * bluetooth field first.
     */
    public final void updateConnectIcon() {
        int iconRes;
        boolean flag = BluetoothManager.connected;
        if (flag) {
            iconRes = 2131165314;
        } else {
            iconRes = 2131165315;
        }

        ImageView imageView = this.getBinding().imageView3;
        this.imageHelper.getClass();
        imageView.setImageResource(iconRes);
    }

    /**
     * Chooses between two icons by whether the adapter is enabled and shows the result on
     * imageView4, the same view that gets click code 16 in onCreate.
     */
    public final void updateBluetoothIcon() {
        if (this.bluetooth == null) {
            Checks.requireInitialized("bluetooth");
            throw null;
        }

        boolean enabled = BluetoothManager.isEnabled();

        int iconRes;
        if (enabled) {
            iconRes = 2131165317;
        } else {
            iconRes = 2131165316;
        }

        ImageView imageView = this.getBinding().imageView4;
        this.imageHelper.getClass();
        imageView.setImageResource(iconRes);
    }

    public final void refreshPairedDevices() {
        // The holder below wraps this same list, so its row count is taken before the clear.
        int shownRows = AppSettings.pairedDevices.size();
        AppSettings.pairedDevices.clear();

        ScanListHolder holder = this.pairedItemAction;
        if (holder == null) {
            Checks.requireInitialized("pairedItemAction");
            throw null;
        }

        ArrayList itemList = holder.items;
        // When the list was already empty, the holder's clear and the redraw are both skipped.
        if (shownRows != 0) {
            itemList.clear();

            RecyclerView.Adapter adapter = holder.recyclerView.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        if (this.bluetooth == null) {
            Checks.requireInitialized("bluetooth");
            throw null;
        }

        // When this returns false, the list stays empty, and connectToPairedDevice then reports
        // code 2.
        boolean hasPaired = BluetoothManager.queryPairedDevices();

        if (hasPaired) {
            if (this.bluetooth == null) {
                Checks.requireInitialized("bluetooth");
                throw null;
            }

            // The loop trusts pairedCount not to exceed the length of pairedDevices. Every
            // paired device must report a non-null name and a non-null address.
            int count = BluetoothManager.pairedCount;

            int i = 0;
            while (i < count) {
                ArrayList devices = AppSettings.pairedDevices;

                if (this.bluetooth == null) {
                    Checks.requireInitialized("bluetooth");
                    throw null;
                }

                BluetoothDevice[] deviceArray = BluetoothManager.pairedDevices;
                String deviceName = deviceArray[i].getName();
                Checks.checkNotNull(deviceName, "getPairedName(...)");

                if (this.bluetooth == null) {
                    Checks.requireInitialized("bluetooth");
                    throw null;
                }

                String deviceAddress = deviceArray[i].getAddress();
                Checks.checkNotNull(deviceAddress, "getPairedAddress(...)");

                ItemPairedData data = new ItemPairedData();
                data.pairedDeviceName = deviceName;
                data.pairedDeviceAddress = deviceAddress;

                devices.add(data);

                ScanListHolder actionList = this.pairedItemAction;
                if (actionList == null) {
                    Checks.requireInitialized("pairedItemAction");
                    throw null;
                }

                RecyclerView.Adapter listAdapter = actionList.listView.getAdapter();
                if (listAdapter != null) {
                    // The adapter is notified once per added device, so n paired devices cause n
                    // redraw requests.
                    listAdapter.notifyDataSetChanged();
                }

                i++;
            }
        }
    }

    /**
     * Each row's icon setting is indexed one lower than its on flag. For example, imageView15 uses
     * switch0Icon with switch1On, and imageView29 uses switch7Icon with switch8On.
     */
    public final void updateSwitchIcons() {
        ImageView target = this.getBinding().imageView15;
        Checks.checkNotNull(target, "switch1IconIv");
        setSwitchIcon(target, AppSettings.switch0Icon, AppSettings.switch1On);

        target = this.getBinding().imageView17;
        Checks.checkNotNull(target, "switch2IconIv");
        setSwitchIcon(target, AppSettings.switch1Icon, AppSettings.switch2On);

        target = this.getBinding().imageView19;
        Checks.checkNotNull(target, "switch3IconIv");
        setSwitchIcon(target, AppSettings.switch2Icon, AppSettings.switch3On);

        target = this.getBinding().imageView21;
        Checks.checkNotNull(target, "switch4IconIv");
        setSwitchIcon(target, AppSettings.switch3Icon, AppSettings.switch4On);

        target = this.getBinding().imageView23;
        Checks.checkNotNull(target, "switch5IconIv");
        setSwitchIcon(target, AppSettings.switch4Icon, AppSettings.switch5On);

        target = this.getBinding().imageView25;
        Checks.checkNotNull(target, "switch6IconIv");
        setSwitchIcon(target, AppSettings.switch5Icon, AppSettings.switch6On);

        target = this.getBinding().imageView27;
        Checks.checkNotNull(target, "switch7IconIv");
        setSwitchIcon(target, AppSettings.switch6Icon, AppSettings.switch7On);

        target = this.getBinding().imageView29;
        Checks.checkNotNull(target, "switch8IconIv");
        setSwitchIcon(target, AppSettings.switch7Icon, AppSettings.switch8On);
    }

    /**
     * Applies the eight saved on flags to the eight state images through setSwitchState, in switch
     * order.
     */
    public final void updateSwitchStates() {
        this.setSwitchState(1, AppSettings.switch1On);
        this.setSwitchState(2, AppSettings.switch2On);
        this.setSwitchState(3, AppSettings.switch3On);
        this.setSwitchState(4, AppSettings.switch4On);
        this.setSwitchState(5, AppSettings.switch5On);
        this.setSwitchState(6, AppSettings.switch6On);
        this.setSwitchState(7, AppSettings.switch7On);
        this.setSwitchState(8, AppSettings.switch8On);
    }

    /**
     * Rebuilds the whole screen from AppSettings and the static Bluetooth state. It needs both
     * bluetooth and pairedItemAction, so it works only after onCreate, which is why onResume is
     * its caller.
     */
    public final void refreshUi() {
        this.updateSwitchStates();
        this.updateSwitchIcons();

        this.getBinding().appCompatTextView3.setText(AppSettings.switch0Text);
        this.getBinding().appCompatTextView4.setText(AppSettings.switch1Text);
        this.getBinding().appCompatTextView5.setText(AppSettings.switch2Text);
        this.getBinding().appCompatTextView6.setText(AppSettings.switch3Text);
        this.getBinding().appCompatTextView7.setText(AppSettings.switch4Text);
        this.getBinding().appCompatTextView8.setText(AppSettings.switch5Text);
        this.getBinding().appCompatTextView9.setText(AppSettings.switch6Text);
        this.getBinding().appCompatTextView10.setText(AppSettings.switch7Text);

        this.updateLeftIndicatorVisibility();
        this.updateRightIndicatorVisibility();

        this.getBinding().appCompatTextView1.setText(AppSettings.leftIndicatorTitle);
        this.getBinding().appCompatTextView2.setText(AppSettings.rightIndicatorTitle);

        this.refreshPairedDevices();

        TextView status = this.getBinding().textView1;
        // Shows the saved device name on the first line and its address on the second, e.g.
        // "UNKNOWN" followed by the default address before any device has been saved.
        String text = AppSettings.statusText + "\n" + AppSettings.detailText;
        status.setText(text);

        this.updateBluetoothIcon();
        this.updateConnectIcon();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        int sdkVersion = Build.VERSION.SDK_INT;
        (sdkVersion >= Build.VERSION_CODES.S ? new SplashHelper(this) : new ScanListenerTarget(3, this)).install();
        View contentView = this.findViewById(android.R.id.content);
        DrawState drawState = new DrawState();
        // A fresh DrawState goes with the pre-draw listener on the content root. Whatever that
        // listener returns decides whether each frame is drawn.
        contentView.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(drawState, contentView));
        super.onCreate(savedInstanceState);
        // First use of getBinding here inflates the view hierarchy that every later getBinding
        // call reads.
        this.setContentView(this.getBinding().rootLayout);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.preferences.getClass();

        // Must come before the loads below, since every loadInt and loadString call reads from the
        // file named here.
        SearchActivityListener.prefsName = "BTSW80";

        ConsentParams params = new ConsentParams(0);

        ConsentSdk consent = ConsentSdk.from(this);
        Provider provider = consent.infoProvider;
        ConsentInformation info = (ConsentInformation) provider.get();

        Checks.checkNotNull(info, "getConsentInformation(...)");
        this.consentInformation = info;

        MainActivityResultHandler handler = new MainActivityResultHandler(this, 1);
        EmojiInitCallback callback = new EmojiInitCallback(0);

        // The checked flag is set under the consent information's own lock before the request is
        // queued.
        synchronized (info.lock) {
            info.checked = true;
        }

        ConsentSdk sdkInstance = info.sdk;
        sdkInstance.getClass();

        // The request runs on the consent SDK's executor. Its outcome goes to the handler created
        // with code 1 or to the callback, not back to this method.
        ConsentRequest request = new ConsentRequest(sdkInstance, this, params, handler, callback, 1, false);
        sdkInstance.executor.execute(request);

        // From here on, the bluetooth guards in the other methods pass; nothing above calls any of
        // them.
        this.bluetooth = new BluetoothManager(this);

        MainActivityListener vibration = this.vibrationHelper;
        vibration.getClass();
        // Stored untyped on the helper; playFeedback casts it back to Vibrator.
        vibration.vibrator = (Vibrator) this.getSystemService("vibrator");

        SearchActivityListener prefs = this.preferences;

        // Four booleans are read straight from SharedPreferences. Touch sound, touch vibration and
        // auto-connect default to off, while keeping the screen on defaults to on and is applied
        // in onStart.
        boolean touchSound = ((MainActivity) prefs.value).getSharedPreferences(SearchActivityListener.prefsName, Context.MODE_PRIVATE).getBoolean("touchSoundSet", false);
        AppSettings.touchSound = touchSound;

        boolean touchVib = ((MainActivity) prefs.value).getSharedPreferences(SearchActivityListener.prefsName, Context.MODE_PRIVATE).getBoolean("touchVibSet", false);
        AppSettings.touchVib = touchVib;

        boolean screenKeep = ((MainActivity) prefs.value).getSharedPreferences(SearchActivityListener.prefsName, Context.MODE_PRIVATE).getBoolean("screenKeepSet", true);
        AppSettings.screenKeep = screenKeep;

        boolean autoConnect = ((MainActivity) prefs.value).getSharedPreferences(SearchActivityListener.prefsName, Context.MODE_PRIVATE).getBoolean("autoConnectSet", false);
        AppSettings.autoConnect = autoConnect;

        // Both indicator modes default to 0, and all eight icon settings default to 1, the first
        // pair setSwitchIcon accepts.
        AppSettings.leftIndicator = prefs.loadInt("setupLeftIndicator", 0);
        AppSettings.rightIndicator = prefs.loadInt("setupRightIndicator", 0);
        AppSettings.switch0Icon = prefs.loadInt("setupSwitch0Icon", 1);
        AppSettings.switch1Icon = prefs.loadInt("setupSwitch1Icon", 1);
        AppSettings.switch2Icon = prefs.loadInt("setupSwitch2Icon", 1);
        AppSettings.switch3Icon = prefs.loadInt("setupSwitch3Icon", 1);
        AppSettings.switch4Icon = prefs.loadInt("setupSwitch4Icon", 1);
        AppSettings.switch5Icon = prefs.loadInt("setupSwitch5Icon", 1);
        AppSettings.switch6Icon = prefs.loadInt("setupSwitch6Icon", 1);
        AppSettings.switch7Icon = prefs.loadInt("setupSwitch7Icon", 1);

        // Keys count from 0 while default labels count from 1, so key setupSwitch0Text falls back
        // to "SWITCH1".
        String t0 = prefs.loadString("setupSwitch0Text", "SWITCH1");
        Checks.checkNotNull(t0, "load(...)");
        AppSettings.switch0Text = t0;

        String t1 = prefs.loadString("setupSwitch1Text", "SWITCH2");
        Checks.checkNotNull(t1, "load(...)");
        AppSettings.switch1Text = t1;

        String t2 = prefs.loadString("setupSwitch2Text", "SWITCH3");
        Checks.checkNotNull(t2, "load(...)");
        AppSettings.switch2Text = t2;

        String t3 = prefs.loadString("setupSwitch3Text", "SWITCH4");
        Checks.checkNotNull(t3, "load(...)");
        AppSettings.switch3Text = t3;

        String t4 = prefs.loadString("setupSwitch4Text", "SWITCH5");
        Checks.checkNotNull(t4, "load(...)");
        AppSettings.switch4Text = t4;

        String t5 = prefs.loadString("setupSwitch5Text", "SWITCH6");
        Checks.checkNotNull(t5, "load(...)");
        AppSettings.switch5Text = t5;

        String t6 = prefs.loadString("setupSwitch6Text", "SWITCH7");
        Checks.checkNotNull(t6, "load(...)");
        AppSettings.switch6Text = t6;

        String t7 = prefs.loadString("setupSwitch7Text", "SWITCH8");
        Checks.checkNotNull(t7, "load(...)");
        AppSettings.switch7Text = t7;

        // These two keys are the ones saveConnectedDevice writes. connectSelectedDevice later uses
        // this name and address to choose which paired device to connect.
        String cn = prefs.loadString("currentBlueConnectName", "UNKNOWN");
        Checks.checkNotNull(cn, "load(...)");
        AppSettings.statusText = cn;

        String ca = prefs.loadString("currentBlueConnectAddress", "00:00:00:00:00:00");
        Checks.checkNotNull(ca, "load(...)");
        AppSettings.detailText = ca;

        String lt = prefs.loadString("setupLeftIndicatorTitleTv", "left-indicator");
        Checks.checkNotNull(lt, "load(...)");
        AppSettings.leftIndicatorTitle = lt;

        String rt = prefs.loadString("setupRightIndicatorTitleTv", "right-indicator");
        Checks.checkNotNull(rt, "load(...)");
        AppSettings.rightIndicatorTitle = rt;

        BluetoothManager manager = this.bluetooth;
        if (manager == null) {
            Checks.requireInitialized("bluetooth");
            throw null;
        }

        String[] permissions;
        // On Android 12 (S) and later the runtime Bluetooth connect, scan and advertise
        // permissions are requested, plus fine location. Older versions request fine location and
        // the legacy BLUETOOTH permission. Both use request code 200.
        if (sdkVersion >= Build.VERSION_CODES.S) {
            permissions = new String[] {
                    "android.permission.BLUETOOTH_CONNECT",
                    "android.permission.BLUETOOTH_SCAN",
                    "android.permission.BLUETOOTH_ADVERTISE",
                    "android.permission.ACCESS_FINE_LOCATION"
            };
        } else {
            permissions = new String[] {
                    "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.BLUETOOTH"
            };
        }

        PermissionChecker.request(manager.activity, permissions, 200);

        ArrayList deviceList = AppSettings.pairedDevices;
        // The adapter gets the same list object that refreshPairedDevices clears and refills, so
        // it always shows that list's current contents.
        this.mainPairedRecyclerAdapter = new DataListAdapter(0, deviceList);

        this.getBinding().recyclerView.setLayoutManager(
                new LinearLayoutManager(1)
        );

        RecyclerView recyclerView = this.getBinding().recyclerView;
        DataListAdapter adapter = this.mainPairedRecyclerAdapter;
        if (adapter == null) {
            Checks.requireInitialized("mainPairedRecyclerAdapter");
            throw null;
        }
        recyclerView.setAdapter(adapter);

        this.getBinding().recyclerView.setHasFixedSize(true);

        RecyclerView rv = this.getBinding().recyclerView;
        // The holder wraps the same recycler view and list. This assignment must come before
        // refreshPairedDevices below, which fails while pairedItemAction is null.
        ScanListHolder holder = new ScanListHolder(rv, deviceList, 0);
        this.pairedItemAction = holder;

        // Drag and swipe gestures on the list are handled by the callback built around this
        // holder.
        new ItemTouchHelper(new ReorderCallback(0, holder)).attachToRecyclerView(rv);

        if (this.mainPairedRecyclerAdapter == null) {
            Checks.requireInitialized("mainPairedRecyclerAdapter");
            throw null;
        }

        this.mainPairedRecyclerAdapter.listener = new MainActivityListener(1, this);

        // Fills the list now that the adapter and holder both exist; onResume refreshes it again
        // through refreshUi.
        this.refreshPairedDevices();

        // The int picks the action each SwitchClickListener runs. The eight switch rows,
        // linearLayout3 to linearLayout10, get codes 0 to 4 and 6 to 8, because code 5 belongs to
        // the status text.
        View.OnClickListener clickListener = new SwitchClickListener(this, 5);
        this.getBinding().textView1.setOnClickListener(clickListener);

        clickListener = new SwitchClickListener(this, 11);
        this.getBinding().imageView3.setOnClickListener(clickListener);

        clickListener = new SwitchClickListener(this, 12);
        this.getBinding().appCompatImageView3.setOnClickListener(clickListener);

        clickListener = new SwitchClickListener(this, 13);
        this.getBinding().imageView14.setOnClickListener(clickListener);

        clickListener = new SwitchClickListener(this, 14);
        this.getBinding().imageView6.setOnClickListener(clickListener);

        clickListener = new SwitchClickListener(this, 15);
        this.getBinding().imageView5.setOnClickListener(clickListener);

        clickListener = new SwitchClickListener(this, 16);
        this.getBinding().imageView4.setOnClickListener(clickListener);

        clickListener = new SwitchClickListener(this, 0);
        this.getBinding().linearLayout3.setOnClickListener(clickListener);

        clickListener = new SwitchClickListener(this, 1);
        this.getBinding().linearLayout4.setOnClickListener(clickListener);

        clickListener = new SwitchClickListener(this, 2);
        this.getBinding().linearLayout5.setOnClickListener(clickListener);

        clickListener = new SwitchClickListener(this, 3);
        this.getBinding().linearLayout6.setOnClickListener(clickListener);

        clickListener = new SwitchClickListener(this, 4);
        this.getBinding().linearLayout7.setOnClickListener(clickListener);

        clickListener = new SwitchClickListener(this, 6);
        this.getBinding().linearLayout8.setOnClickListener(clickListener);

        clickListener = new SwitchClickListener(this, 7);
        this.getBinding().linearLayout9.setOnClickListener(clickListener);

        clickListener = new SwitchClickListener(this, 8);
        this.getBinding().linearLayout10.setOnClickListener(clickListener);

        clickListener = new SwitchClickListener(this, 9);
        this.getBinding().imageView2.setOnClickListener(clickListener);

        clickListener = new SwitchClickListener(this, 10);
        this.getBinding().imageView1.setOnClickListener(clickListener);

        this.getOnBackPressedDispatcher().addCallback(this, new CallbackHolder(this, 0));

        AppSettings.soundEnabled = true;

        InitCallback initCallback = new InitCallback();

        final AdsInitializer initializer = AdsInitializer.getInstance();
        final Object lock = initializer.lock;

        // Under the initializer's lock there are three cases. If a run is in progress, the
        // callback is queued and nothing more happens. If it is already done, waiters are notified
        // without queuing this callback. Otherwise this call claims the run and queues the
        // callback. Only the claiming call reaches the setup that follows.
        adsInit:
        {
            synchronized (lock) {
                if (initializer.initializing) {
                    initializer.pendingCallbacks.add(initCallback);
                    break adsInit;
                }

                if (initializer.initialized) {
                    initializer.notifyReady();
                    break adsInit;
                }

                initializer.initializing = true;
                initializer.pendingCallbacks.add(initCallback);
            }

            synchronized (initializer.initLock) {
                try {
                    initializer.configure(this);

                    initializer.adsService.addListener(new km(1, initializer));

                    Ta adConfig = new Ta();
                    initializer.adsService.setConfiguration(adConfig);

                    initializer.settings.getClass();
                    initializer.settings.getClass();
                } catch (RemoteException rex) {
                    Logger.error("MobileAdsSettingManager initialization failed", rex);
                }

                O7.a(this);

                // When either of the two flag-gated branches applies, the final initialize step is
                // handed to an executor and the labeled block ends. Otherwise it runs here, on the
                // calling thread.
                if ((Boolean) o8.a.p()) {
                    J7 adFlag1 = O7.za;
                    AdsSettingsHolder settingsHolder = AdsSettingsHolder.instance;
                    if ((Boolean) settingsHolder.flags.get(adFlag1)) {
                        Logger.debug("Initializing on bg thread");
                        AdsInitRunnable runnable = new AdsInitRunnable(initializer, this, 0);
                        ThreadPool.backgroundExecutor.execute(runnable);
                        break adsInit;
                    }
                }

                if ((Boolean) o8.b.p()) {
                    J7 adFlag2 = O7.za;
                    AdsSettingsHolder settingsHolder2 = AdsSettingsHolder.instance;
                    if ((Boolean) settingsHolder2.flags.get(adFlag2)) {
                        AdsInitRunnable runnable2 = new AdsInitRunnable(initializer, this, 1);
                        ThreadPool.callingExecutor.execute(runnable2);
                        break adsInit;
                    }
                }

                Logger.debug("Initializing on calling thread");
                initializer.initialize(this);
            }
        }

        // Auto-connect is tried only when Bluetooth is both enabled and supported. Otherwise it is
        // skipped silently, with none of the messages connectToPairedDevice would show.
        if (AppSettings.autoConnect) {
            if (this.bluetooth == null) {
                Checks.requireInitialized("bluetooth");
                throw null;
            }
            if (BluetoothManager.isEnabled()) {
                if (this.bluetooth == null) {
                    Checks.requireInitialized("bluetooth");
                    throw null;
                }
                if (BluetoothManager.isSupported()) {
                    this.connectToPairedDevice();
                }
            }
        }
    }

    /**
     * Disconnects through the static BluetoothManager before unregistering. The unregister usually
     * finds nothing, because onPause already did it, and the IllegalArgumentException the platform
     * throws then is caught and logged.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        BluetoothManager manager = this.bluetooth;
        if (manager != null) {
            BluetoothManager.disconnect();
            try {
                this.unregisterReceiver(this.bluetoothReceiver);
            } catch (IllegalArgumentException exception) {
                exception.printStackTrace();
            }
            return;
        }
        Checks.requireInitialized("bluetooth");
        throw null;
    }

    /**
     * Pairs with the registration in onResume, so the receiver gets broadcasts only while the
     * activity is in the foreground.
     */
    @Override
    public final void onPause() {
        super.onPause();
        try {
            this.unregisterReceiver(this.bluetoothReceiver);
        } catch (IllegalArgumentException exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The screen is redrawn before the receiver is registered, so broadcasts that arrive
        // afterwards update a current view.
        this.refreshUi();

        IntentFilter filter = new IntentFilter();
        filter.addAction("android.bluetooth.device.action.FOUND");
        filter.addAction("android.bluetooth.adapter.action.DISCOVERY_STARTED");
        filter.addAction("android.bluetooth.adapter.action.DISCOVERY_FINISHED");
        filter.addAction("android.bluetooth.device.action.ACL_CONNECTED");
        filter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
        filter.addAction("android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED");
        filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        filter.addAction("android.bluetooth.device.action.BOND_STATE_CHANGED");
        filter.addAction("android.bluetooth.device.action.PAIRING_REQUEST");

        BluetoothReceiver receiver = this.bluetoothReceiver;
        this.registerReceiver(receiver, filter);

        if (this.bluetooth == null) {
            Checks.requireInitialized("bluetooth");
            throw null;
        }

        // Both counters restart at zero on each resume before polling is scheduled.
        BluetoothManager.connectAttempts = 0;
        BluetoothManager.pollAttempts = 0;

        PollingTask task = this.pollingTask;

        task.getClass();

        // Posted through the task's host activity onto the UI thread, so it runs after onResume
        // returns.
        DelayedRunnable runnable = new DelayedRunnable(1, task);
        ((MainActivity) task.host).runOnUiThread(runnable);
    }

    /**
     * Reads screenKeep, which onCreate loaded from preferences, and sets or clears the
     * keep-screen-on window flag to match.
     */
    @Override
    public final void onStart() {
        super.onStart();
        boolean keepScreenOn = AppSettings.screenKeep;
        this.vibrationHelper.getClass();
        if (keepScreenOn) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Clears keep-screen-on whatever the setting is, and marks the polling task stopped under its
     * lock so it ends while the activity is not visible.
     */
    @Override
    public final void onStop() {
        super.onStop();

        MainActivityListener listener = this.vibrationHelper;

        listener.getClass();
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        PollingTask task = this.pollingTask;

        Object lock = task.lock;
        synchronized (lock) {
            task.stopped = true;
        }
    }

    /**
     * Plays a 150 ms acknowledgement tone and/or a 45 ms vibration, each only when its setting is
     * on. It relies on the vibrator that onCreate fetched.
     */
    public final void playFeedback() {
        if (AppSettings.touchSound) {
            this.toneHelper.toneGenerator.startTone(ToneGenerator.TONE_PROP_ACK, 150);
        }

        boolean touchVib = AppSettings.touchVib;
        MainActivityListener listener = this.vibrationHelper;
        if (touchVib) {
            Vibrator vibrator = (Vibrator) listener.vibrator;
            vibrator.vibrate(45);
        } else {
            listener.getClass();
        }
    }

    /**
     * Tests four conditions in a fixed order: permission, enabled, supported, connected. Only the
     * first failure is shown and makes it return false. For example, with Bluetooth off and no
     * device connected, only "BLUETOOTH_OFF" appears.
     */
    public final boolean checkPreconditions() {
        BluetoothManager manager = this.bluetooth;
        if (manager == null) {
            Checks.requireInitialized("bluetooth");
            throw null;
        }

        StatusLog messageHelper = this.messageHelper;

        if (!manager.hasPermission()) {
            messageHelper.show("PERMISSION_NOT_GRANTED");
            return false;
        }

        if (this.bluetooth == null) {
            Checks.requireInitialized("bluetooth");
            throw null;
        }

        if (!BluetoothManager.isEnabled()) {
            messageHelper.show("BLUETOOTH_OFF");
            return false;
        }

        if (this.bluetooth == null) {
            Checks.requireInitialized("bluetooth");
            throw null;
        }

        if (!BluetoothManager.isSupported()) {
            messageHelper.show("NOT_SUPPORT_BLUETOOTH");
            return false;
        }

        if (this.bluetooth == null) {
            Checks.requireInitialized("bluetooth");
            throw null;
        }

        if (!BluetoothManager.connected) {
            messageHelper.show("NOT_CONNECT_DEVICE");
            return false;
        }

        return true;
    }

    /**
     * Acts as a toggle. When not connected it shows a long toast and connects to the saved device;
     * when connected it shows a message and disconnects. The refresh at the start lines the list
     * up with the paired-device array, which connectSelectedDevice needs.
     */
    public final void connectToPairedDevice() {
        this.refreshPairedDevices();

        if (this.bluetooth == null) {
            Checks.requireInitialized("bluetooth");
            throw null;
        }

        BluetoothManager.connectAttempts = 0;
        BluetoothManager.pollAttempts = 0;

        ArrayList deviceList = AppSettings.pairedDevices;
        int size = deviceList.size();

        // With no paired devices, code 2 is shown and no connection is tried, which also keeps
        // connectSelectedDevice from indexing an empty array.
        if (size == 0) {
            this.showErrorMessage(2);
            return;
        }

        if (this.bluetooth == null) {
            Checks.requireInitialized("bluetooth");
            throw null;
        }

        StatusLog messageHelper = this.messageHelper;

        if (!BluetoothManager.connected) {
            String text = this.getString(2131755083);
            // The toast uses the message helper's activity as its context.
            Toast.makeText(messageHelper.activity, text, Toast.LENGTH_LONG).show();
            this.connectSelectedDevice();
            return;
        }

        String deviceName = this.getString(2131755086);
        messageHelper.show(deviceName);

        if (this.bluetooth == null) {
            Checks.requireInitialized("bluetooth");
            throw null;
        }

        BluetoothManager.disconnect();
    }

    /**
     * Treats half the view's width and 0.455 of its height as the two legs of a right triangle,
     * and stores the hypotenuse and the angle opposite the height leg in degrees. For a 200 by 200
     * view, the legs are 100 and 91, the hypotenuse is about 135.2, and the angle is about 42.3. A
     * zero-size view gives 0/0, so the angle becomes NaN.
     */
    public final void computeAngle(ImageView imageView) {
        double height = (double) imageView.getHeight();
        height *= 0.455;
        double width = (double) imageView.getWidth();
        width = width / 2.0;

        AngleHolder holder = this.angleHolder;
        holder.getClass();

        double w_squared = Math.pow(width, 2.0);
        double h_squared = Math.pow(height, 2.0);
        double hyp = Math.sqrt(h_squared + w_squared);
        holder.hypotenuse = hyp;
        double angle_measured = Math.asin(height / hyp);

        holder.angle = Math.toDegrees(angle_measured);

        Math.toDegrees(Math.asin(height / holder.hypotenuse));
    }

    /**
     * Every call goes through the holder and casts its value; the first call, in onCreate, comes
     * after super.onCreate.
     */
    public final ScreenBinding getBinding() {
        return (ScreenBinding) this.bindingProvider.getValue();
    }

    /**
     * Hands the view to the shared UiHelper.animate with the fixed value 100.
     */
    public final void animateView(View view) {
        UiHelper helper = this.animationHelper;
        helper.getClass();
        UiHelper.animate(view, 100);
    }

    /**
     * Must run on the main thread, or it throws IllegalStateException. If no consent form is
     * available, it shows a FormError with code 3 and returns. Otherwise it wires a provider chain
     * around that form and loads it, delivering the outcome to the handler built with code 2 or to
     * the callback.
     */
    public final void requestConsentInfo() {
        MainActivityResultHandler handler = new MainActivityResultHandler(this, 2);
        EmojiInitCallback callback = new EmojiInitCallback(1);

        ConsentFormProvider formProvider = (ConsentFormProvider) ConsentSdk.from(this).formHolder.get();
        formProvider.getClass();

        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }

        ConsentForm form = formProvider.formRef.get();
        if (form == null) {
            FormError error = new FormError("No available form can be built.", 3);
            error.show();
            return;
        }

        ConsentFormBuilder builder = (ConsentFormBuilder) formProvider.builderProvider.get();
        builder.getClass();

        ConsentSdk sdk = builder.sdk;

        FormBuilder sdkFormBuilder = sdk.formBuilder;
        Provider provider = Provider.of(new MainActivityListener(7, sdkFormBuilder));

        FormBuilder formBuilderNew = new FormBuilder(form);
        SearchActivityListener listener = new SearchActivityListener(5);

        FormBuilder formBuilder = sdk.formBuilder;
        Provider executorProvider = sdk.executor;
        ConsentFlow flow = new ConsentFlow(
                formBuilder,
                provider,
                sdk.displayProvider,
                sdk.config,
                listener,
                executorProvider,
                2
        );
        ConsentFlowHelper helper = new ConsentFlowHelper(provider, flow, 13, false);
        Provider flowProvider = Provider.of(new ConsentFlow(
                formBuilder,
                sdk.formProvider,
                provider,
                executorProvider,
                formBuilderNew,
                helper,
                1
        ));

        // The listener is new, so its value is expected to be empty; the check makes sure it is
        // assigned only once.
        if (listener.value != null) {
            throw new IllegalStateException();
        }
        listener.value = flowProvider;

        ConsentFormDisplay display = (ConsentFormDisplay) listener.get();
        display.load(handler, callback);
    }

    public final void connectSelectedDevice() {
        BluetoothManager bluetoothManager = this.bluetooth;
        if (bluetoothManager == null) {
            Checks.requireInitialized("bluetooth");
            throw null;
        }

        // The connecting flag is raised before the search, so it is already set when connect runs.
        BluetoothManager.connecting = true;

        String deviceName = AppSettings.statusText;
        String deviceAddress = AppSettings.detailText;
        // The loop is bounded by AppSettings.pairedDevices but indexes
        // BluetoothManager.pairedDevices. refreshPairedDevices fills the list from that array
        // in the same order, so the two line up only after a refresh.
        int arrSize = AppSettings.pairedDevices.size();

        // Falls back to the first paired device when the saved one is not found
        int foundIndex = 0;
        int i = 0;
        BluetoothDevice[] pairedDevices;
        while (true) {
            pairedDevices = BluetoothManager.pairedDevices;
            if (i >= arrSize) {
                break;
            }

            if (this.bluetooth == null) {
                Checks.requireInitialized("bluetooth");
                throw null;
            }

            // A device is chosen only when both its name and its address equal the saved pair. A
            // name match with a different address moves on to the next index.
            boolean nameMatches = Checks.areEqual(pairedDevices[i].getName(), deviceName);
            if (nameMatches) {
                if (this.bluetooth == null) {
                    Checks.requireInitialized("bluetooth");
                    throw null;
                }

                boolean addressMatches = Checks.areEqual(pairedDevices[i].getAddress(), deviceAddress);
                if (addressMatches) {
                    foundIndex = i;
                    break;
                }
            }

            i++;
        }

        // Uses the array as read on the last loop pass. When nothing matched, index 0 is used,
        // which needs at least one paired device; connectToPairedDevice checks that before
        // calling.
        bluetoothManager.connect(pairedDevices[foundIndex]);
    }
}
