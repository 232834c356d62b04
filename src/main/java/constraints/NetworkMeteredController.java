/*
 * Watches specs whose requiredNetworkType is 5 and judges a NetworkState: from API 26 only a
 * connected, metered network satisfies them, while older releases log a debug message and check
 * only the connection.
 */
package constraints;

import model.WorkSpec;
import trackers.ConstraintTrackers;
import workconstraints.NetworkState;

import android.os.Build;

import logging.Logger;

public final class NetworkMeteredController extends ConstraintController {
    /**
     * Debug tag for the pre-API-26 message in isConstraintMet.
     */
    public static final String TAG = Logger.tagWithPrefix("NetworkMeteredCtrlr");

    public NetworkMeteredController(ConstraintTrackers trackers) {
        super(trackers);
    }

    @Override
    public final boolean matchesWorkSpec(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == 5;
    }

    @Override
    public final boolean isConstraintMet(Object value) {
        NetworkState state = (NetworkState) value;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Logger.get().debug(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.", new Throwable[0]);
            return !state.connected;
        }
        return !state.connected || !state.metered;
    }
}
