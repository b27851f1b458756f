package com.fentavex.business.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Payment password field of six boxes, filled from a Keyboard rather than the soft keyboard.
 * Each entered digit shows as a dot in the next box. When the sixth digit is entered the
 * OnInputFinishedListener gets the whole password.
 */
public class PayEditText extends LinearLayout {

    /**
     * Called once the sixth digit has been entered, with all six digits.
     */
    public interface OnInputFinishedListener {
        void onInputFinished(String result);
    }

    private static final int LENGTH = 6;
    private static final String DOT = "●";
    private static final int COLOR_BORDER = Color.parseColor("#CCCCCC");
    private static final int COLOR_TEXT = Color.parseColor("#333333");

    private final TextView[] boxes = new TextView[LENGTH];
    private final StringBuilder digits = new StringBuilder();
    private OnInputFinishedListener listener;

    public PayEditText(Context context) {
        this(context, null);
    }

    public PayEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        float density = getResources().getDisplayMetrics().density;
        int line = Math.max(1, Math.round(density));

        GradientDrawable frame = new GradientDrawable();
        frame.setColor(Color.WHITE);
        frame.setStroke(line, COLOR_BORDER);
        frame.setCornerRadius(4 * density);
        setBackgroundDrawable(frame);
        setPadding(line, line, line, line);

        GradientDrawable divider = new GradientDrawable();
        divider.setColor(COLOR_BORDER);
        divider.setSize(line, 1);
        setDividerDrawable(divider);
        setShowDividers(SHOW_DIVIDER_MIDDLE);

        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(COLOR_TEXT);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            addView(box, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            boxes[i] = box;
        }
    }

    /**
     * Enters value, a single digit "0" to "9"; anything else, or a digit after the sixth, is
     * ignored. The sixth digit calls the OnInputFinishedListener.
     */
    public void add(String value) {
        if (value == null || value.length() != 1 || !Character.isDigit(value.charAt(0))
                || digits.length() >= LENGTH) {
            return;
        }
        digits.append(value);
        boxes[digits.length() - 1].setText(DOT);
        if (digits.length() == LENGTH && listener != null) {
            listener.onInputFinished(digits.toString());
        }
    }

    /**
     * Same as add.
     */
    public void appendDigit(String value) {
        add(value);
    }

    /**
     * Removes the last digit entered; does nothing when the field is empty.
     */
    public void delete() {
        if (digits.length() == 0) {
            return;
        }
        boxes[digits.length() - 1].setText("");
        digits.deleteCharAt(digits.length() - 1);
    }

    /**
     * Same as delete.
     */
    public void deleteDigit() {
        delete();
    }

    /**
     * The digits entered so far, "" to six digits.
     */
    public String getText() {
        return digits.toString();
    }

    public void setOnInputFinishedListener(OnInputFinishedListener listener) {
        this.listener = listener;
    }
}
