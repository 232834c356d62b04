// Stand-in for AndroidX's ActivityResultLauncher (not served here): starts a screen for a result through its host.
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

public final class ActivityResultLauncher {
    public final Activity activity;
    public final int requestCode;
    public final ActivityResultCallback callback;

    public ActivityResultLauncher(Activity activity, int requestCode, ActivityResultCallback callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.callback = callback;
    }

    public final void launch(Intent intent) {
        activity.startActivityForResult(intent, requestCode);
    }
}
