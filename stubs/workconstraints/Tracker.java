// Stand-in for AndroidX WorkManager (not served here): the listener of the controllers and the ids it tracks.
package workconstraints;

import logging.Logger;

import java.util.HashSet;
import java.util.Set;

public class Tracker {
    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");

    public final Object lock = new Object();
    public final ConstraintListener listener;
    public final Set<String> ids = new HashSet<>();

    public Tracker(ConstraintListener listener) {
        this.listener = listener;
    }

    public boolean isConstrained(String id) {
        return ids.contains(id);
    }
}
