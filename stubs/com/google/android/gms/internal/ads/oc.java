// Stand-in for the Google Mobile Ads SDK: the broadcast target of kind 6, which keeps the last state it was given.
package com.google.android.gms.internal.ads;

public final class oc {
    public yv u;
    public mF t;
    public iF state;

    public void i(iF state) {
        this.state = state;
    }
}
