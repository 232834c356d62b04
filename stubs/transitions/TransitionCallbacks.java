// Stand-in for AndroidX transition code (not served here): a transition's listener.
package transitions;

public interface TransitionCallbacks {
    void onStart(TransitionEffect transition);

    void onEnd(TransitionEffect transition);

    void onCancel(TransitionEffect transition);

    void onPause();

    void onResume();
}
