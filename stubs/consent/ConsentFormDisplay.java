// Stand-in for Google's consent (UMP) SDK: loads a new form and hands it over on the main thread.
package consent;

import formcallbacks.FormLoadFailureListener;
import formcallbacks.FormLoadedListener;

public final class ConsentFormDisplay {
    public final Provider formProvider;

    public ConsentFormDisplay(Provider formProvider) {
        this.formProvider = formProvider;
    }

    // The stand-in's form always loads, so failed is never called.
    public void load(FormLoadedListener loaded, FormLoadFailureListener failed) {
        MainThreads.mainHandler.post(() -> loaded.onFormLoaded((LoadedConsentForm) formProvider.get()));
    }
}
