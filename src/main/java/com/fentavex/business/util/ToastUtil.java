/*
 * Shows a text message as a toast; the two-argument show passes Toast.LENGTH_SHORT to the
 * three-argument one.
 */
package com.fentavex.business.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    /**
     * duration goes straight to Toast.makeText, normally Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
     */
    public static void show(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    public static void show(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }
}
