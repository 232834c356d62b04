package listener;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import splashscreen.SplashInstaller;

/**
 * One class for three uses, chosen by kind. Kind 1 is the search screen's scan-row listener and keeps the screen in
 * activity. Kind 2 colours text (views). Kind 3 is the splash screen below API 31, where the system shows none: install()
 * only puts the app's own theme in place of the launch window's.
 */
public final class ScanListenerTarget implements SplashInstaller {
    public final int kind;
    public final Object activity;
    public View[] views;

    public ScanListenerTarget(int kind) {
        this(kind, null);
    }

    public ScanListenerTarget(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    // rgb has no alpha, so the colour is made opaque.
    public static void applyTextColor(TextView textView, int rgb) {
        textView.setTextColor(0xFF000000 | rgb);
    }

    @Override
    public final void install() {
        Activity host = (Activity) activity;
        host.setTheme(host.getApplicationInfo().theme);
    }
}
