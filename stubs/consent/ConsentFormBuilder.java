// Stand-in for Google's consent (UMP) SDK: the form builder's link back to the SDK.
package consent;

public final class ConsentFormBuilder {
    public final ConsentSdk sdk;

    public ConsentFormBuilder(ConsentSdk sdk) {
        this.sdk = sdk;
    }
}
