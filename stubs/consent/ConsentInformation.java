// Stand-in for Google's consent (UMP) SDK: the consent information (checked is set under lock before the request).
package consent;

public final class ConsentInformation {
    public final Object lock = new Object();
    public boolean checked;
    public final ConsentStore store;
    public final ConsentSdk sdk;

    public ConsentInformation(ConsentSdk sdk, ConsentStore store) {
        this.sdk = sdk;
        this.store = store;
    }
}
