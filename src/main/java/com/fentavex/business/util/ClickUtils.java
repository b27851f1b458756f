package com.fentavex.business.util;

import android.os.SystemClock;

/**
 * Guards buttons against repeated taps that would send the same request twice.
 */
public class ClickUtils {

    /**
     * Taps closer together than this are dropped.
     */
    private static final long MIN_INTERVAL = 1000;

    private static long lastClickTime = -MIN_INTERVAL;

    private ClickUtils() {
    }

    /**
     * True when at least a second has passed since the last tap that was let through; that tap's
     * time is then recorded. The guard is shared by all buttons, so a tap on one blocks the
     * others for the same second.
     */
    public static synchronized boolean canClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
