// Stand-in for the Google Mobile Ads SDK: a banner's lifecycle (BaseAdView); never filled here.
package ads;

public class BannerViewBase {
    public void destroy() {
    }

    public void pause() {
    }

    public void resume() {
    }
}
