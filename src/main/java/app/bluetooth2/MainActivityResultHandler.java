/*
 * Handles MainActivity's activity results and consent callbacks in one class whose kind, fixed at
 * construction, picks the onActivityResult branch: 0 for the code screen, 3 for setup, anything
 * else for device search. Each branch first clears the MainActivity flag that SwitchClickListener
 * set before launching that screen, so the next click can launch it again. Setup results copy
 * AppSettings into preferences and refresh the UI, and search results save the connected device.
 * onFormLoaded shows the consent form in a full-screen dialog when the stored consent status is 2.
 */
package app.bluetooth2;

import consent.ConsentErrorInfo;
import consent.ConsentFormView;
import consent.ConsentInformation;
import consent.FormLifecycleCallbacks;
import consent.LoadedConsentForm;
import consent.VisibilityController;
import consent.VisibilityTask;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;

import app.bluetooth.BluetoothManager;

import com.pelvanix.btsw80.MainActivity;

import formcallbacks.FormLoadedListener;

import listener.SearchActivityListener;

import windowutil.WindowHelper;

import java.util.Objects;

public final class MainActivityResultHandler implements androidx.activity.result.ActivityResultCallback, FormLoadedListener,
        formcallbacks.ConsentInfoSuccessListener {
    /**
     * Selects the onActivityResult branch; onConsentInfoUpdateSuccess and onFormLoaded ignore it.
     */
    public final int kind;
    public final MainActivity activity;

    public MainActivityResultHandler(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object obj) {
        MainActivity mainActivity = this.activity;
        int kind = this.kind;
        switch (kind) {
            case 0: {
                // CodeActivity
                // Set true by SwitchClickListener kind 14 to block a second CodeActivity launch.
                mainActivity.connected = false;
                ((androidx.activity.result.ActivityResult) obj).getClass();
                return;
            }
            case 3: {
                // Cleared before the result code is checked, so a cancelled setup also lets
                // SwitchClickListener kind 13 launch setup again.
                mainActivity.consentChecked = false;
                androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
                // Settings are written only when the result is RESULT_OK. Any other value leaves
                // stored preferences as they were.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // SetupActivity
                    // 변경된 각각의 값은 preference에 저장한다.
                    Boolean touchSoundValue = AppSettings.touchSound;

                    SearchActivityListener searchActivityListener = mainActivity.preferences;

                    searchActivityListener.putBoolean("touchSoundSet", touchSoundValue);
                    searchActivityListener.putBoolean("touchVibSet", AppSettings.touchVib);
                    searchActivityListener.putBoolean("screenKeepSet", AppSettings.screenKeep);
                    searchActivityListener.putBoolean("autoConnectSet", AppSettings.autoConnect);

                    // Icon and text keys use indices 0 to 7 matching the AppSettings field names,
                    // while the switch on/off flags are not written here.
                    searchActivityListener.putInt("setupSwitch0Icon", AppSettings.switch0Icon);
                    searchActivityListener.putInt("setupSwitch1Icon", AppSettings.switch1Icon);
                    searchActivityListener.putInt("setupSwitch2Icon", AppSettings.switch2Icon);
                    searchActivityListener.putInt("setupSwitch3Icon", AppSettings.switch3Icon);
                    searchActivityListener.putInt("setupSwitch4Icon", AppSettings.switch4Icon);
                    searchActivityListener.putInt("setupSwitch5Icon", AppSettings.switch5Icon);
                    searchActivityListener.putInt("setupSwitch6Icon", AppSettings.switch6Icon);
                    searchActivityListener.putInt("setupSwitch7Icon", AppSettings.switch7Icon);

                    searchActivityListener.putString("setupSwitch0Text", AppSettings.switch0Text);
                    searchActivityListener.putString("setupSwitch1Text", AppSettings.switch1Text);
                    searchActivityListener.putString("setupSwitch2Text", AppSettings.switch2Text);
                    searchActivityListener.putString("setupSwitch3Text", AppSettings.switch3Text);
                    searchActivityListener.putString("setupSwitch4Text", AppSettings.switch4Text);
                    searchActivityListener.putString("setupSwitch5Text", AppSettings.switch5Text);
                    searchActivityListener.putString("setupSwitch6Text", AppSettings.switch6Text);
                    searchActivityListener.putString("setupSwitch7Text", AppSettings.switch7Text);

                    searchActivityListener.putInt("setupLeftIndicator", AppSettings.leftIndicator);
                    searchActivityListener.putInt("setupRightIndicator", AppSettings.rightIndicator);
                    searchActivityListener.putString("setupLeftIndicatorTitleTv", AppSettings.leftIndicatorTitle);
                    searchActivityListener.putString("setupRightIndicatorTitleTv", AppSettings.rightIndicatorTitle);

                    // refreshUi runs only after every value is written, and only on RESULT_OK.
                    mainActivity.refreshUi();
                    return;
                }
                return;
            }
            default: {
                // SearchBlueActivity
                // Set true by SwitchClickListener kind 15 to block a second SearchBlueActivity
                // launch.
                mainActivity.busy = false;
                androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // The connected device is saved before the progress animation is set from the
                    // static BluetoothManager.connected flag.
                    mainActivity.saveConnectedDevice();
                    mainActivity.setProgressAnimation(BluetoothManager.connected);
                    return;
                }
                return;
            }
        }
    }

    /**
     * Kind 1 is the consent info request's success listener: it goes on to load the form.
     */
    @Override
    public void onConsentInfoUpdateSuccess() {
        // Same call ConsentFormHelper.refreshConsentStatus ends with, but without reading the
        // stored status first.
        this.activity.requestConsentInfo();
    }

    @Override
    public void onFormLoaded(final LoadedConsentForm form) {

        MainActivity mainActivity = this.activity;
        final ConsentInformation consentState = mainActivity.consentInformation;
        boolean infoUpdated;
        synchronized (consentState.lock) {
            infoUpdated = consentState.checked;
        }
        // The status is read only once checked is true; before that it defaults to 0, so an
        // unchecked state never shows the form.
        int consentStatus = infoUpdated ? consentState.store.preferences.getInt("consent_status", 0) : 0;
        // Only status 2 leads to showing the form; any other value returns with nothing done.
        if (consentStatus == 2) {
            final ConsentFormHelper consentFormHelper = new ConsentFormHelper(mainActivity);
            // The helper is built before this check, but a call off the main thread throws before
            // anything is shown.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("Method must be call on main thread.");
            }
            // compareAndSet makes showing one-shot per form: the first call flips showInvoked from
            // false to true and continues, any later call takes this error branch.
            if (!form.showInvoked.compareAndSet(false, true)) {
                // The message depends on privacyOptionsLoading: false gives the once-only message,
                // true the still-loading one.
                final boolean notLoading = !form.privacyOptionsLoading;
                final String message = notLoading
                        ? "ConsentForm#show can only be invoked once."
                        : "Privacy options form is being loading. Please try again later.";

                ConsentErrorInfo errorInfo = new ConsentErrorInfo(message, 3);
                errorInfo.toFormError();
                // After the error is built, consent info is requested again through the helper.
                consentFormHelper.refreshConsentStatus();
                return;
            }
            ConsentFormView consentFormView = form.formView;
            VisibilityController uiVisibilityManager = consentFormView.visibilityController;
            Objects.requireNonNull(uiVisibilityManager);
            // The visibility task is posted to the form view's handler, so it runs later on that
            // handler's thread rather than inside this call.
            VisibilityTask run = new VisibilityTask(uiVisibilityManager, 0);
            Handler handler = consentFormView.handler;
            handler.post(run);
            // The same callbacks object is registered with the application and kept in
            // form.lifecycleCallbacks, and the form then records this activity.
            FormLifecycleCallbacks callbacks = new FormLifecycleCallbacks(form, mainActivity);
            form.application.registerActivityLifecycleCallbacks(callbacks);
            form.lifecycleCallbacks.set(callbacks);
            form.activityHolder.activity = mainActivity;
            Dialog dialog = new Dialog(mainActivity, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(form.formView);
            // Not cancelable, so the back key does not dismiss the dialog.
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            // By this point showInvoked is already true and the lifecycle callbacks are
            // registered, so a later onFormLoaded for this form goes to the once-only branch.
            if (window == null) {
                new ConsentErrorInfo("Activity with null windows is passed in.", 3).toFormError();
                consentFormHelper.refreshConsentStatus();
                return;
            }
            // The dialog fills the screen and its own window background is transparent.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Passing the flag as both value and mask changes only that bit.
            window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

            // 시스템 바 영역 포함
            WindowHelper.setDecorFitsSystemWindows(window, false);

            // The dismiss listener is set before show, and form.dialog is assigned only after show
            // returns.
            form.dismissListener.set(consentFormHelper);
            dialog.show();
            form.dialog = dialog;
            // The presented event is dispatched last, after the dialog is shown and stored.
            form.formView.dispatchEvent("UMP_messagePresented", "");
        }
    }
}
