// Stand-in for AndroidX's ActivityResultContracts (not served here): with StartActivityForResult the launcher starts the
// given intent as is.
package androidx.activity.result.contract;

public final class ActivityResultContracts {
    public static final class StartActivityForResult {
    }
}
