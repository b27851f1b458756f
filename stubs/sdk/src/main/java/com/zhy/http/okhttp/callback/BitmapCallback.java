// Stand-in for the OkHttp helper library's bitmap callback (com.zhy.http.okhttp.callback.BitmapCallback):
// told, on the main thread, either the decoded image of a request or why there is none.
package com.zhy.http.okhttp.callback;

import android.graphics.Bitmap;

import okhttp3.Call;

public abstract class BitmapCallback {

    /**
     * The request failed: no connection, an HTTP error status, a body that is not an image, or a
     * URL OkHttp does not accept (then call is null). id is the request's id.
     */
    public abstract void onError(Call call, Exception e, int id);

    /** The request's body decoded as an image. id is the request's id. */
    public abstract void onResponse(Bitmap response, int id);
}
