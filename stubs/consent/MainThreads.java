// Stand-in for Google's consent (UMP) SDK: its main-thread handler.
package consent;

import android.os.Handler;
import android.os.Looper;

public final class MainThreads {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
