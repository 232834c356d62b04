package splashscreen;

import android.app.Activity;

/**
 * The splash screen from API 31: the system's own splash view is removed as soon as it would animate out.
 */
public final class SplashHelper implements SplashInstaller {
    public final Activity activity;

    public SplashHelper(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void install() {
        activity.getSplashScreen().setOnExitAnimationListener(view -> view.remove());
    }
}
