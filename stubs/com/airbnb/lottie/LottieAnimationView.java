// Stand-in for Lottie's LottieAnimationView: a plain grey box that records play/stop (no animation engine).
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {

    public boolean autoPlay;
    public final LottieDrawable lottieDrawable = new LottieDrawable();

    public LottieAnimationView(Context context) {
        super(context);
        setBackgroundColor(0xFFCCCCCC);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFCCCCCC);
    }

    public void playAnimation() {
        autoPlay = true;
        lottieDrawable.running = true;
    }
}
