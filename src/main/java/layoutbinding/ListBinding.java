/*
 * Holds the views of one list layout: a root ConstraintLayout, an image, a text view, two Lottie
 * animation views, two buttons and two RecyclerViews. The constructor only stores its arguments
 * and adds no behaviour.
 */
package layoutbinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public final class ListBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView imageView1;
    public final LottieAnimationView lottieView1;
    public final TextView textView;
    public final AppCompatButton button1;
    public final RecyclerView recyclerView1;
    public final AppCompatButton button2;
    public final RecyclerView recyclerView2;
    public final LottieAnimationView lottieView2;

    /**
     * Each argument goes unchanged into the field of the same name. The pairs lottieView1 and
     * lottieView2, button1 and button2, and recyclerView1 and recyclerView2 share types, so
     * passing either pair swapped still compiles and only shows as the wrong view in a field.
     */
    public ListBinding(ConstraintLayout rootLayout, ImageView imageView1, LottieAnimationView lottieView1, TextView textView, AppCompatButton button1, RecyclerView recyclerView1, AppCompatButton button2, RecyclerView recyclerView2, LottieAnimationView lottieView2) {
        this.rootLayout = rootLayout;
        this.imageView1 = imageView1;
        this.lottieView1 = lottieView1;
        this.textView = textView;
        this.button1 = button1;
        this.recyclerView1 = recyclerView1;
        this.button2 = button2;
        this.recyclerView2 = recyclerView2;
        this.lottieView2 = lottieView2;
    }

}
