package app.bluetooth2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelvanix.btsw80.SetupActivity;

/**
 * Mode 0 opens a store page and mode 1 saves the labels and closes. Modes 2 and 3 set
 * rightIndicator. Mode 4 and any other value set leftIndicator.
 */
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
                // If no app handles a VIEW intent for an https link, startActivity throws
                // ActivityNotFoundException.
                this.activity.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID")));
                break;
            case 1:
                SetupActivity setupActivity0 = this.activity;
                Intent intent = new Intent();
                intent.putExtra("streetkey", "streetname");
                // The result is set before finish() so the caller receives it.
                setupActivity0.setResult(Activity.RESULT_OK, intent);
                // String.valueOf turns a null getText() into the text "null", never a null label.
                AppSettings.leftIndicatorTitle = String.valueOf(setupActivity0.getBinding().editText1.getText());
                AppSettings.rightIndicatorTitle = String.valueOf(setupActivity0.getBinding().editText2.getText());
                AppSettings.switch0Text = String.valueOf(setupActivity0.getBinding().editText3.getText());
                AppSettings.switch1Text = String.valueOf(setupActivity0.getBinding().editText4.getText());
                AppSettings.switch2Text = String.valueOf(setupActivity0.getBinding().editText5.getText());
                AppSettings.switch3Text = String.valueOf(setupActivity0.getBinding().editText6.getText());
                AppSettings.switch4Text = String.valueOf(setupActivity0.getBinding().editText7.getText());
                AppSettings.switch5Text = String.valueOf(setupActivity0.getBinding().editText8.getText());
                AppSettings.switch6Text = String.valueOf(setupActivity0.getBinding().editText9.getText());
                AppSettings.switch7Text = String.valueOf(setupActivity0.getBinding().editText10.getText());
                // finish() comes last, after the result and all eight switch labels are stored.
                setupActivity0.finish();
                break;
            case 2:
                SetupActivity setupActivity = this.activity;
                // 0 and 10 match the values written by SetupCheckListener modes 6 and 7. Keep both
                // places in step.
                AppSettings.rightIndicator = 0;
                setupActivity.restoreSecondModeSelection();
                break;
            case 3:
                SetupActivity setupActivity2 = this.activity;
                AppSettings.rightIndicator = 10;
                setupActivity2.restoreSecondModeSelection();
                break;
            case 4:
                SetupActivity setupActivity3 = this.activity;
                // 0 and 10 match SetupCheckListener modes 0 and 1.
                AppSettings.leftIndicator = 0;
                setupActivity3.restoreModeSelection();
                break;
            default:
                SetupActivity setupActivity4 = this.activity;
                AppSettings.leftIndicator = 10;
                setupActivity4.restoreModeSelection();
                break;
        }
    }
}
