package com.fentavex.business.widget.wheel;

/**
 * Told when a wheel starts moving (drag or fling) and when it has come to rest on an item.
 */
public interface WheelScrollListener {

    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
