package uihelper;

import android.view.View;

/**
 * Click feedback for the screens' buttons: the view dims and comes back to full opacity over ms milliseconds.
 */
public final class UiHelper {
    public static void animate(View view, int ms) {
        view.setAlpha(0.5f);
        view.animate().alpha(1f).setDuration(ms).start();
    }
}
