// Stand-in for the Google Mobile Ads SDK: the device's SDK level (not final, so a test can set another).
package com.google.android.gms.internal.ads;

import android.os.Build;

public final class hp {
    public static int a = Build.VERSION.SDK_INT;
}
