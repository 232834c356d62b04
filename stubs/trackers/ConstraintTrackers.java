// Stand-in for AndroidX WorkManager (not served here): a constraint's state source shared by its controllers.
package trackers;

import constraints.ConstraintController;
import logging.Logger;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Supplier;

public class ConstraintTrackers {
    public static final String TAG = Logger.tagWithPrefix("ConstraintTracker");

    public final Object lock = new Object();
    public final Set<ConstraintController> controllers = new LinkedHashSet<>();
    public Object state;
    public boolean tracking;
    // Gives the current value (a Boolean or a NetworkState) when the first controller registers.
    public final Supplier<Object> initialState;

    public ConstraintTrackers(Supplier<Object> initialState) {
        this.initialState = initialState;
    }

    public Object getInitialState() {
        return initialState.get();
    }

    public void startTracking() {
        tracking = true;
    }

    // Tracking stops when the last controller leaves.
    public void removeController(ConstraintController controller) {
        synchronized (lock) {
            if (controllers.remove(controller) && controllers.isEmpty()) {
                tracking = false;
            }
        }
    }
}
