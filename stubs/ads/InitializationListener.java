// Stand-in for the Google Mobile Ads SDK: the start-up completion callback.
package ads;

public interface InitializationListener {
    void onInitializationComplete();
}
