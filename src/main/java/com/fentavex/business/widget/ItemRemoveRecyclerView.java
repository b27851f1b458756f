/*
 * RecyclerView that lets the user swipe a row left to reveal its delete button, and reports row
 * taps and delete-button taps to an ItemClickListener. On touch down it captures the row under the
 * finger, and horizontal moves scroll that row's content within the button's width. On release a
 * Scroller animates the content fully open or closed, with computeScroll driving the animation and
 * advancing swipeState. While a row is open, the next touch down only closes it.
 */
package com.fentavex.business.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.fentavex.business.R;
import com.fentavex.business.fragment.MemberListAdapter.MemberViewHolder;
import com.fentavex.business.util.ItemClickListener;

public class ItemRemoveRecyclerView extends RecyclerView {
    // 自动滑动的时长（毫秒）
    private static final int SCROLL_DURATION = 200;

    // 删除View的宽度
    private int deleteButtonWidth;

    // 滑动类
    private Scroller scroller;

    // 触摸X位置
    private int lastX, lastY;

    private Context context;

    // 当前操作的Item位置
    private int position;

    /**
     * True while a release animation runs, so computeScroll knows to advance swipeState once the
     * Scroller finishes.
     */
    private boolean isSettling;

    // Item菜单的状态
    private static final int no_open = 0;
    private static final int left_open = 1;
    private static final int right_open = 2;
    private static final int right_close = 3;
    /**
     * no_open means closed at rest, left_open a closing animation running, right_open an opening
     * animation running, and right_close fully open at rest.
     */
    private int swipeState = no_open;

    private ItemClickListener itemActionListener;

    private LinearLayout contentView;
    private TextView deleteButton;

    private boolean isScrolling;

    private boolean hasMoved;

    public ItemRemoveRecyclerView(Context context) {
        this(context, null);
    }

    public ItemRemoveRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private VelocityTracker velocityTracker;

    public ItemRemoveRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        scroller = new Scroller(context, new LinearInterpolator());
        velocityTracker = VelocityTracker.obtain();
    }

    @Override
    public void computeScroll()
    {
        // Each frame moves the captured row's content to the Scroller's position and invalidates
        // to request the next frame.
        if (scroller.computeScrollOffset()) {
            contentView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        } else {
            if (isSettling) {
                isSettling = false;
                if (swipeState == left_open) {
                    swipeState = no_open;
                }
                if (swipeState == right_open) {
                    swipeState = right_close;
                }
            }
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        // Dragging the list sets isScrolling, which stops the release from counting as an item
        // click.
        super.onScrollStateChanged(state);
        // 1 为拖动状态
        isScrolling = state == 1;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Obtains the tracker again when the view is attached after onDetachedFromWindow recycled
        // it.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pairs with obtain() in the constructor or in onAttachedToWindow.
        velocityTracker.recycle();
        velocityTracker = null;
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        boolean handled = false;
        velocityTracker.addMovement(ev);

        int x = (int) ev.getX();
        int y = (int) ev.getY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only a fully closed list starts a new swipe; the touched row's holder must be a
                // MemberViewHolder, whose itemLayout is the part that scrolls.
                if (swipeState == no_open) {
                    View v = findChildViewUnder((float) x, (float) y);
                    if (v != null) {
                        MemberViewHolder holder = (MemberViewHolder)getChildViewHolder(v);
                        contentView = holder.itemLayout;
                        position = holder.getAdapterPosition();
                        deleteButton = (TextView) contentView.findViewById(R.id.item_delete);
                        deleteButtonWidth = deleteButton.getWidth();
                        deleteButton.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Uses the position field as set by the latest touch down that
                                // started a swipe.
                                itemActionListener.onPageSelected(position);
                                contentView.scrollTo(0, 0);
                                swipeState = no_open;
                            }
                        });
                    } else {
                        // Returning false on down, here and below, means this view gets no further
                        // events of that gesture and RecyclerView's own handling sees none of it.
                        return handled;
                    }
                } else if (swipeState == right_close) {
                    // A tap anywhere while a row is open animates it shut over 200 ms; swipeState
                    // goes straight to no_open, not through left_open.
                    scroller.startScroll(contentView.getScrollX(), 0, -deleteButtonWidth, 0, SCROLL_DURATION);//以200毫秒速度自动关闭
                    invalidate();
                    swipeState = no_open;
                    return handled;
                } else {
                    return handled;
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                // Positive when the finger moves left, which pushes the content left and exposes
                // the button.
                int deltaX = lastX - x;
                int deltaY = lastY - y;

                // 左右滑动
                if (Math.abs(deltaX) > Math.abs(deltaY)) {
                    hasMoved = true;
                    int finalLeft = contentView.getScrollX();
                    // Keeps the scroll between 0 and the button width: with a 150-pixel button at
                    // scroll 100, a delta of 70 snaps to 150, and returning true keeps the list
                    // from scrolling.
                    if (finalLeft + deltaX <= 0) {
                        contentView.scrollTo(0, 0);
                        return true;
                    } else if (finalLeft + deltaX >= deleteButtonWidth) {
                        contentView.scrollTo(deleteButtonWidth, 0);
                        return true;
                    }
                    contentView.scrollBy(deltaX, 0);// 移动
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                // A release counts as a tap only if no horizontal move happened and the list was
                // not dragged.
                if (!hasMoved && !isScrolling) {
                    if (itemActionListener != null) {
                        itemActionListener.onItemClick(contentView, position);
                    }
                }
                hasMoved = false;

                // Velocities are in pixels per second; a fling faster than 100 px/s that is mostly
                // horizontal decides open or closed by its direction.
                velocityTracker.computeCurrentVelocity(1000);
                float xVelocity = velocityTracker.getXVelocity();  // 拿到左右滑动速度
                float yVelocity = velocityTracker.getYVelocity();  // 拿到上下滑动速度

                int deltaX = 0;
                int minVelocity = 100;
                int startX = contentView.getScrollX();

                if (Math.abs(xVelocity) > minVelocity && Math.abs(xVelocity) > Math.abs(yVelocity)) {
                    if (xVelocity <= -minVelocity) {
                        deltaX = deleteButtonWidth - startX; // 打开
                        swipeState = right_open;
                    } else if (xVelocity > minVelocity) {
                        deltaX = -startX;
                        swipeState = left_open;
                    }
                } else {
                    // Otherwise the resting position decides: with a 150-pixel button, releasing
                    // at scroll 80 (at least 75) opens by 70 more, and releasing at 60 closes by
                    // 60.
                    if (startX >= deleteButtonWidth / 2) {
                        deltaX = deleteButtonWidth - startX;  // 打开
                        swipeState = right_open;
                    } else if (startX < deleteButtonWidth / 2) {
                        deltaX = -startX;
                        swipeState = left_open;
                    }
                }

                scroller.startScroll(startX, 0, deltaX, 0, SCROLL_DURATION);//以200毫秒自动滑到位
                isSettling = true;
                invalidate();
                // Clears the samples so the next gesture's velocity starts fresh.
                velocityTracker.clear();

                break;

        }

        lastX = x;
        lastY = y;
        // Events that were not returned early also reach RecyclerView's own handling, so vertical
        // scrolling still works.
        handled = super.onTouchEvent(ev);
        return handled;
    }

    public void setOnItemClickListener(ItemClickListener listener)
    {
        this.itemActionListener = listener;
    }
}
