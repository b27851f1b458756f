package com.fentavex.business.util;

import android.util.Base64;

/**
 * Base64 between bytes and text.
 */
public class CryptoUtils {

    /**
     * One line, with no line breaks, so the text can go into a form field as is.
     */
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * Accepts text with or without line breaks; throws IllegalArgumentException on bad Base64.
     */
    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
