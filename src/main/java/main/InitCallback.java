package main;

import ads.InitializationListener;

/**
 * The ads start-up's completion callback. Nothing waits on the ads, so the completion is only
 * received.
 */
public final class InitCallback implements InitializationListener {
    @Override
    public void onInitializationComplete() {
    }
}
