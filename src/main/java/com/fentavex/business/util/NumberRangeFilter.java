package com.fentavex.business.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps the text of a field a whole number between min and max, both included. An edit whose
 * result would be out of range or not a number is refused and the text stays as it was. An empty
 * field is allowed, so the user can clear it before typing a new number.
 */
public class NumberRangeFilter implements InputFilter {
    private final int min;
    private final int max;

    public NumberRangeFilter(int min, int max) {
        // Accepts the bounds in either order.
        this.min = Math.min(min, max);
        this.max = Math.max(min, max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        try {
            long value = Long.parseLong(result);
            if (value >= min && value <= max) {
                return null;
            }
        } catch (NumberFormatException e) {
            // not a whole number, or too long for a long: refused below
        }
        // Refuse: keep the replaced part of dest, insert nothing.
        return dest.subSequence(dstart, dend);
    }
}
