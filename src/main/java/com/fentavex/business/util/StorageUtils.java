package com.fentavex.business.util;

import android.content.Context;
import android.os.Environment;

import com.fentavex.business.App;

import java.io.File;

/**
 * The app's scratch directory for camera captures, crops and downloaded images that are only
 * needed until they have been uploaded. It lies in the app's own external files area
 * (Android/data/&lt;package&gt;/files/temp), which needs no storage permission from API 19 and
 * is removed with the app; without external storage it falls back to the internal files area.
 */
public class StorageUtils {

    private static final String DIR_NAME = "temp";

    private StorageUtils() {
    }

    /**
     * Absolute path of the scratch directory ending with a separator, so callers append a file
     * name: getAppStorageDir() + "a.jpg". The directory is created when missing. Reads
     * App.instance, so it must not run before the app was created.
     */
    public static String getAppStorageDir() {
        return getDir().getAbsolutePath() + File.separator;
    }

    /**
     * Deletes everything in the scratch directory, subdirectories included; the directory itself
     * stays. Files that cannot be deleted are skipped.
     */
    public static void clearAppStorage() {
        File[] children = getDir().listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            FileUtils.deleteFiles(child.getAbsolutePath());
        }
    }

    private static File getDir() {
        Context context = App.instance;
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalFilesDir(DIR_NAME);
        }
        if (dir == null) {
            dir = new File(context.getFilesDir(), DIR_NAME);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
