// Stand-in for AndroidX WorkManager (not served here): receives the work ids whose constraint is met or not met.
package workconstraints;

import java.util.List;

public interface ConstraintListener {
    void onConstraintsMet(List<String> ids);

    void onConstraintsNotMet(List<String> ids);
}
