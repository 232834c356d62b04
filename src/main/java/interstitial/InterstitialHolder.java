package interstitial;

/**
 * SearchBlueActivity's interstitial: where it shows, its ad unit, the lazy request holder and the
 * loaded ad (null until one loads).
 */
public final class InterstitialHolder {
    public Object activity;
    public Object adUnitId;
    public Object requestHolder;
    public Object ad;
}
