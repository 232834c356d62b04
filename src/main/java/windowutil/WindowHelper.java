package windowutil;

import android.os.Build;
import android.view.View;
import android.view.Window;

public final class WindowHelper {
    /**
     * false lets the content draw behind the system bars. Before API 30 the same is done with the layout flags 1792
     * (LAYOUT_STABLE, LAYOUT_HIDE_NAVIGATION and LAYOUT_FULLSCREEN).
     */
    public static void setDecorFitsSystemWindows(Window window, boolean fits) {
        if (Build.VERSION.SDK_INT >= 30) {
            window.setDecorFitsSystemWindows(fits);
            return;
        }
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(fits ? flags & ~1792 : flags | 1792);
    }
}
