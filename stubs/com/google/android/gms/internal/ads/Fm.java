// Stand-in for the Google Mobile Ads SDK: a telephony callback that reports an LTE link to Ym as 5, or 9 when shown as 5G.
package com.google.android.gms.internal.ads;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public final class Fm extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final Ym monitor;

    public Fm(Ym monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo info) {
        int override = info.getOverrideNetworkType();
        boolean nr = override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
                || override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED;
        Ym.f(monitor, nr ? 9 : 5);
    }
}
