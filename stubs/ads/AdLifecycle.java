// Stand-in for the Google Mobile Ads SDK: the lifecycle calls a loaded ad takes.
package ads;

public interface AdLifecycle {
    void destroy();

    void pause();

    void resume();
}
