// Stand-in for the Google Mobile Ads SDK: a broadcast target (BluetoothReceiver kind 3) that counts its calls.
package com.google.android.gms.internal.ads;

public final class s5 {
    public int calls;

    public void c() {
        calls++;
    }
}
