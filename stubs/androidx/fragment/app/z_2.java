// Stand-in for AndroidX's StartActivityForResult contract (not served here): the launcher starts the given intent as is.
package androidx.fragment.app;

public final class z_2 {
    public final int kind;

    public z_2(int kind) {
        this.kind = kind;
    }
}
