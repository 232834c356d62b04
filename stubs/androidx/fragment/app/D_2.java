// Stand-in for an AndroidX Fragment (not served here): only a back-callback owner type.
package androidx.fragment.app;

public class D_2 {
}
