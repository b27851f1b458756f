/*
 * Request body that streams a file into an OkHttp sink in 2048-byte chunks and guesses its media
 * type from the file name. It posts progress updates to the main thread through a Handler, where
 * an optional ProgressListener receives them.
 */
package com.fentavex.business.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLConnection;

public class ProgressRequestBody extends RequestBody {
    private File file;
    private ProgressListener listener;
    private Handler handler;

    public ProgressRequestBody(File file, ProgressListener listener) {
        this.file = file;
        this.listener = listener;
        // Bound to the main looper so listener callbacks run on the UI thread, whatever thread
        // writes the body.
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public MediaType contentType() {
        if (file == null) {
            return MediaType.parse("application/octet-stream");
        } else {
            // Looks the type up by file extension; an unknown extension gives null and falls back
            // to application/octet-stream.
            String type = URLConnection.getFileNameMap().getContentTypeFor(file.getName());
            if (TextUtils.isEmpty(type))
                type = "application/octet-stream";

            return MediaType.parse(type);
        }
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long fileLen = file.length();
        int readLen;
        byte[] buf = new byte[2048];

        FileInputStream is = new FileInputStream(file);
        long readSoFar = 0;
        try {
            while ((readLen = is.read(buf)) != -1) {
                // Progress is posted before the chunk is counted, so a 5000-byte file reports 0,
                // 2048 and 4096 of 5000.
                handler.post(new ProgressNotifier(readSoFar, fileLen));
                readSoFar += readLen;
                sink.write(buf, 0, readLen);
            }
        } finally {
            // The stream is closed even if a write fails; the sink is left to its caller.
            is.close();
        }
    }

    private class ProgressNotifier implements Runnable {
        private long totalBytes;
        private long bytesDone;

        public ProgressNotifier(long bytesDone, long totalBytes) {
            this.bytesDone = bytesDone;
            this.totalBytes = totalBytes;
        }

        @Override
        public void run() {
            if (listener != null)
                listener.onProgress(bytesDone, totalBytes);
        }
    }

    public interface ProgressListener<T> {
        void onProgress(long bytesDone, long totalBytes);
    }
}
