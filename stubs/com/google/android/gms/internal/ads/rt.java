// Stand-in for the Google Mobile Ads SDK: a registry of receivers and their filters (BluetoothReceiver kind 8).
package com.google.android.gms.internal.ads;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import java.util.WeakHashMap;

public final class rt {
    public final WeakHashMap<BroadcastReceiver, IntentFilter> p = new WeakHashMap<>();
}
