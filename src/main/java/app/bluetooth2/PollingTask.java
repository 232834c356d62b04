package app.bluetooth2;

import android.app.Activity;

import com.pelvanix.btsw80.MainActivity;
import com.pelvanix.btsw80.SearchBlueActivity;

import tasks.DelayedRunnable;

/**
 * Background loop that posts a DelayedRunnable to the UI thread. It posts every 100 ms for
 * MainActivity (kind 0) and every 1000 ms for SearchBlueActivity (kind 1).
 */
public final class PollingTask implements Runnable {

    // UI 스레드 작업에 넘겨지는 Activity
    public final Activity target;

    // 작업을 UI 스레드에서 실행하는 Activity
    public final Activity host;
    public final int kind;
    public final Object lock;
    /**
     * Read under lock once per pass. A pass already past the check still posts one more task and
     * sleeps once more.
     */
    public boolean stopped;


    // MainActivity
    public PollingTask(MainActivity target, MainActivity host) {
        kind = 0;
        this.target = target;
        this.host = host;
        this.lock = new Object();
    }


    // SearchBlueActivity
    public PollingTask(SearchBlueActivity target, SearchBlueActivity host) {
        kind = 1;
        this.target = target;
        this.host = host;
        this.lock = new Object();
    }


    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // SearchBlueActivity와 동일한 폴링 메커니즘 사용
                while (!Thread.currentThread().isInterrupted()) {
                    // 중지 요청 확인
                    synchronized (this.lock) {
                        if (this.stopped)
                            return;
                    }

                    this.host.runOnUiThread(new DelayedRunnable(2, this.target));
                    // 폴링 간격 설정
                    try {
                        // An interrupt during sleep clears the thread's interrupt status, so it
                        // is set again for the while check to end the loop.
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        Thread.currentThread().interrupt();

                    }
                }
                return;
            default:
                // SearchBlueActivity
                while (!Thread.currentThread().isInterrupted()) {
                    // 중지 요청 확인
                    synchronized (this.lock) {
                        if (this.stopped)
                            return;
                    }

                    host.runOnUiThread(new DelayedRunnable(4, target));
                    // 폴링 간격 설정
                    try {
                        // Same interrupt behaviour as kind 0.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        Thread.currentThread().interrupt();

                    }
                }
                return;
        }
    }
}
