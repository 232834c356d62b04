// Stand-in for the Google Mobile Ads SDK: a banner ad's lifecycle; never filled here.
package ads;

public final class AdController implements AdLifecycle {
    @Override
    public void destroy() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }
}
