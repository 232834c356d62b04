// Stand-in for Google's consent (UMP) SDK: the info request's parameters.
package consentparams;

public final class ConsentParams {
    public final int kind;

    public ConsentParams(int kind) {
        this.kind = kind;
    }
}
