// Stand-in for the Google Mobile Ads SDK: its executors (the start-up flags never pick them here).
package adsutil;

import java.util.concurrent.Executor;

public final class ThreadPool {
    public static final Executor backgroundExecutor = r -> new Thread(r).start();
    public static final Executor callingExecutor = Runnable::run;
}
