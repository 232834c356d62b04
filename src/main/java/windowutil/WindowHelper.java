package windowutil;

import android.os.Build;
import android.view.View;
import android.view.Window;

public final class WindowHelper {
    private static final int LAYOUT_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

    /**
     * false lets the content draw behind the system bars. Before API 30 the same is done with the layout flags.
     */
    public static void setDecorFitsSystemWindows(Window window, boolean fits) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(fits);
            return;
        }
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(fits ? flags & ~LAYOUT_FLAGS : flags | LAYOUT_FLAGS);
    }
}
