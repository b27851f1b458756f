/*
 * Auto-complete text view that debounces filtering: each text change cancels the pending filter
 * request and schedules a new one after a delay. An optional progress bar shows until the filter
 * reports completion.
 */
package com.fentavex.business.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;

public class DelayAutoCompleteTextView extends AutoCompleteTextView {
    private int autoCompleteDelay = 750; // Default auto complete delay

    private ProgressBar loadingIndicator;

    /**
     * Created on the constructing thread's looper, normally the UI thread; the message passes the
     * text as obj, and passes arg1 as the key code, which obtainMessage(what, obj) leaves at 0.
     */
    private final Handler delayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            DelayAutoCompleteTextView.super
                    .performFiltering((CharSequence) msg.obj, msg.arg1);
        }
    };

    public DelayAutoCompleteTextView(Context context) {
        super(context);
    }

    public DelayAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DelayAutoCompleteTextView(Context context, AttributeSet attrs,
                                     int defStyle) {
        super(context, attrs, defStyle);

    }

    @Override
    public void onFilterComplete(int count) {
        if (loadingIndicator != null)
            loadingIndicator.setVisibility(View.GONE);

        super.onFilterComplete(count);
    }

    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        if (loadingIndicator != null)
            loadingIndicator.setVisibility(View.VISIBLE);

        // 如果文本发生变化，则remove 掉Handler ，延时后再自动过滤
        delayHandler.removeMessages(100);
        // With the default 750 ms, typing a, ab and abc 200 ms apart filters only abc, 750 ms
        // after the last key.
        delayHandler.sendMessageDelayed(
                delayHandler.obtainMessage(100, text),
                autoCompleteDelay);
    }

    /**
     * 设置自动过滤延时
     *
     * @param autoCompleteDelay 延迟时间
     */
    public void setAutoCompleteDelay(int autoCompleteDelay) {
        // Only requests scheduled after this call use the new delay.
        this.autoCompleteDelay = autoCompleteDelay;
    }

    /**
     * 设置显示此视图的加载指示器
     *
     * @param loadingIndicator 加载指示器
     */
    public void setLoadingIndicator(ProgressBar loadingIndicator) {
        this.loadingIndicator = loadingIndicator;
    }

}
