package compat;

import android.app.Activity;
import android.content.Context;

/**
 * Runtime permissions: check returns 0 when granted, and request asks the user.
 */
public final class PermissionChecker {
    public static int check(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static void request(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
