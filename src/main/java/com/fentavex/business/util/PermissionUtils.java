/*
 * Static helpers for runtime permissions that only request or check on API 23 (Marshmallow) and
 * later, where permissions are granted at run time.
 */
package com.fentavex.business.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

public class PermissionUtils {
    @TargetApi(Build.VERSION_CODES.M)
    public static void requestPermissions(Activity activity, int requestCode, String[] permissions) {
        if (isMarshmallow())
            activity.requestPermissions(permissions, requestCode);
    }

    private static boolean isMarshmallow() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M;
    }

    public static boolean hasPermission(Activity activity, String permission) {
        // Below API 23 this is always true, since permissions are granted at install; the || keeps
        // the API 23 call off older devices.
        return !isMarshmallow() || checkPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private static int checkPermission(Activity activity, String permission) {
        return activity.checkSelfPermission(permission);
    }
}
