// Stand-in for Google's consent (UMP) SDK: ties the form-builder provider to a flow (the stand-in reads neither).
package consentflow;

import consent.Provider;

import consentbuild.ConsentFlow;

public final class ConsentFlowHelper {
    public final Provider provider;
    public final ConsentFlow flow;
    public final int kind;
    public final boolean flag;

    public ConsentFlowHelper(Provider provider, ConsentFlow flow, int kind, boolean flag) {
        this.provider = provider;
        this.flow = flow;
        this.kind = kind;
        this.flag = flag;
    }
}
