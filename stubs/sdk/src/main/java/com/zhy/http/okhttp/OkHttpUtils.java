// Stand-in for the OkHttp helper library's entry point (com.zhy.http.okhttp.OkHttpUtils): builds a
// GET request, runs it through okhttp3 off the main thread and hands the decoded image to a
// BitmapCallback on the main thread.
package com.zhy.http.okhttp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.BitmapCallback;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class OkHttpUtils {

    private static final Object LOCK = new Object();

    private static OkHttpClient client;

    private static Handler mainHandler;

    private OkHttpUtils() {
    }

    /** Starts a GET request. */
    public static GetBuilder get() {
        return new GetBuilder();
    }

    private static OkHttpClient client() {
        synchronized (LOCK) {
            if (client == null) {
                client = new OkHttpClient();
            }
            return client;
        }
    }

    private static void onMainThread(Runnable task) {
        synchronized (LOCK) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(task);
    }

    /** Collects a GET request's URL. */
    public static final class GetBuilder {

        private String url;

        private int id;

        GetBuilder() {
        }

        public GetBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RequestCall build() {
            // This builder has no id setter, so every request carries id 0. The library's builder
            // can set an id, as well as parameters, headers and a tag.
            return new RequestCall(url, id);
        }
    }

    /** A built request, ready to run. */
    public static final class RequestCall {

        private final String url;

        private final int id;

        RequestCall(String url, int id) {
            this.url = url;
            this.id = id;
        }

        /**
         * Runs the request on OkHttp's own threads; callback hears the outcome on the main
         * thread. A URL OkHttp does not accept is reported to onError with a null call.
         */
        public void execute(final BitmapCallback callback) {
            final Request request;
            try {
                request = new Request.Builder().url(url).get().build();
            } catch (IllegalArgumentException | NullPointerException e) {
                final Exception error = new IllegalArgumentException("bad url: " + url, e);
                onMainThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(null, error, id);
                    }
                });
                return;
            }
            client().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    deliverError(call, e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    Bitmap bitmap = null;
                    Exception error = null;
                    ResponseBody body = response.body();
                    try {
                        if (!response.isSuccessful()) {
                            error = new IOException("request failed, response code " + response.code());
                        } else if (body == null) {
                            error = new IOException("response has no body");
                        } else {
                            InputStream in = body.byteStream();
                            bitmap = BitmapFactory.decodeStream(in);
                            // A body that does not decode as an image is treated as an error here.
                            // The library's BitmapCallback passes the null bitmap on to onResponse
                            // instead.
                            if (bitmap == null) {
                                error = new IOException("response body is not an image");
                            }
                        }
                    } catch (RuntimeException e) {
                        error = e;
                    } finally {
                        if (body != null) {
                            body.close();
                        }
                    }
                    if (error != null) {
                        deliverError(call, error);
                    } else {
                        final Bitmap result = bitmap;
                        onMainThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResponse(result, id);
                            }
                        });
                    }
                }

                private void deliverError(final Call call, final Exception e) {
                    onMainThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(call, e, id);
                        }
                    });
                }
            });
        }
    }
}
