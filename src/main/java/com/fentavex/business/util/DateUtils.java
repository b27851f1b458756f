package com.fentavex.business.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text helpers. Times are epoch millis; patterns are SimpleDateFormat patterns and use the
 * device time zone.
 */
public class DateUtils {

    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm";

    private DateUtils() {
    }

    /**
     * format("yyyy-MM-dd HH:mm", 0) gives the epoch in the device zone, e.g. "1970-01-01 08:00"
     * in UTC+8.
     */
    public static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Same as format(pattern, millis).
     */
    public static String formatDate(String pattern, long millis) {
        return format(pattern, millis);
    }

    /**
     * Rewrites time from fromPattern to toPattern: ("2024-03-05 14:30:59", "yyyy-MM-dd HH:mm:ss",
     * "yyyy-MM-dd HH:mm") gives "2024-03-05 14:30". Null or text that does not parse is returned
     * unchanged.
     */
    public static String formatDate(String time, String fromPattern, String toPattern) {
        if (time == null) {
            return null;
        }
        try {
            Date date = new SimpleDateFormat(fromPattern, Locale.getDefault()).parse(time);
            return new SimpleDateFormat(toPattern, Locale.getDefault()).format(date);
        } catch (ParseException e) {
            return time;
        }
    }

    /**
     * millis as "yyyy-MM-dd HH:mm".
     */
    public static String formatTime(long millis) {
        return format(TIME_PATTERN, millis);
    }

    /**
     * Parses text with pattern into epoch millis. Throws IllegalArgumentException when text is
     * null or does not match, so a caller can fall back inside a catch.
     */
    public static long parse(String pattern, String text) {
        if (text == null) {
            throw new IllegalArgumentException("no date to parse");
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException("\"" + text + "\" does not match " + pattern, e);
        }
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
        try {
            return formatTime(Long.parseLong(timestamp.trim()));
        } catch (NumberFormatException e) {
            return timestamp;
        }
    }
}
