// Stand-in for the Google Mobile Ads SDK: the interstitial load callback; the stand-in only answers no fill.
package adload;

import interstitial.InterstitialHolder;

public final class InterstitialLoadCallback {
    public final InterstitialHolder holder;

    public InterstitialLoadCallback(InterstitialHolder holder) {
        this.holder = holder;
    }

    public void onAdFailedToLoad(String message) {
        holder.ad = null;
    }
}
