// Stand-in for AndroidX transition code (not served here): a transition.
package transitions;

public class TransitionEffect {
}
