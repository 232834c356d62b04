/*
 * Keeps the ids of the work specs that need one constraint and tells a tracker's listener whether
 * that constraint holds for them. replace rebuilds the id list from a collection of specs, then
 * either removes the controller from the shared ConstraintTrackers or registers it there. The
 * first controller registered reads the initial state and starts tracking. updateConstraints tests
 * a value with the subclass's isConstraintMet and calls the listener under the tracker's lock.
 */
package constraints;

import model.WorkSpec;
import trackers.ConstraintTrackers;
import workconstraints.ConstraintListener;
import workconstraints.Tracker;

import java.util.ArrayList;
import java.util.Collection;

import logging.Logger;

public abstract class ConstraintController {
    /**
     * Value that replace hands to updateConstraints: null at first, and copied from trackers.state
     * only when this controller is newly registered.
     */
    public Object currentValue;
    public final ConstraintTrackers trackers;
    public final ArrayList matchingIds;
    /**
     * Null until assigned elsewhere; while it is null, updateConstraints returns without notifying
     * anyone.
     */
    public Tracker tracker;

    public ConstraintController(ConstraintTrackers trackers) {
        this.matchingIds = new ArrayList<>();
        this.trackers = trackers;
    }

    public final void replace(Collection list) {
        this.matchingIds.clear();

        for (Object item : list) {
            WorkSpec spec = (WorkSpec) item;
            if (this.matchesWorkSpec(spec)) {
                this.matchingIds.add(spec.id);
            }
        }

        // With no matching specs there is nothing to watch, so the controller leaves the shared
        // trackers.
        if (this.matchingIds.isEmpty()) {
            this.trackers.removeController(this);
        } else {
            ConstraintTrackers trackers = this.trackers;
            synchronized (trackers.lock) {
                // The shared state is copied only when add reports a change, all under the
                // trackers' lock.
                if (trackers.controllers.add(this)) {
                    if (trackers.controllers.size() == 1) {
                        trackers.state = trackers.getInitialState();
                        Logger.get().debug(ConstraintTrackers.TAG, String.format("%s: initial state = %s", trackers.getClass().getSimpleName(), trackers.state));
                        trackers.startTracking();
                    }

                    this.currentValue = this.trackers.state;
                    this.updateConstraints(this.tracker, this.currentValue);
                }
            }
        }

        // Also runs in the empty case, where updateConstraints returns at once because matchingIds
        // is empty.
        this.updateConstraints(this.tracker, this.currentValue);
    }

    public abstract boolean matchesWorkSpec(WorkSpec spec);

    // Returns true while the tracked value does not satisfy the constraint.
    public abstract boolean isConstraintMet(Object value);

    public final void updateConstraints(Tracker tracker, Object value) {
        if (this.matchingIds.isEmpty() || tracker == null) {
            return;
        }

        // A null value counts as unmet: with ids [a, b] and value null, both ids go to
        // onConstraintsNotMet.
        if (value == null || this.isConstraintMet(value)) {
            ArrayList ids = this.matchingIds;
            synchronized (tracker.lock) {
                if (tracker.listener != null) {
                    tracker.listener.onConstraintsNotMet(ids);
                }
            }
        } else {
            ArrayList ids = this.matchingIds;
            synchronized (tracker.lock) {
                ArrayList metIds = new ArrayList<>();
                for (Object idObj : ids) {
                    String id = (String) idObj;
                    // Only ids the tracker reports as constrained go to onConstraintsMet, so the
                    // list passed may be empty.
                    if (tracker.isConstrained(id)) {
                        Logger.get().debug(Tracker.TAG, "Constraints met for " + id);
                        metIds.add(id);
                    }
                }

                ConstraintListener listener = tracker.listener;
                if (listener != null) {
                    listener.onConstraintsMet(metIds);
                }
            }
        }
    }

}
