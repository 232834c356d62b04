// Stand-in for Google's consent (UMP) SDK: the form-loading flow; get() gives a ConsentFormDisplay.
package consentbuild;

import consent.ConsentConfig;
import consent.ConsentFormDisplay;
import consent.FormBuilder;
import consent.Provider;

import consentflow.ConsentFlowHelper;

/**
 * Kind 1 makes the display from its form provider, kind 2 takes it from the display provider. The
 * other parts are what the SDK would use to fetch the form; the stand-in does not need them.
 */
public final class ConsentFlow implements Provider {
    public final int kind;
    public final Provider source;

    public ConsentFlow(FormBuilder formBuilder, Provider builderProvider, Provider displayProvider,
            ConsentConfig config, Provider listener, Provider executor, int kind) {
        this.kind = kind;
        this.source = displayProvider;
    }

    public ConsentFlow(FormBuilder formBuilder, Provider formProvider, Provider builderProvider,
            Provider executor, FormBuilder form, ConsentFlowHelper helper, int kind) {
        this.kind = kind;
        this.source = formProvider;
    }

    @Override
    public Object get() {
        return kind == 1 ? new ConsentFormDisplay(source) : source.get();
    }
}
