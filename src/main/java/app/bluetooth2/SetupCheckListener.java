/*
 * Routes check changes from the setup screen's switches and chips into AppSettings, with mode
 * picking which setting is written and which SetupActivity refresh method runs afterwards. Modes 0
 * to 7 need the activity as callback. Any other mode needs a Chip and forwards the event to that
 * chip's own listener. The callback can be typed as KeyEvent.Callback because both Activity and
 * View implement it.
 */
package app.bluetooth2;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pelvanix.btsw80.SetupActivity;

public final class SetupCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final int mode;
    public final KeyEvent.Callback callback;

    public SetupCheckListener(KeyEvent.Callback callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.mode) {
            case 0:
                SetupActivity setupActivity = (SetupActivity) this.callback;
                // Modes 0 and 1 write leftIndicator only when checked, yet they always refresh.
                // Unchecking one option leaves the value as it was and only redraws the selection.
                if (isChecked) {
                    AppSettings.leftIndicator = 0;
                }
                setupActivity.restoreModeSelection();
                break;
            case 1:
                SetupActivity setupActivity2 = (SetupActivity) this.callback;
                if (isChecked) {
                    AppSettings.leftIndicator = 10;
                }
                setupActivity2.restoreModeSelection();
                break;
            case 2:
                SetupActivity setupActivity3 = (SetupActivity) this.callback;
                // Modes 2 to 5 copy the checked state straight into a boolean setting, so checking
                // and unchecking both write.
                AppSettings.autoConnect = isChecked;
                setupActivity3.refreshAutoConnectSetting();
                break;
            case 3:
                SetupActivity setupActivity4 = (SetupActivity) this.callback;
                AppSettings.touchSound = isChecked;
                setupActivity4.refreshThirdSwitch();
                break;
            case 4:
                SetupActivity setupActivity5 = (SetupActivity) this.callback;
                AppSettings.touchVib = isChecked;
                setupActivity5.refreshFourthSwitch();
                break;
            case 5:
                SetupActivity setupActivity6 = (SetupActivity) this.callback;
                AppSettings.screenKeep = isChecked;
                setupActivity6.refreshFirstSwitch();
                break;
            case 6:
                SetupActivity setupActivity7 = (SetupActivity) this.callback;
                // The same pattern as modes 0 and 1, applied to rightIndicator and
                // restoreSecondModeSelection.
                if (isChecked) {
                    AppSettings.rightIndicator = 0;
                }
                setupActivity7.restoreSecondModeSelection();
                break;
            case 7:
                SetupActivity setupActivity8 = (SetupActivity) this.callback;
                if (isChecked) {
                    AppSettings.rightIndicator = 10;
                }
                setupActivity8.restoreSecondModeSelection();
                break;
            default:
                Chip chip = (Chip) this.callback;
                CompoundButton.OnCheckedChangeListener chipListener = chip.onCheckedChangeListener;
                // Without a chip listener the change is dropped and nothing is thrown.
                if (chipListener != null) {
                    chipListener.onCheckedChanged(buttonView, isChecked);
                    break;
                }
                break;
        }
    }
}
