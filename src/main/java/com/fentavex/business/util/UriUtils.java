package com.fentavex.business.util;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Turns what a gallery or file picker returns (the Intent of onActivityResult) into a file path
 * the app can open. Handles file:// Uris, document Uris of the external storage, downloads and
 * media providers (API 19+), and other content:// Uris through their _data column. When no path
 * can be found, e.g. for a cloud provider, the content is copied into the app's cache directory
 * and that copy's path is returned.
 */
public class UriUtils {

    private static final String EXTERNAL_STORAGE_DOCUMENTS = "com.android.externalstorage.documents";
    private static final String DOWNLOADS_DOCUMENTS = "com.android.providers.downloads.documents";
    private static final String MEDIA_DOCUMENTS = "com.android.providers.media.documents";

    private UriUtils() {
    }

    /**
     * Path of the image picked with data; an empty string (never null) when data carries no Uri
     * or nothing can be read from it, so new File(result) is safe and simply does not exist.
     */
    public static String getImagePathFromUri(Context context, Intent data) {
        return getPathFromIntent(context, data, ".jpg");
    }

    /**
     * Path of the video picked with data; an empty string when it cannot be found, as for
     * getImagePathFromUri.
     */
    public static String getVideoPathFromUri(Context context, Intent data) {
        return getPathFromIntent(context, data, ".mp4");
    }

    /**
     * True when path names an existing file that decodes as an image (its header gives a width
     * and a height); the pixels are not loaded. A file that merely ends in .jpg but holds
     * something else is refused.
     */
    public static boolean isImageFile(String path) {
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outWidth > 0 && options.outHeight > 0;
    }

    private static String getPathFromIntent(Context context, Intent data, String copySuffix) {
        if (data == null || data.getData() == null) {
            return "";
        }
        Uri uri = data.getData();
        String path = getPath(context, uri);
        if (!TextUtils.isEmpty(path) && new File(path).isFile()) {
            return path;
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String copy = copyToCache(context, uri, copySuffix);
            if (copy != null) {
                return copy;
            }
        }
        return path == null ? "" : path;
    }

    private static String getPath(Context context, Uri uri) {
        String scheme = uri.getScheme();
        if ("file".equalsIgnoreCase(scheme)) {
            return uri.getPath();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            return getDocumentPath(context, uri);
        }
        if ("content".equalsIgnoreCase(scheme)) {
            return getDataColumn(context, uri, null, null);
        }
        return null;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static String getDocumentPath(Context context, Uri uri) {
        String docId = DocumentsContract.getDocumentId(uri);
        String authority = uri.getAuthority();
        if (EXTERNAL_STORAGE_DOCUMENTS.equals(authority)) {
            // "primary:DCIM/Camera/a.jpg"; other volumes have no public path.
            String[] split = docId.split(":", 2);
            if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                return Environment.getExternalStorageDirectory() + File.separator + split[1];
            }
        } else if (DOWNLOADS_DOCUMENTS.equals(authority)) {
            // Either "raw:/storage/.../a.jpg" or the numeric id of the download.
            if (docId.startsWith("raw:")) {
                return docId.substring(4);
            }
            try {
                Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                return getDataColumn(context, contentUri, null, null);
            } catch (RuntimeException e) {
                return null;
            }
        } else if (MEDIA_DOCUMENTS.equals(authority)) {
            // "image:1234", "video:1234" or "audio:1234".
            String[] split = docId.split(":", 2);
            if (split.length < 2) {
                return null;
            }
            Uri contentUri;
            if ("image".equals(split[0])) {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else if ("video".equals(split[0])) {
                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            } else if ("audio".equals(split[0])) {
                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            } else {
                return null;
            }
            return getDataColumn(context, contentUri, MediaStore.MediaColumns._ID + "=?", new String[]{split[1]});
        }
        return getDataColumn(context, uri, null, null);
    }

    /**
     * The _data column of the first row the query returns, or null.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                    selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            // the provider has no _data column or refuses the query
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Copies the content behind uri to a new file in the cache directory; null when it cannot be
     * read or written.
     */
    private static String copyToCache(Context context, Uri uri, String suffix) {
        File file = new File(context.getCacheDir(), "picked_" + UUID.randomUUID().toString() + suffix);
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            file.delete();
            return null;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
