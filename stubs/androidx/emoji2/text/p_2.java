// Stand-in (R8-renamed) for the error a FormLoadFailureListener receives; the stand-ins never fail, nothing reads it.
package androidx.emoji2.text;

public final class p_2 {
}
