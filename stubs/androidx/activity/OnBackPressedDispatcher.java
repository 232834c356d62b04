// Stand-in for AndroidX's OnBackPressedDispatcher (not served here): Back runs the last added enabled callback.
package androidx.activity;

import app.bluetooth2.CallbackHolder;

import java.util.ArrayList;

public final class OnBackPressedDispatcher {
    public final ArrayList<CallbackHolder> callbacks = new ArrayList<>();

    public final void addCallback(Object owner, CallbackHolder callback) {
        callback.callback = this;
        callbacks.add(callback);
    }

    // Returns false when no enabled callback took the press.
    public final boolean onBackPressed() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            if (callbacks.get(i).enabled) {
                callbacks.get(i).handleOnBackPressed();
                return true;
            }
        }
        return false;
    }
}
