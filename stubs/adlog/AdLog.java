// Stand-in for the Google Mobile Ads SDK: its error log.
package adlog;

import android.util.Log;

public final class AdLog {
    public static void log(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
