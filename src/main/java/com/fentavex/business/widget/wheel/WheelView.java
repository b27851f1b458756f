package com.fentavex.business.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel. It draws the adapter's item views around the current item, which sits
 * between two lines in the middle, and fades the others out. Dragging moves the items with the
 * finger, a fling keeps them going, and on release the wheel always settles with one item
 * centered. Scrolling listeners hear when a drag or fling starts and when the wheel has settled.
 * Without cyclic the wheel stops at the first and last item; with it, the items repeat.
 */
public class WheelView extends View {
    private static final int SETTLE_DURATION = 300;
    private static final int[] SHADOW_COLORS = {0xEEFFFFFF, 0xAAFFFFFF, 0x00FFFFFF};

    private WheelAdapter adapter;
    private int currentItem;
    private int visibleItems = 5;
    private boolean cyclic;

    // Height of one item, from the adapter's item view; 0 until measured.
    private int itemHeight;
    // How far the items are drawn below their resting place, in pixels: positive moves them
    // down, bringing the previous item towards the middle. Always less than one item.
    private int scrollingOffset;

    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    private int lastScrollY;
    // Part of a pixel dragged but not yet applied to the offset.
    private float dragRemainder;
    private boolean settling;
    private boolean scrollingPerformed;

    private final List<WheelScrollListener> scrollingListeners = new ArrayList<>();
    // Item views reused slot by slot while drawing.
    private final List<View> itemViews = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GradientDrawable topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, SHADOW_COLORS);
    private final GradientDrawable bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, SHADOW_COLORS);

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch stops a running fling or settle where it is.
                scroller.forceFinished(true);
                settling = false;
                dragRemainder = 0f;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                startScrolling();
                float total = dragRemainder - distanceY;
                int whole = (int) total;
                dragRemainder = total - whole;
                doScroll(whole);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                startScrolling();
                lastScrollY = 0;
                settling = false;
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                ViewCompat.postInvalidateOnAnimation(WheelView.this);
                return true;
            }
        });
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
    }

    public void setViewAdapter(WheelAdapter adapter) {
        // The current item is kept as it is; callers clamp it to the new count themselves.
        this.adapter = adapter;
        itemHeight = 0;
        itemViews.clear();
        requestLayout();
        invalidate();
    }

    public WheelAdapter getViewAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Moves to index without animation or listener calls. Out of range, it wraps when cyclic and
     * is clamped otherwise.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count > 0) {
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else {
                index = Math.max(0, Math.min(index, count - 1));
            }
        }
        scroller.forceFinished(true);
        currentItem = index;
        scrollingOffset = 0;
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = Math.max(1, count);
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setWheelBackground(int resource) {
        setBackgroundResource(resource);
    }

    public void addScrollingListener(WheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int getItemHeight() {
        if (itemHeight == 0 && getItemsCount() > 0) {
            View view = adapter.getItem(0, null);
            view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = view.getMeasuredHeight();
        }
        if (itemHeight > 0) {
            return itemHeight;
        }
        int content = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(1, content / visibleItems);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width = widthSize;
        if (widthMode != MeasureSpec.EXACTLY) {
            // The first and last items stand in for the widest text.
            int itemWidth = 0;
            int count = getItemsCount();
            for (int index : new int[]{0, count - 1}) {
                if (count > 0) {
                    View view = adapter.getItem(index, null);
                    view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    itemWidth = Math.max(itemWidth, view.getMeasuredWidth());
                }
            }
            width = Math.max(itemWidth + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth());
            if (widthMode == MeasureSpec.AT_MOST) {
                width = Math.min(width, widthSize);
            }
        }
        int height = heightSize;
        if (heightMode != MeasureSpec.EXACTLY) {
            height = Math.max(getItemHeight() * visibleItems + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight());
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, heightSize);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        int height = getItemHeight();
        int left = getPaddingLeft();
        int width = getWidth() - left - getPaddingRight();
        int centerTop = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - height) / 2;

        canvas.save();
        canvas.clipRect(left, getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        int half = visibleItems / 2 + 1;
        for (int i = -half, slot = 0; i <= half; i++, slot++) {
            int index = currentItem + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            while (itemViews.size() <= slot) {
                itemViews.add(null);
            }
            View view = adapter.getItem(index, itemViews.get(slot));
            itemViews.set(slot, view);
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            view.layout(0, 0, width, height);
            canvas.save();
            canvas.translate(left, centerTop + i * height + scrollingOffset);
            view.draw(canvas);
            canvas.restore();
        }
        canvas.restore();

        topShadow.setBounds(0, 0, getWidth(), centerTop);
        topShadow.draw(canvas);
        bottomShadow.setBounds(0, centerTop + height, getWidth(), getHeight());
        bottomShadow.draw(canvas);
        canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
        canvas.drawLine(0, centerTop + height, getWidth(), centerTop + height, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
            // Keeps a bottom sheet or list around the wheel from taking the drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        boolean flung = gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP;
        int action = event.getAction();
        if ((action == MotionEvent.ACTION_UP && !flung) || action == MotionEvent.ACTION_CANCEL) {
            settle();
        }
        return true;
    }

    /**
     * Moves the items by delta pixels (positive is down), changing the current item for every
     * whole item passed. Returns true when the first or last item stopped the move.
     */
    private boolean doScroll(int delta) {
        int count = getItemsCount();
        if (count == 0) {
            scrollingOffset = 0;
            return true;
        }
        int height = getItemHeight();
        scrollingOffset += delta;
        int steps = scrollingOffset / height;
        int position = currentItem - steps;
        boolean stopped = false;
        if (cyclic) {
            position = ((position % count) + count) % count;
        } else if (position < 0) {
            steps = currentItem;
            position = 0;
        } else if (position >= count) {
            steps = currentItem - count + 1;
            position = count - 1;
        }
        scrollingOffset -= steps * height;
        currentItem = position;
        if (!cyclic) {
            if (currentItem == 0 && scrollingOffset > 0) {
                scrollingOffset = 0;
                stopped = true;
            } else if (currentItem == count - 1 && scrollingOffset < 0) {
                scrollingOffset = 0;
                stopped = true;
            }
        }
        invalidate();
        return stopped;
    }

    /**
     * Animates to the nearest whole item; a wheel already there finishes at once.
     */
    private void settle() {
        scroller.forceFinished(true);
        int height = getItemHeight();
        int delta;
        if (Math.abs(scrollingOffset) > height / 2) {
            delta = scrollingOffset > 0 ? height - scrollingOffset : -height - scrollingOffset;
        } else {
            delta = -scrollingOffset;
        }
        if (delta == 0) {
            finishScrolling();
            return;
        }
        lastScrollY = 0;
        settling = true;
        scroller.startScroll(0, 0, 0, delta, SETTLE_DURATION);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    public void computeScroll() {
        if (!scroller.computeScrollOffset()) {
            return;
        }
        int y = scroller.getCurrY();
        int delta = y - lastScrollY;
        lastScrollY = y;
        boolean stopped = delta != 0 && doScroll(delta);
        if (stopped && !settling) {
            scroller.forceFinished(true);
        }
        if (!scroller.isFinished()) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else if (settling) {
            settling = false;
            scrollingOffset = 0;
            finishScrolling();
        } else {
            settle();
        }
    }

    private void startScrolling() {
        if (!scrollingPerformed) {
            scrollingPerformed = true;
            for (WheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        invalidate();
        if (scrollingPerformed) {
            scrollingPerformed = false;
            for (WheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingFinished(this);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        scroller.forceFinished(true);
        super.onDetachedFromWindow();
    }
}
