// Stand-in for Google's consent (UMP) SDK: shows or hides the form view.
package consent;

import android.view.View;

public final class VisibilityController {
    public final View view;

    public VisibilityController(View view) {
        this.view = view;
    }
}
