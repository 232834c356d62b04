/*
 * Holds the views of one large screen layout under a root ConstraintLayout. The constructor stores
 * each of its 61 arguments in the final field of the same name and does nothing else, so the
 * caller decides which view lands in which field purely by argument order. Most fields after the
 * RecyclerView follow a repeating pattern of a LinearLayoutCompat, an AppCompatTextView and
 * ImageViews. Fields are declared in the same order as the constructor parameters.
 */
package layoutbinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * All fields are public and final, so each view is set once by the constructor and read directly
 * by callers.
 */
public final class ScreenBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView imageView1;
    public final ImageView imageView2;
    /**
     * The only animation view here; its LottieAnimationView type comes from the Lottie library,
     * unlike the platform and AndroidX types around it.
     */
    public final LottieAnimationView lottieView;
    public final ImageView imageView3;
    public final TextView textView1;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final ImageView imageView6;
    /**
     * Three FrameLayouts are numbered 1 to 3 in declaration order; frameLayout2 and frameLayout3
     * sit either side of the single RecyclerView.
     */
    public final FrameLayout frameLayout1;
    public final ImageView imageView7;
    public final ImageView imageView8;
    public final LinearLayoutCompat linearLayout1;
    /**
     * The AppCompat image and text views keep their own numbering, separate from the plain
     * ImageView counter, so appCompatImageView1 follows imageView8 in order.
     */
    public final AppCompatImageView appCompatImageView1;
    public final AppCompatTextView appCompatTextView1;
    public final AppCompatImageView appCompatImageView2;
    public final AppCompatImageView appCompatImageView3;
    public final FrameLayout frameLayout2;
    public final RecyclerView recyclerView;
    public final FrameLayout frameLayout3;
    public final ImageView imageView9;
    public final ImageView imageView10;
    /**
     * linearLayout2 starts a group of one ImageView, an AppCompatTextView and five more
     * ImageViews, unlike the four-field groups that begin at linearLayout3.
     */
    public final LinearLayoutCompat linearLayout2;
    public final ImageView imageView11;
    public final AppCompatTextView appCompatTextView2;
    public final ImageView imageView12;
    public final ImageView imageView13;
    public final ImageView imageView14;
    public final ImageView imageView15;
    public final ImageView imageView16;
    /**
     * From here each LinearLayoutCompat is followed by the AppCompatTextView with the same number
     * and two ImageViews, through linearLayout9; for example linearLayout5 goes with
     * appCompatTextView5, imageView21 and imageView22.
     */
    public final LinearLayoutCompat linearLayout3;
    public final AppCompatTextView appCompatTextView3;
    public final ImageView imageView17;
    public final ImageView imageView18;
    public final LinearLayoutCompat linearLayout4;
    public final AppCompatTextView appCompatTextView4;
    public final ImageView imageView19;
    public final ImageView imageView20;
    public final LinearLayoutCompat linearLayout5;
    public final AppCompatTextView appCompatTextView5;
    public final ImageView imageView21;
    public final ImageView imageView22;
    public final LinearLayoutCompat linearLayout6;
    public final AppCompatTextView appCompatTextView6;
    public final ImageView imageView23;
    public final ImageView imageView24;
    public final LinearLayoutCompat linearLayout7;
    public final AppCompatTextView appCompatTextView7;
    public final ImageView imageView25;
    public final ImageView imageView26;
    public final LinearLayoutCompat linearLayout8;
    public final AppCompatTextView appCompatTextView8;
    public final ImageView imageView27;
    public final ImageView imageView28;
    public final LinearLayoutCompat linearLayout9;
    public final AppCompatTextView appCompatTextView9;
    public final ImageView imageView29;
    public final ImageView imageView30;
    /**
     * The last group has only one ImageView, imageView31, which is also the last field and the
     * last constructor parameter.
     */
    public final LinearLayoutCompat linearLayout10;
    public final AppCompatTextView appCompatTextView10;
    public final ImageView imageView31;

    /**
     * Parameters run in the same order as the fields and each is assigned once, unchanged. Many
     * neighbouring parameters share a type, such as runs of ImageView, so passing two of them
     * swapped still compiles and only shows up as the wrong view in a field; keep every call site
     * in step with this order when the layout changes.
     */
    public ScreenBinding(ConstraintLayout rootLayout, ImageView imageView1, ImageView imageView2, LottieAnimationView lottieView, ImageView imageView3, TextView textView1, ImageView imageView4, ImageView imageView5, ImageView imageView6, FrameLayout frameLayout1, ImageView imageView7, ImageView imageView8, LinearLayoutCompat linearLayout1, AppCompatImageView appCompatImageView1, AppCompatTextView appCompatTextView1, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, FrameLayout frameLayout2, RecyclerView recyclerView, FrameLayout frameLayout3, ImageView imageView9, ImageView imageView10, LinearLayoutCompat linearLayout2, ImageView imageView11, AppCompatTextView appCompatTextView2, ImageView imageView12, ImageView imageView13, ImageView imageView14, ImageView imageView15, ImageView imageView16, LinearLayoutCompat linearLayout3, AppCompatTextView appCompatTextView3, ImageView imageView17, ImageView imageView18, LinearLayoutCompat linearLayout4, AppCompatTextView appCompatTextView4, ImageView imageView19, ImageView imageView20, LinearLayoutCompat linearLayout5, AppCompatTextView appCompatTextView5, ImageView imageView21, ImageView imageView22, LinearLayoutCompat linearLayout6, AppCompatTextView appCompatTextView6, ImageView imageView23, ImageView imageView24, LinearLayoutCompat linearLayout7, AppCompatTextView appCompatTextView7, ImageView imageView25, ImageView imageView26, LinearLayoutCompat linearLayout8, AppCompatTextView appCompatTextView8, ImageView imageView27, ImageView imageView28, LinearLayoutCompat linearLayout9, AppCompatTextView appCompatTextView9, ImageView imageView29, ImageView imageView30, LinearLayoutCompat linearLayout10, AppCompatTextView appCompatTextView10, ImageView imageView31) {
        this.rootLayout = rootLayout;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.lottieView = lottieView;
        this.imageView3 = imageView3;
        this.textView1 = textView1;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.frameLayout1 = frameLayout1;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.linearLayout1 = linearLayout1;
        this.appCompatImageView1 = appCompatImageView1;
        this.appCompatTextView1 = appCompatTextView1;
        this.appCompatImageView2 = appCompatImageView2;
        this.appCompatImageView3 = appCompatImageView3;
        this.frameLayout2 = frameLayout2;
        this.recyclerView = recyclerView;
        this.frameLayout3 = frameLayout3;
        this.imageView9 = imageView9;
        this.imageView10 = imageView10;
        this.linearLayout2 = linearLayout2;
        this.imageView11 = imageView11;
        this.appCompatTextView2 = appCompatTextView2;
        this.imageView12 = imageView12;
        this.imageView13 = imageView13;
        this.imageView14 = imageView14;
        this.imageView15 = imageView15;
        this.imageView16 = imageView16;
        this.linearLayout3 = linearLayout3;
        this.appCompatTextView3 = appCompatTextView3;
        this.imageView17 = imageView17;
        this.imageView18 = imageView18;
        this.linearLayout4 = linearLayout4;
        this.appCompatTextView4 = appCompatTextView4;
        this.imageView19 = imageView19;
        this.imageView20 = imageView20;
        this.linearLayout5 = linearLayout5;
        this.appCompatTextView5 = appCompatTextView5;
        this.imageView21 = imageView21;
        this.imageView22 = imageView22;
        this.linearLayout6 = linearLayout6;
        this.appCompatTextView6 = appCompatTextView6;
        this.imageView23 = imageView23;
        this.imageView24 = imageView24;
        this.linearLayout7 = linearLayout7;
        this.appCompatTextView7 = appCompatTextView7;
        this.imageView25 = imageView25;
        this.imageView26 = imageView26;
        this.linearLayout8 = linearLayout8;
        this.appCompatTextView8 = appCompatTextView8;
        this.imageView27 = imageView27;
        this.imageView28 = imageView28;
        this.linearLayout9 = linearLayout9;
        this.appCompatTextView9 = appCompatTextView9;
        this.imageView29 = imageView29;
        this.imageView30 = imageView30;
        this.linearLayout10 = linearLayout10;
        this.appCompatTextView10 = appCompatTextView10;
        this.imageView31 = imageView31;
    }

}
