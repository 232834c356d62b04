// Stand-in for AndroidX's ActivityResultCallback (not served here): receives the ActivityResult.
package androidx.activity.result;

public interface ActivityResultCallback {
    void onActivityResult(Object result);
}
