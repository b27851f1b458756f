/*
 * Adds fixed spacing between RecyclerView items, choosing a rule by layout manager type: plain
 * linear, grid or staggered grid. includeEdge decides whether the outer edges get space too, or
 * only the gaps between items. In the grids, each column's left and right insets are sized so that
 * every cell loses the same total width and every gap equals space.
 */
package com.fentavex.business.widget;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private boolean includeEdge;
    private int spanCount;

    public SpaceItemDecoration(int space, boolean includeEdge) {
        this.space = space;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        // GridLayoutManager is a LinearLayoutManager, so it is excluded here
        if (parent.getLayoutManager() instanceof LinearLayoutManager
                && !(parent.getLayoutManager() instanceof GridLayoutManager)) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            // With includeEdge, the first item gets leading space and every item gets trailing
            // space. Without it, every item except the first gets leading space only, so space
            // appears just between items.
            int position = parent.getChildAdapterPosition(view);

            if (layoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
                if (includeEdge) {
                    if (position == 0) {
                        outRect.top = space;
                    }
                    outRect.bottom = space;
                } else {
                    if (position > 0) {
                        outRect.top = space;
                    }
                }
            } else {
                if (includeEdge) {
                    if (position == 0) {
                        outRect.left = space;
                    }
                    outRect.right = space;
                } else {
                    if (position > 0) {
                        outRect.left = space;
                    }
                }
            }
        } else if (parent.getLayoutManager() instanceof GridLayoutManager) {
            // spanCount is read again on every call, so it follows changes to the manager.
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            if (includeEdge) {
                int position = parent.getChildAdapterPosition(view);
                int column = position % spanCount;
                // With space 30 and 3 spans, columns 0, 1 and 2 get left/right insets of 30/10,
                // 20/20 and 10/30. Each cell loses 40, the outer edges get 30 and each inner gap
                // gets 10 + 20 = 30. The first row also gets space on top, and every row gets it
                // below.
                outRect.left = space - column * space / spanCount;
                outRect.right = (column + 1) * space / spanCount;
                if (position < spanCount) {
                    outRect.top = space;
                }
                outRect.bottom = space;
            } else {
                int position = parent.getChildAdapterPosition(view);
                int column = position % spanCount;
                // With space 30 and 3 spans, columns 0, 1 and 2 get left/right insets of 0/20,
                // 10/10 and 20/0. The outer edges stay flush, each inner gap is 30 and only rows
                // after the first get top space.
                outRect.left = column * space / spanCount;
                outRect.right = space - (column + 1) * space /spanCount;
                if (position >= spanCount) {
                    outRect.top = space;
                }
            }
        } else if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) parent.getLayoutManager()).getSpanCount();
            if (includeEdge) {
                int position = parent.getChildAdapterPosition(view);
                // The column comes from the span index the manager assigned, since staggered items
                // do not fill columns in position order; the first-row test still uses the adapter
                // position.
                int column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
                outRect.left = space - column * space / spanCount;
                outRect.right = (column + 1) * space / spanCount;
                if (position < spanCount) {
                    outRect.top = space;
                }
                outRect.bottom = space;
            } else {
                int position = parent.getChildAdapterPosition(view);
                int column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
                outRect.left = column * space / spanCount;
                outRect.right = space - (column + 1) * space /spanCount;
                if (position >= spanCount) {
                    outRect.top = space;
                }
            }
        } else {
            // Any other layout manager keeps the base class offsets, which are all zero.
            super.getItemOffsets(outRect, view, parent, state);
        }
    }
}
