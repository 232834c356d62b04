/*
 * Groups an ImageView with its on and off icon values. The icons are boxed Integers, so null is
 * accepted.
 */
package holder;

import android.widget.ImageView;

public final class SwitchStateIcon {
    public final ImageView view;
    public final Integer onIcon;
    public final Integer offIcon;

    public SwitchStateIcon(ImageView view, Integer onIcon, Integer offIcon) {
        this.view = view;
        this.onIcon = onIcon;
        this.offIcon = offIcon;
    }
}
