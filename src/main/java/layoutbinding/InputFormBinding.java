/*
 * Holds the views of one input form: a root ConstraintLayout, an edit text, two image views and
 * two buttons. The constructor only stores each argument in its final field, so the object adds no
 * behaviour and the caller supplies every view.
 */
package layoutbinding;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class InputFormBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatEditText editText;
    public final ImageView icon;
    public final AppCompatButton positiveButton;
    public final AppCompatImageView actionIcon;
    public final AppCompatButton negativeButton;

    /**
     * Arguments are assigned unchanged; positiveButton and negativeButton share a type, so passing
     * them swapped still compiles.
     */
    public InputFormBinding(ConstraintLayout rootLayout, AppCompatEditText editText, ImageView icon, AppCompatButton positiveButton, AppCompatImageView actionIcon, AppCompatButton negativeButton) {
        this.rootLayout = rootLayout;
        this.editText = editText;
        this.icon = icon;
        this.positiveButton = positiveButton;
        this.actionIcon = actionIcon;
        this.negativeButton = negativeButton;
    }

}
