// Stand-in for the Google Mobile Ads SDK: the interstitial's full-screen content callback.
package com.google.ads.mediation;

import interstitial.InterstitialHolder;

public final class d_2 {
    public final InterstitialHolder holder;

    public d_2(InterstitialHolder holder) {
        this.holder = holder;
    }
}
