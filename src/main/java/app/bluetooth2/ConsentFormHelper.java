/*
 * Re-requests consent information for a MainActivity; MainActivityResultHandler creates one per
 * loaded form, calls refreshConsentStatus when showing the form fails, and registers it as the
 * form's dismiss listener.
 */
package app.bluetooth2;

import consent.ConsentInformation;

import com.pelvanix.btsw80.MainActivity;

public final class ConsentFormHelper {
    public final MainActivity activity;

    public ConsentFormHelper(MainActivity activity) {
        this.activity = activity;
    }

    public final void refreshConsentStatus() {

        MainActivity mainActivity = this.activity;

        ConsentInformation consentState = mainActivity.consentInformation;

        boolean isConsentInfoUpdated;
        // The checked flag is read under the same lock that onFormLoaded uses.
        synchronized (consentState.lock) {
            isConsentInfoUpdated = consentState.checked;
        }

        if (isConsentInfoUpdated) {
            // 정보가 이미 있으므로 상태를 읽는다 (결과는 사용하지 않음)
            consentState.store.preferences.getInt("consent_status", 0);
        }

        mainActivity.requestConsentInfo();
    }
}
