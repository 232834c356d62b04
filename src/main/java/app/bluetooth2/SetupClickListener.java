/*
 * Handles taps on the setup screen by mode. Mode 0 opens a store page, and mode 1 saves the edited
 * titles and labels and closes the screen with a result. Modes 2 and 3 set rightIndicator to 0 and
 * 10, mode 4 sets leftIndicator to 0, and any other mode sets it to 10. Each indicator change is
 * followed by the matching restore method so the selection is redrawn.
 */
package app.bluetooth2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelvanix.btsw80.SetupActivity;

public final class SetupClickListener implements View.OnClickListener {

    public final int mode;
    public final SetupActivity activity;

    public SetupClickListener(SetupActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Uses the ACTION_VIEW action string and leaves the choice of handling app to the
                // system.
                this.activity.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID")));
                break;
            case 1:
                Intent intent = new Intent();
                intent.putExtra("streetkey", "streetname");
                // The result is set before finish() so the caller receives it.
                activity.setResult(Activity.RESULT_OK, intent);
                // Each text field is copied into AppSettings in turn: editText1 and editText2 go
                // to the indicator titles, and editText3 to editText10 go to switch0Text through
                // switch7Text. String.valueOf turns a null text into the string "null".
                AppSettings.leftIndicatorTitle = String.valueOf(activity.getBinding().editText1.getText());
                AppSettings.rightIndicatorTitle = String.valueOf(activity.getBinding().editText2.getText());
                AppSettings.switch0Text = String.valueOf(activity.getBinding().editText3.getText());
                AppSettings.switch1Text = String.valueOf(activity.getBinding().editText4.getText());
                AppSettings.switch2Text = String.valueOf(activity.getBinding().editText5.getText());
                AppSettings.switch3Text = String.valueOf(activity.getBinding().editText6.getText());
                AppSettings.switch4Text = String.valueOf(activity.getBinding().editText7.getText());
                AppSettings.switch5Text = String.valueOf(activity.getBinding().editText8.getText());
                AppSettings.switch6Text = String.valueOf(activity.getBinding().editText9.getText());
                AppSettings.switch7Text = String.valueOf(activity.getBinding().editText10.getText());
                activity.finish();
                break;
            case 2:
                AppSettings.rightIndicator = 0;
                activity.restoreSecondModeSelection();
                break;
            case 3:
                AppSettings.rightIndicator = 10;
                activity.restoreSecondModeSelection();
                break;
            case 4:
                AppSettings.leftIndicator = 0;
                activity.restoreModeSelection();
                break;
            default:
                AppSettings.leftIndicator = 10;
                activity.restoreModeSelection();
                break;
        }
    }
}
