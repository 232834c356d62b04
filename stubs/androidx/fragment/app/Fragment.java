// Stand-in for AndroidX's Fragment (not served here): only a back-callback owner type.
package androidx.fragment.app;

public class Fragment {
}
