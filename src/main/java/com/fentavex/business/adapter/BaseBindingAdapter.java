/*
 * Shows one data-bound row layout per list item in a RecyclerView and sends row clicks to hooks
 * that subclasses can override. onCreateViewHolder hands off to createItemHolder, which inflates
 * layoutId and wraps the binding in an ItemViewHolder that installs the click and long-click
 * listeners, then calls onViewHolderCreated. onBindViewHolder casts the holder back to
 * ItemViewHolder and calls bindViewHolder, which runs the subclass's bindItem and then flushes the
 * binding.
 */
package com.fentavex.business.adapter;

import android.binding.BindingUtil;
import android.binding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fentavex.business.callback.ClickListenerHolder;

import java.util.List;

public abstract class BaseBindingAdapter<T extends ViewDataBinding> extends RecyclerView.Adapter implements ClickListenerHolder.ClickListener {
    /**
     * Layout resource inflated for every row; viewType is ignored, so all rows share this one
     * layout.
     */
    public final int layoutId;

    /**
     * Caller-owned list; only its size is read here, so getItemCount reflects any change the owner
     * makes to it.
     */
    public final List data;

    public BaseBindingAdapter(int layoutId, List data) {
        this.layoutId = layoutId;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * Receives the value from holder.getAdapterPosition(), not the position passed to onBindViewHolder.
     */
    public abstract void bindItem(T binding, int position);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds only for holders built by createItemHolder; returning another holder type
        // from onCreateViewHolder makes this throw ClassCastException.
        bindViewHolder((ItemViewHolder) holder, position);
    }

    /**
     * Returning false leaves the long-click unconsumed.
     */
    public boolean onItemLongClick(View view, int position) {
        return false;
    }

    public void onItemClick(View view, int position) {
    }

    public void onViewHolderCreated(ItemViewHolder holder) {
    }

    public void bindViewHolder(ItemViewHolder holder, int position) {
        bindItem(holder.binding, holder.getAdapterPosition());
        // Applies the values set in bindItem now instead of on the next frame, so the row is
        // measured with its final content.
        holder.binding.executePendingBindings();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public T binding;

        public ItemViewHolder(T binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not captured at creation, so it
                    // follows the row if it moves.
                    BaseBindingAdapter.this.onItemClick(v, ItemViewHolder.this.getAdapterPosition());
                }
            });
            this.binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return BaseBindingAdapter.this.onItemLongClick(v, ItemViewHolder.this.getAdapterPosition());
                }
            });
        }
    }

    public BaseBindingAdapter<T>.ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Unchecked cast: T must be the binding class generated for layoutId.
        T binding = (T) BindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        ItemViewHolder holder = new ItemViewHolder(binding);
        onViewHolderCreated(holder);
        return holder;
    }
}
