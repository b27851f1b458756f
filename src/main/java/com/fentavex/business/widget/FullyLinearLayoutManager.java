/*
 * Linear layout manager that measures itself to fit all items, so the RecyclerView's measured size
 * is the sum of its items' sizes. Each item's size is taken from the view bound at position 0 and
 * passed back through measuredSizes. That size is added along the orientation, while the cross
 * size is the first item's.
 */
package com.fentavex.business.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FullyLinearLayoutManager extends LinearLayoutManager {
    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public FullyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Reused across calls; holds width and height with margins, and keeps old values if measuring
     * throws.
     */
    private int[] measuredSizes = new int[2];

    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] measuredDimension) {
        // Position is not checked; the view at 0 is measured for every position.
        if (getItemCount() == 0) return;

        try {
            // 始终测量第一个子项
            View view = recycler.getViewForPosition(0);
            if (view != null) {
                RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), p.width);
                int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), p.height);
                view.measure(childWidthSpec, childHeightSpec);
                measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                // Recycling hands the measured view back so the layout pass can reuse it.
                recycler.recycleView(view);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;
        for (int i = 0; i < getItemCount(); i++) {
            measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i,
                    View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), measuredSizes);
            // 0 为水平方向
            if (getOrientation() == 0) {
                width += measuredSizes[0];
                if (i == 0) {
                    height = measuredSizes[1];
                }
            } else {
                // Every item adds the first item's height: 4 vertical items with an 80-pixel first
                // item and 5-pixel top and bottom margins give 360.
                height += measuredSizes[1];
                if (i == 0) {
                    width = measuredSizes[0];
                }
            }
        }

        // Only EXACTLY replaces the summed width with the given size; AT_MOST does not clamp it.
        switch (widthMode) {
            case android.view.View.MeasureSpec.EXACTLY:
                width = widthSize;
            case android.view.View.MeasureSpec.AT_MOST:
            case android.view.View.MeasureSpec.UNSPECIFIED:
        }

        // Height follows the same rule: a 500-pixel EXACTLY spec gives 500, whatever the items add
        // up to.
        switch (heightMode) {
            case android.view.View.MeasureSpec.EXACTLY:
                height = heightSize;
            case android.view.View.MeasureSpec.AT_MOST:
            case android.view.View.MeasureSpec.UNSPECIFIED:
        }
        setMeasuredDimension(width, height);
    }
}
