package com.fentavex.business.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppVersionUtils {

    private AppVersionUtils() {
    }

    /**
     * versionName of the installed app, e.g. "1.2.0"; an empty string when the package manager
     * does not know the app or the manifest sets no versionName.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
