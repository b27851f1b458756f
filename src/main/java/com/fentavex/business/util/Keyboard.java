package com.fentavex.business.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * On-screen keypad for entering a payment password, laid out in rows of three keys, e.g. the keys
 * {"1", …, "9", "&lt;&lt;", "0", "完成"} give four rows: 1 2 3 / 4 5 6 / 7 8 9 / &lt;&lt; 0 完成.
 * The keys are built in code by setKeyboardKeys; a tap reports the key's index and text to the
 * OnClickKeyboardListener. The keypad itself does not interpret the keys.
 */
public class Keyboard extends LinearLayout {

    /**
     * Tap on a key: position is the key's index in the array given to setKeyboardKeys and value
     * its text.
     */
    public interface OnClickKeyboardListener {
        void onKeyClick(int position, String value);
    }

    private static final int COLUMNS = 3;
    private static final int KEY_HEIGHT_DP = 54;
    private static final int GAP_PX = 1;
    private static final int COLOR_GAP = Color.parseColor("#E0E0E0");
    private static final int COLOR_KEY = Color.WHITE;
    private static final int COLOR_KEY_PRESSED = Color.parseColor("#D5D5D5");
    private static final int COLOR_TEXT = Color.parseColor("#333333");

    private OnClickKeyboardListener listener;

    public Keyboard(Context context) {
        this(context, null);
    }

    public Keyboard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Keyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setBackgroundColor(COLOR_GAP);
    }

    /**
     * Replaces the keys with one key per entry of keys, three to a row; a short last row is
     * padded with empty space. Keys of one character show in a large font, longer ones (such as
     * "完成") smaller.
     */
    public void setKeyboardKeys(String[] keys) {
        removeAllViews();
        if (keys == null) {
            return;
        }
        int keyHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, KEY_HEIGHT_DP,
                getResources().getDisplayMetrics());
        LinearLayout row = null;
        for (int i = 0; i < keys.length; i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, keyHeight);
                rowParams.topMargin = GAP_PX;
                addView(row, rowParams);
            }
            row.addView(createKey(i, keys[i]), keyParams(i % COLUMNS));
        }
        int rest = keys.length % COLUMNS;
        for (int column = rest; rest != 0 && column < COLUMNS; column++) {
            View filler = new View(getContext());
            filler.setBackgroundColor(COLOR_KEY);
            row.addView(filler, keyParams(column));
        }
    }

    public void setOnClickKeyboardListener(OnClickKeyboardListener listener) {
        this.listener = listener;
    }

    private LayoutParams keyParams(int column) {
        LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        if (column > 0) {
            params.leftMargin = GAP_PX;
        }
        return params;
    }

    private TextView createKey(final int position, final String value) {
        TextView key = new TextView(getContext());
        key.setText(value);
        key.setGravity(Gravity.CENTER);
        key.setTextColor(COLOR_TEXT);
        key.setTextSize(TypedValue.COMPLEX_UNIT_SP, value != null && value.length() == 1 ? 24 : 18);
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(COLOR_KEY_PRESSED));
        background.addState(new int[]{}, new ColorDrawable(COLOR_KEY));
        key.setBackgroundDrawable(background);
        key.setClickable(true);
        key.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onKeyClick(position, value);
                }
            }
        });
        return key;
    }
}
