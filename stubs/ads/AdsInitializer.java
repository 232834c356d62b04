// Stand-in for the Google Mobile Ads SDK: its start-up singleton (no ad service behind it).
package ads;

import android.content.Context;

import java.util.ArrayList;

public final class AdsInitializer {
    private static final AdsInitializer INSTANCE = new AdsInitializer();

    public final Object lock = new Object();
    public final Object initLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final ArrayList<InitializationListener> pendingCallbacks = new ArrayList<>();
    public final AdsService adsService = new AdsService();
    public final AdsSettingsHolder settings = AdsSettingsHolder.instance;

    public static AdsInitializer getInstance() {
        return INSTANCE;
    }

    // There is no service to connect to.
    public void configure(Context context) {
    }

    public void initialize(Context context) {
        synchronized (lock) {
            initializing = false;
            initialized = true;
        }
        notifyReady();
    }

    // Hands the completion to every queued callback once.
    public void notifyReady() {
        ArrayList<InitializationListener> callbacks;
        synchronized (lock) {
            callbacks = new ArrayList<>(pendingCallbacks);
            pendingCallbacks.clear();
        }
        for (InitializationListener callback : callbacks) callback.onInitializationComplete();
    }
}
