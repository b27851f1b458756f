/*
 * Reports whether any of a set of runtime permissions is denied, checked through ContextCompat
 * against the application context.
 */
package com.fentavex.business.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionChecker {
    private final Context context;

    public PermissionChecker(Context context) {
        this.context = context.getApplicationContext();
    }

    private boolean isPermissionDenied(String permissionName) {
        return android.support.v4.content.ContextCompat.checkSelfPermission(context,
                permissionName) == PackageManager.PERMISSION_DENIED;
    }

    /**
     * Stops at the first denied permission and returns true; an empty argument list returns false.
     */
    public boolean lacksAnyPermission(String... permissionNames) {
        for (String permission : permissionNames) {
            if (isPermissionDenied(permission))
                return true;
        }
        return false;
    }
}
