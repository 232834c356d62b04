// Stand-in for Google's consent (UMP) SDK: called when the consent info request succeeds.
package formcallbacks;

public interface ConsentInfoSuccessListener {
    void onConsentInfoUpdateSuccess();
}
