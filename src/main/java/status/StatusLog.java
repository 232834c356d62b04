package status;

import android.widget.Toast;

import host.HostActivity;

/**
 * Shows the screens' messages as short toasts on the activity.
 */
public final class StatusLog {
    public final HostActivity activity;

    public StatusLog(HostActivity activity) {
        this.activity = activity;
    }

    public final void show(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
