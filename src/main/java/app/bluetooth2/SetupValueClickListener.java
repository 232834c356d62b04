/*
 * Stores a chosen icon value for one of eight switches and asks SetupActivity to show it. The
 * value is fixed at construction, and mode selects the switch.
 */
package app.bluetooth2;

import android.view.View;

import com.pelvanix.btsw80.SetupActivity;

public final class SetupValueClickListener implements View.OnClickListener {

    public final int mode;
    public final int value;
    public final SetupActivity activity;

    public SetupValueClickListener(int value, SetupActivity activity, int mode) {
        this.mode = mode;
        this.value = value;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The mode-to-switch mapping is not in order: 0 is switch 7, 1 is 4, 2 is 0, 3 is 6, 4 is
        // 2, 5 is 5, 6 is 3, and any other mode is switch 1. For example, mode 3 writes
        // switch6Icon and calls setGroupIcons(6, value).
        switch (this.mode) {
            case 0:
                AppSettings.switch7Icon = value;
                activity.setGroupIcons(7, value);
                break;
            case 1:
                AppSettings.switch4Icon = value;
                activity.setGroupIcons(4, value);
                break;
            case 2:
                AppSettings.switch0Icon = value;
                activity.setGroupIcons(0, value);
                break;
            case 3:
                AppSettings.switch6Icon = value;
                activity.setGroupIcons(6, value);
                break;
            case 4:
                AppSettings.switch2Icon = value;
                activity.setGroupIcons(2, value);
                break;
            case 5:
                AppSettings.switch5Icon = value;
                activity.setGroupIcons(5, value);
                break;
            case 6:
                AppSettings.switch3Icon = value;
                activity.setGroupIcons(3, value);
                break;
            default:
                AppSettings.switch1Icon = value;
                activity.setGroupIcons(1, value);
                break;
        }
    }
}
