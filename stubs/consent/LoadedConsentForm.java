// Stand-in for Google's consent (UMP) SDK: a loaded consent form, shown at most once.
package consent;

import android.app.Application;
import android.app.Dialog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class LoadedConsentForm {
    public final AtomicBoolean showInvoked = new AtomicBoolean();
    public boolean privacyOptionsLoading;
    public final Application application;
    public final ConsentFormView formView;
    public final AtomicReference<FormLifecycleCallbacks> lifecycleCallbacks = new AtomicReference<>();
    public final ActivityHolder activityHolder = new ActivityHolder();
    public final AtomicReference<Object> dismissListener = new AtomicReference<>();
    public Dialog dialog;

    public LoadedConsentForm(Application application) {
        this.application = application;
        this.formView = new ConsentFormView(application);
    }
}
