// Stand-in for Google's consent (UMP) SDK: the consent info request, answered by the stand-in itself.
package message;

import android.app.Activity;
import android.content.SharedPreferences;

import consent.ConsentForm;
import consent.ConsentFormProvider;
import consent.ConsentInformation;
import consent.ConsentSdk;
import consent.MainThreads;

import consentparams.ConsentParams;

import formcallbacks.ConsentInfoSuccessListener;
import formcallbacks.FormLoadFailureListener;

/**
 * Answers on the main thread: a stored consent_status 0 (unknown) becomes 1 (not required); 2 and
 * 3 stay. A form is then available and the success listener is called. The stand-in never fails,
 * so the failure listener is not called.
 */
public final class ConsentRequest implements Runnable {
    public final ConsentSdk sdk;
    public final ConsentInfoSuccessListener success;
    public final FormLoadFailureListener failure;

    public ConsentRequest(ConsentSdk sdk, Activity activity, ConsentParams params,
            ConsentInfoSuccessListener success, FormLoadFailureListener failure, int kind, boolean flag) {
        this.sdk = sdk;
        this.success = success;
        this.failure = failure;
    }

    @Override
    public void run() {
        MainThreads.mainHandler.post(() -> {
            SharedPreferences prefs = ((ConsentInformation) sdk.infoProvider.get()).store.preferences;
            if (prefs.getInt("consent_status", 0) == 0) prefs.edit().putInt("consent_status", 1).apply();
            ((ConsentFormProvider) sdk.formHolder.get()).formRef.set(new ConsentForm());
            success.onConsentInfoUpdateSuccess();
        });
    }
}
