package host;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;

/**
 * Base of the four screens. A launcher's request code is its registration index, so a result finds its callback. Back goes
 * to the dispatcher first, and to the platform only when no enabled callback takes it.
 */
public class HostActivity extends Activity {
    public final ArrayList<ActivityResultLauncher> launchers = new ArrayList<>();
    public final OnBackPressedDispatcher backDispatcher = new OnBackPressedDispatcher();

    public final ActivityResultLauncher registerForActivityResult(ActivityResultContracts.StartActivityForResult contract,
            ActivityResultCallback callback) {
        ActivityResultLauncher launcher = new ActivityResultLauncher(this, launchers.size(), callback);
        launchers.add(launcher);
        return launcher;
    }

    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return backDispatcher;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode >= 0 && requestCode < launchers.size()) {
            launchers.get(requestCode).callback.onActivityResult(new ActivityResult(resultCode));
        }
    }

    @Override
    public void onBackPressed() {
        if (!backDispatcher.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
