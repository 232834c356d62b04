/*
 * Watches specs whose requiredNetworkType is 4 and treats a NetworkState as satisfying them only
 * when it is connected and notRoaming is true.
 */
package constraints;

import model.WorkSpec;
import trackers.ConstraintTrackers;
import workconstraints.NetworkState;

import logging.Logger;

public final class NetworkNotRoamingController extends ConstraintController {
    public NetworkNotRoamingController(ConstraintTrackers trackers) {
        super(trackers);
    }

    @Override
    public final boolean matchesWorkSpec(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == 4;
    }

    @Override
    public final boolean isConstraintMet(Object value) {
        NetworkState state = (NetworkState) value;
        // Example: connected with notRoaming false returns true, so those specs are reported as
        // not met.
        return !state.connected || !state.notRoaming;
    }

    static {
        Logger.tagWithPrefix("NetworkNotRoamingCtrlr");
    }
}
