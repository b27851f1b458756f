package com.fentavex.business.util;

import android.content.Context;

/**
 * Converts density-independent sizes into pixels for the current screen.
 */
public class DisplayUtils {

    private DisplayUtils() {
    }

    /**
     * dp in pixels, rounded to the nearest whole pixel: 5 dp on a density 3 screen gives 15.
     */
    public static int dpToPx(Context context, float dp) {
        return scaleToInt(dp, getScreenDensity(context));
    }

    /**
     * The logical density of the display, 1.0 on a 160 dpi screen, 2.0 on 320 dpi and so on.
     */
    public static float getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * value times density, rounded half up: (18, 1.5) gives 27 and (17, 1.5) gives 26.
     */
    public static int scaleToInt(float value, float density) {
        return (int) (value * density + 0.5f);
    }
}
