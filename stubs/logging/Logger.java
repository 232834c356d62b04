// Stand-in for AndroidX WorkManager (not served here): its logger, writing debug lines to android.util.Log.
package logging;

import android.util.Log;

public class Logger {
    static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }

    public static String tagWithPrefix(String tag) {
        return "WM-" + tag;
    }

    public void debug(String tag, String msg, Throwable... t) {
        Log.d(tag, msg, t.length > 0 ? t[0] : null);
    }
}
