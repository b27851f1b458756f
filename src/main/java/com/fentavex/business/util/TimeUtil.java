package com.fentavex.business.util;

/**
 * Time text conversion used by bindings.
 */
public class TimeUtil {

    private TimeUtil() {
    }

    /**
     * Rewrites time from fromPattern to toPattern, as DateUtils.formatDate(time, from, to): null
     * or text that does not parse comes back unchanged.
     */
    public static String reformat(String time, String fromPattern, String toPattern) {
        return DateUtils.formatDate(time, fromPattern, toPattern);
    }
}
