// Stand-in for the Google Mobile Ads SDK: a banner size (AdSize).
package ads;

public final class BannerSize {
    public static final BannerSize DEFAULT = new BannerSize();
}
