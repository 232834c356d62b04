// Stand-in for the Google Mobile Ads SDK: Il's iteration-finished call, with the flags of the events a listener got.
package com.google.android.gms.internal.ads;

public interface vl {
    void t(Object listener, MH flags);
}
