/*
 * Holds back-press state for an owner activity or fragment: an enabled flag, a priority and a
 * copy-on-write callback list that can be iterated while callbacks are added or removed.
 * handleOnBackPressed ends the owner's screen.
 */
package app.bluetooth2;

import host.HostActivity;

import com.pelvanix.btsw80.SearchBlueActivity;

import androidx.fragment.app.Fragment;

import java.util.concurrent.CopyOnWriteArrayList;

public final class CallbackHolder {
    public androidx.activity.OnBackPressedDispatcher callback;
    public boolean enabled;
    public final CopyOnWriteArrayList callbacks;
    public Object owner;
    public int priority;

    /**
     * Activity owners start enabled with the caller's priority, while fragment owners start
     * disabled with priority 2.
     */
    public CallbackHolder(HostActivity hostActivity, int priority) {
        this(true);
        this.priority = priority;
        owner = hostActivity;
    }

    public CallbackHolder(Fragment fragmentOwner) {
        this(false);
        priority = 2;
        owner = fragmentOwner;
    }

    public CallbackHolder(boolean enabled) {
        this.enabled = enabled;
        callbacks = new CopyOnWriteArrayList();
    }

    /**
     * The back action of the owner: the search screen returns through finishWithAd(), any other screen finishes.
     */
    public final void handleOnBackPressed() {
        // A Fragment owner fails the HostActivity cast, so this needs an activity owner.
        if (owner instanceof SearchBlueActivity) {
            ((SearchBlueActivity) owner).finishWithAd();
        } else {
            ((HostActivity) owner).finish();
        }
    }
}
