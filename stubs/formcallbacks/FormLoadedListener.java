// Stand-in for Google's consent (UMP) SDK: receives a loaded consent form.
package formcallbacks;

import consent.LoadedConsentForm;

public interface FormLoadedListener {
    void onFormLoaded(LoadedConsentForm form);
}
