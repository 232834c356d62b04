// Stand-in for Google's consent (UMP) SDK: its parts, one set per application.
package consent;

import android.app.Application;
import android.content.Context;

public final class ConsentSdk {
    private static ConsentSdk instance;

    public final Application application;
    public final Provider infoProvider;
    public final Provider formHolder;
    // The SDK's own builder has no form yet.
    public final FormBuilder formBuilder = new FormBuilder(null);
    public final TaskExecutor executor = new TaskExecutor();
    public final Provider formProvider;
    public final Provider displayProvider;
    public final ConsentConfig config = new ConsentConfig();

    private ConsentSdk(Application application) {
        this.application = application;
        ConsentInformation info = new ConsentInformation(this,
                new ConsentStore(application.getSharedPreferences(ConsentStore.PREFS, 0)));
        infoProvider = () -> info;
        ConsentFormProvider forms = new ConsentFormProvider(new ConsentFormBuilder(this));
        formHolder = () -> forms;
        // Each get() builds a new form.
        formProvider = () -> new LoadedConsentForm(application);
        displayProvider = () -> new ConsentFormDisplay(formProvider);
    }

    public static synchronized ConsentSdk from(Context context) {
        Application application = (Application) context.getApplicationContext();
        if (instance == null || instance.application != application) instance = new ConsentSdk(application);
        return instance;
    }
}
