package host;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.a_2;
import androidx.activity.result.b_2;
import androidx.activity.t_2;
import androidx.fragment.app.z_2;

import java.util.ArrayList;

/**
 * Base of the four screens. A launcher's request code is its registration index, so a result finds its callback. Back goes
 * to the dispatcher first, and to the platform only when no enabled callback takes it.
 */
public class HostActivity extends Activity {
    public final ArrayList<ActivityResultLauncher> launchers = new ArrayList<>();
    public final t_2 backDispatcher = new t_2();

    public final ActivityResultLauncher registerForActivityResult(z_2 contract, b_2 callback) {
        ActivityResultLauncher launcher = new ActivityResultLauncher(this, launchers.size(), callback);
        launchers.add(launcher);
        return launcher;
    }

    public final t_2 getOnBackPressedDispatcher() {
        return backDispatcher;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode >= 0 && requestCode < launchers.size()) {
            launchers.get(requestCode).callback.h(new a_2(resultCode));
        }
    }

    @Override
    public void onBackPressed() {
        if (!backDispatcher.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
