package com.fentavex.business.widget.wheel;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Locale;

/**
 * Numbers from minValue to maxValue (both included) for a WheelView, each shown as
 * String.format(format, value) followed by the label: (1, 12, "%02d") with label " 月" shows
 * "01 月" .. "12 月".
 */
public class WheelAdapter {
    private final Context context;
    private final int minValue;
    private final int maxValue;
    private final String format;
    private int itemResource;
    private String label = "";

    public WheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null);
    }

    public WheelAdapter(Context context, int minValue, int maxValue, String format) {
        this.context = context;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    /**
     * Layout of one item: a TextView, or a layout whose first TextView gets the text. Without
     * one, a plain centered TextView is used.
     */
    public void setItemResource(int itemResource) {
        this.itemResource = itemResource;
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
    }

    /**
     * 0 when maxValue is below minValue.
     */
    public int getItemsCount() {
        return Math.max(0, maxValue - minValue + 1);
    }

    CharSequence getItemText(int index) {
        int value = minValue + index;
        String text = format != null ? String.format(Locale.getDefault(), format, value) : String.valueOf(value);
        return text + label;
    }

    /**
     * The view for index, reusing convertView when given.
     */
    View getItem(int index, View convertView) {
        View view = convertView;
        if (view == null) {
            if (itemResource != 0) {
                view = LayoutInflater.from(context).inflate(itemResource, null, false);
            } else {
                TextView textView = new TextView(context);
                textView.setGravity(Gravity.CENTER);
                int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
                textView.setPadding(0, padding, 0, padding);
                view = textView;
            }
        }
        if (view.getLayoutParams() == null) {
            // A TextView that was laid out needs params to take new text.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        TextView textView = findText(view);
        if (textView != null) {
            textView.setText(getItemText(index));
        }
        return view;
    }

    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
