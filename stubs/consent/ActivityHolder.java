// Stand-in for Google's consent (UMP) SDK: the activity a form is shown over.
package consent;

import android.app.Activity;

public final class ActivityHolder {
    public Activity activity;
}
