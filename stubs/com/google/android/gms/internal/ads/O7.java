// Stand-in for the Google Mobile Ads SDK: its flag registry (nothing to load here).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class O7 {
    public static final J7 za = new J7();

    public static void a(Context context) {
    }
}
