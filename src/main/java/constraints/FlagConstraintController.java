/*
 * Uses mode to choose which spec field a controller matches and how the tracked value is judged:
 * modes 0, 1 and any other number read a Boolean, while modes 2 and 3 read a NetworkState.
 */
package constraints;

import model.WorkSpec;
import trackers.ConstraintTrackers;
import workconstraints.NetworkState;

import android.os.Build;

public final class FlagConstraintController extends ConstraintController {
    public final int mode;

    public FlagConstraintController(ConstraintTrackers trackers, int mode) {
        super(trackers);
        this.mode = mode;
    }

    @Override
    public final boolean matchesWorkSpec(WorkSpec workSpec) {
        switch (mode) {
            case 0: return workSpec.constraints.requiresCharging;
            case 1: return workSpec.constraints.requiresDeviceIdle;
            case 2: return workSpec.constraints.requiredNetworkType == 2;
            case 3:
                int needed = workSpec.constraints.requiredNetworkType;
                // Type 6 is matched only on Android R (API 30) or later; on older releases only
                // type 3 matches.
                return needed == 3 || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && needed == 6);
            default: return workSpec.constraints.requiresBatteryNotLow;
        }
    }

    @Override
    public final boolean isConstraintMet(Object value) {
        switch (mode) {
            // True here means not satisfied, so a Boolean true gives false and the specs can be
            // reported as met.
            case 0: return !(Boolean) value;
            case 1: return !(Boolean) value;
            case 2:
                NetworkState netState = (NetworkState) value;
                // From Android O (API 26) a connected network must also be validated; before that,
                // being connected is enough.
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? (!netState.connected || !netState.validated)
                        : !netState.connected;
            case 3:
                NetworkState roamingState = (NetworkState) value;
                // Connected and unmetered is the only state that returns false.
                return !roamingState.connected || roamingState.metered;
            default: return !(Boolean) value;
        }
    }
}
