// Stand-in for the Google Mobile Ads SDK: the state read from a broadcast (BluetoothReceiver kind 6).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.Intent;

public final class iF {
    public final Intent intent;
    public final yv u;
    public final mF t;

    public iF(Intent intent, yv u, mF t) {
        this.intent = intent;
        this.u = u;
        this.t = t;
    }

    public static iF c(Context context, Intent intent, yv u, mF t) {
        return new iF(intent, u, t);
    }
}
