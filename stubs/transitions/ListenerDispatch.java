// Stand-in for AndroidX transition code (not served here): hands one event to a listener.
package transitions;

public interface ListenerDispatch {
    void dispatch(TransitionCallbacks target, TransitionEffect source);
}
