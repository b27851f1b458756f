/*
 * Base class for RecyclerView list adapters that keep a list supplied by the caller and report row
 * taps to one OnItemClickListener. Subclasses create their own holders and call this class's
 * onBindViewHolder from their bind step, which wires the row click.
 */
package com.fentavex.business.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fentavex.business.callback.OnItemClickListener;

import java.util.List;

public abstract class BaseListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * This is the caller's list object itself. getItemCount and getItem read it directly, so
     * changes the caller makes to it show up here.
     */
    protected final List<T> items;
    protected OnItemClickListener clickListener;

    public BaseListAdapter(List<T> items) {
        this.items = items;
    }

    public BaseListAdapter(List<T> items, OnItemClickListener clickListener) {
        this.items = items;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked when the tap happens, so a listener set later through
                // setClickListener still receives taps on rows that are already bound.
                if (clickListener != null) {
                    // getAdapterPosition is read at tap time rather than the bound position, so
                    // the reported index follows any inserts or removals made after binding.
                    clickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public T getItem(int position) {
        return items.get(position);
    }
}
