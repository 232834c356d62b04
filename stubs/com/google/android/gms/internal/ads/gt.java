// Stand-in for the Google Mobile Ads SDK: a state check.
package com.google.android.gms.internal.ads;

public final class gt {
    public static void f0(boolean state) {
        if (!state) {
            throw new IllegalStateException();
        }
    }
}
