/*
 * Forwards a transition event to one TransitionCallbacks method chosen by the kind fixed at
 * construction, and ignores consent form load failures.
 */
package app.bluetooth2;

import callbacks.InitCallback;


import consent.FormError;

import formcallbacks.FormLoadFailureListener;

import transitions.ListenerDispatch;
import transitions.TransitionCallbacks;
import transitions.TransitionEffect;

public final class EmojiInitCallback implements FormLoadFailureListener, ListenerDispatch, InitCallback {
    public final int kind;

    public EmojiInitCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void dispatch(TransitionCallbacks target, TransitionEffect source) {
        // Kinds 4 to 7 map to onStart, onEnd, onCancel and onPause; any other value, including 0
        // to 3 or negatives, calls onResume, which receives no source.
        switch (this.kind) {
            case 4:
                target.onStart(source);
                break;
            case 5:
                target.onEnd(source);
                break;
            case 6:
                target.onCancel(source);
                break;
            case 7:
                target.onPause();
                break;
            default:
                target.onResume();
                break;
        }
    }

    @Override
    public final void onFormLoadFailure(FormError result) {
    }
}
