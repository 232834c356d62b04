// Stand-in for the Google Mobile Ads SDK: the clock of Il, which makes its handler on a looper.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

public class En {
    public no a(Looper looper, Handler.Callback callback) {
        return new no(new Handler(looper, callback));
    }
}
