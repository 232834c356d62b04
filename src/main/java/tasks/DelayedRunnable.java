package tasks;

import android.widget.ImageView;

import app.bluetooth.BluetoothManager;
import app.bluetooth2.AppSettings;
import app.bluetooth2.PollingTask;

import bluetooth.BluetoothConnection;

import com.pelvanix.btsw80.MainActivity;
import com.pelvanix.btsw80.SearchBlueActivity;

import layoutbinding.ScreenBinding;

import runtime.DrawState;

/**
 * The tasks the screens post, chosen by kind. Kinds 1 and 5 start a PollingTask on its own thread, 2 is the main screen's
 * 100 ms tick, 3 marks the first frame ready and 4 is the search screen's 1 s tick.
 */
public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
            case 5:
                PollingTask task = (PollingTask) this.target;
                // A screen that stopped and resumes polls again.
                synchronized (task.lock) {
                    task.stopped = false;
                }
                new Thread(task).start();
                return;
            case 2:
                showIndicators((MainActivity) this.target);
                return;
            case 3:
                ((DrawState) this.target).ready = true;
                return;
            default:
                ((SearchBlueActivity) this.target).updateConnectionStatus();
                return;
        }
    }

    /**
     * Shows what the board sent since the last tick. Each byte carries the side in bit 7 (0 left, 1 right) and the value in
     * bits 0-6, shown as tens and units on the panel that the side's setting selects (10 the large frame, else the small
     * box).
     */
    public static void showIndicators(MainActivity activity) {
        BluetoothConnection connection = BluetoothManager.connection;
        if (connection == null) {
            return;
        }
        ScreenBinding binding = activity.getBinding();
        for (byte data : connection.takeReceived()) {
            int value = data & 0x7f;
            ImageView tens;
            ImageView units;
            if ((data & 0x80) == 0) {
                boolean large = AppSettings.leftIndicator == 10;
                tens = large ? binding.imageView7 : binding.appCompatImageView1;
                units = large ? binding.imageView8 : binding.appCompatImageView2;
            } else {
                boolean large = AppSettings.rightIndicator == 10;
                tens = large ? binding.imageView9 : binding.imageView11;
                units = large ? binding.imageView10 : binding.imageView12;
            }
            MainActivity.setFndImage(tens, value / 10);
            MainActivity.setFndImage(units, value % 10);
        }
    }
}
