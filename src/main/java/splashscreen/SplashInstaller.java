package splashscreen;

/**
 * What both splash screen paths offer: MainActivity installs one before its content is set.
 */
public interface SplashInstaller {
    void install();
}
