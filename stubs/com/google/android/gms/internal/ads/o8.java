// Stand-in for the Google Mobile Ads SDK: the start-up thread flags a and b, both off.
package com.google.android.gms.internal.ads;

public final class o8 {
    public static final o8 a = new o8();
    public static final o8 b = new o8();

    public Object p() {
        return Boolean.FALSE;
    }
}
