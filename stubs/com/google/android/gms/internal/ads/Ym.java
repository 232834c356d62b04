// Stand-in for the Google Mobile Ads SDK: the network monitor that BluetoothReceiver kind 5 reports a connection type to.
package com.google.android.gms.internal.ads;

public final class Ym {
    // -1 until a type is reported.
    public int type = -1;

    public static void f(Ym monitor, int type) {
        monitor.type = type;
    }
}
