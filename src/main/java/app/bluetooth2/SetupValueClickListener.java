package app.bluetooth2;

import android.view.View;

import com.pelvanix.btsw80.SetupActivity;

/**
 * value is the chosen icon, and mode picks which switch receives it. The mapping is not in order:
 * 0→7, 1→4, 2→0, 3→6, 4→2, 5→5, 6→3, and any other mode→1.
 */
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
        switch (this.mode) {
            case 0:
                SetupActivity setupActivity = this.activity;
                int i = this.value;
                // The index given to setGroupIcons must match the AppSettings field written just
                // above, or the stored icon and the shown icon disagree.
                AppSettings.switch7Icon = i;
                setupActivity.setGroupIcons(7, i);
                break;
            case 1:
                SetupActivity setupActivity5 = this.activity;
                int i9 = this.value;
                AppSettings.switch4Icon = i9;
                setupActivity5.setGroupIcons(4, i9);
                break;
            case 2:
                SetupActivity setupActivity6 = this.activity;
                int i11 = this.value;
                AppSettings.switch0Icon = i11;
                setupActivity6.setGroupIcons(0, i11);
                break;
            case 3:
                SetupActivity setupActivity2 = this.activity;
                int i3 = this.value;
                AppSettings.switch6Icon = i3;
                setupActivity2.setGroupIcons(6, i3);
                break;
            case 4:
                SetupActivity setupActivity7 = this.activity;
                int i13 = this.value;
                AppSettings.switch2Icon = i13;
                setupActivity7.setGroupIcons(2, i13);
                break;
            case 5:
                SetupActivity setupActivity3 = this.activity;
                int i5 = this.value;
                AppSettings.switch5Icon = i5;
                setupActivity3.setGroupIcons(5, i5);
                break;
            case 6:
                SetupActivity setupActivity4 = this.activity;
                int i7 = this.value;
                AppSettings.switch3Icon = i7;
                setupActivity4.setGroupIcons(3, i7);
                break;
            default:
                SetupActivity setupActivity8 = this.activity;
                int i15 = this.value;
                AppSettings.switch1Icon = i15;
                setupActivity8.setGroupIcons(1, i15);
                break;
        }
    }
}
