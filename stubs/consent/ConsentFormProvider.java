// Stand-in for Google's consent (UMP) SDK: holds the available form (set by the info request) and its builder.
package consent;

import java.util.concurrent.atomic.AtomicReference;

public final class ConsentFormProvider {
    public final AtomicReference<ConsentForm> formRef = new AtomicReference<>();
    public final Provider builderProvider;

    public ConsentFormProvider(ConsentFormBuilder builder) {
        builderProvider = () -> builder;
    }
}
