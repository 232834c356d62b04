/*
 * Handles the three buttons of the Bluetooth search screen, chosen by mode. Mode 0 starts a scan,
 * 1 turns the Bluetooth adapter on, and any other mode turns it off or reports that it is already
 * off.
 */
package app.bluetooth2;

import android.view.View;
import android.widget.Toast;

import app.bluetooth.BluetoothManager;
import com.pelvanix.btsw80.R;
import com.pelvanix.btsw80.SearchBlueActivity;
import uihelper.UiHelper;
import status.StatusLog;

public final class SearchBlueClickListener implements View.OnClickListener {

    public final int mode;
    public final SearchBlueActivity activity;

    public SearchBlueClickListener(SearchBlueActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.startScan();
                break;
            case 1:
                // Modes 1 and 2 make the same UiHelper.animate(view, 150) call on the tapped view
                // before acting, while mode 0 does not.
                UiHelper.animate(view, 150);
                BluetoothManager.adapter.enable();
                break;
            default:
                SearchBlueActivity searchBlueActivity = this.activity;
                UiHelper.animate(view, 150);
                // A long toast is shown before disabling, so the message stays while Bluetooth
                // closes.
                if (BluetoothManager.isEnabled()) {
                    StatusLog statusLog = searchBlueActivity.toaster;
                    String message = searchBlueActivity.getString(R.string.close_soon);
                    Toast.makeText(statusLog.activity, message, Toast.LENGTH_LONG).show();
                    BluetoothManager.disable();
                } else {
                    // When Bluetooth is already off, only this message is shown and disable is not
                    // called.
                    searchBlueActivity.toaster.show(searchBlueActivity.getString(R.string.already_close));
                }
                break;
        }
    }
}
