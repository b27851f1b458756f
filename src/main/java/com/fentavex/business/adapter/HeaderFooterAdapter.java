/*
 * Wraps another RecyclerView adapter and adds header views before its items and footer views after
 * them. With h headers and n inner items, positions 0 to h-1 are headers, the next n positions are
 * inner items, and the rest are footers. Header and footer views are stored in sparse arrays keyed
 * by a view type number. onCreateViewHolder recognizes them by that type and passes every other
 * type to the inner adapter, with positions shifted by the header count. The observer registered
 * in the constructor passes the inner adapter's changes through, and the two attach callbacks set
 * how headers and footers span grid and staggered layouts.
 */
package com.fentavex.business.adapter;

import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

public class HeaderFooterAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private RecyclerView.Adapter innerAdapter;
    /**
     * Keys are view types starting at 100000, assigned in the order headers are added.
     */
    private SparseArrayCompat<View> headerViews = new SparseArrayCompat<>();
    /**
     * While false, which is the default, headers fill a whole row in grid and staggered layouts.
     * When true, a grid header takes one span and a staggered header is not full-span. No setter
     * exists in this class.
     */
    private boolean headerFullSpan;
    private boolean footerFullSpan;
    private SparseArrayCompat<View> footerViews = new SparseArrayCompat<>();
    public HeaderFooterAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
        // Passes the inner adapter's changes through: a full change as a full refresh, and the
        // finer-grained events at their positions shifted by the header count.
        this.innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + getHeaderCount(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getHeaderCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getHeaderCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // Only one item move is relayed, from the shifted start position to the shifted
                // target position.
                notifyItemMoved(fromPosition + getHeaderCount(), toPosition + getHeaderCount());
            }
        });
    }
    private int getInnerItemCount() {
        return innerAdapter.getItemCount();
    }

    /**
     * 下标是否是头部区域
     */
    private boolean isHeaderPosition(int position) {
        return position < headerViews.size();
    }

    /**
     * 下标是否是底部区域
     */
    private boolean isFooterPosition(int position) {
        // Example: with 2 headers and 5 inner items, every position from 7 upward is a footer.
        return position >= getHeaderCount() + getInnerItemCount();
    }
    @Override
    public int getItemCount() {
        return getHeaderCount() + getInnerItemCount() + getFooterCount();
    }
    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            // keyAt works as a view type here because header keys are added in increasing order
            // (100000, 100001, and so on), so index i holds the i-th header's type.
            return headerViews.keyAt(position);
        } else if (isFooterPosition(position)) {
            // Example: with 2 headers and 5 inner items, position 8 is footer index 1, whose type
            // is 200001.
            return footerViews.keyAt(position - getHeaderCount() - getInnerItemCount());
        }
        // The inner adapter's types pass through unchanged. An inner type equal to a header or
        // footer key would make onCreateViewHolder return that header or footer view instead.
        return innerAdapter.getItemViewType(position - getHeaderCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (headerViews.get(viewType) != null) {
            // The stored view itself becomes the holder's item view. Nothing is inflated.
            return WrappedViewHolder.wrap(headerViews.get(viewType));
        } else if (footerViews.get(viewType) != null) {
            return WrappedViewHolder.wrap(footerViews.get(viewType));
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Headers and footers are never bound. They show whatever content their view had when it
        // was added.
        if (!isHeaderPosition(position) && !isFooterPosition(position)) {
            innerAdapter.onBindViewHolder(holder, position - getHeaderCount());
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        innerAdapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) layoutManager;
            // The lookup that was already in place is kept, so inner items keep their own span
            // sizes.
            final GridLayoutManager.SpanSizeLookup spanLookup = gridManager.getSpanSizeLookup();
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (headerViews.get(type) != null) {
                        // Example: with a span count of 3 and headerFullSpan false, a header spans
                        // all 3 columns.
                        return headerFullSpan ? 1 : gridManager.getSpanCount();
                    }
                    if (footerViews.get(type) != null) {
                        return footerFullSpan ? 1 : gridManager.getSpanCount();
                    }
                    // Inner items use the earlier lookup's span size, or 1 if there was no lookup.
                    return spanLookup == null ? 1 : spanLookup.getSpanSize(position);
                }
            });
            gridManager.setSpanCount(gridManager.getSpanCount());
        }
    }

    public void addHeaderView(View view) {
        // The first header gets type 100000, the second 100001, and so on. No change notification
        // is sent here.
        headerViews.put(headerViews.size() + 100000, view);
    }

    public void addFooterView(View view) {
        // Footer types start at 200000, so they stay apart from header types as long as there are
        // fewer than 100000 headers.
        footerViews.put(footerViews.size() + 200000, view);
    }

    public void setFooterFullSpan(boolean footerFullSpan) {
        this.footerFullSpan = footerFullSpan;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        innerAdapter.onViewAttachedToWindow(holder);
        // The layout position is used to decide whether this holder is a header or a footer.
        int position = holder.getLayoutPosition();
        // StaggeredGridLayoutManager 出现的 HeaderFoorter 需要占满一行
        if (isHeaderPosition(position)) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(!headerFullSpan);
            }
        } else if (isFooterPosition(position)) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(!footerFullSpan);
            }
        }
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    public int getFooterCount() {
        return footerViews.size();
    }

    protected static class WrappedViewHolder extends RecyclerView.ViewHolder {

        private WrappedViewHolder(View itemView) {
            super(itemView);
        }

        public static RecyclerView.ViewHolder wrap(View view) {
            return new WrappedViewHolder(view);
        }
    }
}
