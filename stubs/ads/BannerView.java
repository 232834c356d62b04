// Stand-in for the Google Mobile Ads SDK: a banner (AdView); never filled here.
package ads;

public final class BannerView extends BannerViewBase {
}
