// Stand-in for AndroidX's ActivityResult (not served here): m is the result code.
package androidx.activity.result;

public final class a_2 {
    public final int m;

    public a_2(int resultCode) {
        this.m = resultCode;
    }
}
