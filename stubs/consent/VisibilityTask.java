// Stand-in for Google's consent (UMP) SDK: a task that shows the form view (kind 0, the only one used).
package consent;

import android.view.View;

public final class VisibilityTask implements Runnable {
    public final VisibilityController controller;
    public final int kind;

    public VisibilityTask(VisibilityController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        controller.view.setVisibility(View.VISIBLE);
    }
}
