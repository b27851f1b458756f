package com.fentavex.business.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats timestamps that arrive as text.
 */
public class DateUtils2 {

    private static final String PATTERN = "yyyy-MM-dd HH:mm";

    private DateUtils2() {
    }

    /**
     * Epoch millis as text, e.g. "1709620200000", shown as "yyyy-MM-dd HH:mm" in the device zone
     * ("2024-03-05 14:30" in UTC+8). null, "" and "null" give an empty string; other text that is
     * not a whole number is returned unchanged.
     */
    public static String formatTimestamp(String timestamp) {
        if (TextUtils.isEmpty(timestamp) || "null".equals(timestamp)) {
            return "";
        }
        long millis;
        try {
            millis = Long.parseLong(timestamp.trim());
        } catch (NumberFormatException e) {
            return timestamp;
        }
        return new SimpleDateFormat(PATTERN, Locale.getDefault()).format(new Date(millis));
    }
}
