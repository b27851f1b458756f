package com.fentavex.business.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Writes bitmaps as JPEG files into a subdirectory of the app's scratch directory
 * (StorageUtils.getAppStorageDir()), so StorageUtils.clearAppStorage() removes them again.
 */
public class ImageSaver {

    private static final int JPEG_QUALITY = 100;

    /**
     * Subdirectories of the scratch directory.
     */
    public enum ImageSaveDir {
        /**
         * Images downloaded from the server, e.g. a commodity's pictures before it is edited.
         */
        RECEIVER("receiver");

        private final String dirName;

        ImageSaveDir(String dirName) {
            this.dirName = dirName;
        }
    }

    private ImageSaver() {
    }

    /**
     * Saves bitmap under a new random name, e.g. .../temp/receiver/3f2a….jpg, and returns the
     * absolute path of the file; null when bitmap is null or the file cannot be written.
     * context is not needed to find the directory.
     */
    public static String saveBitmap(Context context, Bitmap bitmap, ImageSaveDir dir) {
        if (bitmap == null) {
            return null;
        }
        File folder = new File(StorageUtils.getAppStorageDir() + dir.dirName);
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        File file = new File(folder, UUID.randomUUID().toString() + ".jpg");
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)) {
                out.close();
                out = null;
                file.delete();
                return null;
            }
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            file.delete();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
