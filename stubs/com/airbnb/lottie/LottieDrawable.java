// Stand-in for Lottie's LottieDrawable: only whether the animation runs.
package com.airbnb.lottie;

public class LottieDrawable {
    public boolean running;

    public void pauseAnimation() {
        running = false;
    }
}
