package app.bluetooth2;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import tasks.DelayedRunnable;
import runtime.DrawState;

/**
 * Every pre-draw pass posts a DelayedRunnable with a 500 ms delay. The listener removes itself
 * only once state.ready is true.
 */
public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final DrawState state;
    public final View view;

    public PreDrawListener(DrawState drawState, View view) {
        this.state = drawState;
        this.view = view;
    }

    @Override
    public final boolean onPreDraw() {
        DrawState drawState = state;
        if (drawState.ready) {
            this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(3, drawState), 500L);
        // Returning false cancels this draw pass, so the view is not drawn while the listener
        // stays attached.
        return false;
    }
}
