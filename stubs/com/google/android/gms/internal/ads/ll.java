// Stand-in for the Google Mobile Ads SDK: an Il event, called once for each listener.
package com.google.android.gms.internal.ads;

public interface ll {
    void a(Object listener);
}
