// Stand-in for the Google Mobile Ads SDK: an interstitial (InterstitialAd); loads always get no fill.
package fullscreen;

import ads.AdLoadRequest;

import adload.InterstitialLoadCallback;

import android.app.Activity;

public class InterstitialAdBase {
    public static void load(Activity activity, String adUnitId, AdLoadRequest request, InterstitialLoadCallback callback) {
        callback.onAdFailedToLoad("No fill.");
    }

    public void show(Activity activity) {
    }
}
