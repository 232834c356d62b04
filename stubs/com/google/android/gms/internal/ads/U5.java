// Stand-in for the Google Mobile Ads SDK: a broadcast target (BluetoothReceiver kind 4) that keeps the value given.
package com.google.android.gms.internal.ads;

public final class U5 {
    public int value;

    public void c(int value) {
        this.value = value;
    }
}
