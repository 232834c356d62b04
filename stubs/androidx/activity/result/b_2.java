// Stand-in for AndroidX's ActivityResultCallback (not served here): h receives the a_2 result.
package androidx.activity.result;

public interface b_2 {
    void h(Object result);
}
