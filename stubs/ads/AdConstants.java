// Stand-in for the Google Mobile Ads SDK: the banner size SetupActivity asks for.
package ads;

public final class AdConstants {
    public static final BannerSize BANNER_SIZE = BannerSize.DEFAULT;
}
