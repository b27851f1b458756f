/*
 * Shows purchase history entries in a RecyclerView, one data-bound item_purchase_history row per
 * entry. Creating a row inflates the binding and keeps the parent's context; binding a row loads
 * the goods image with Glide, sets the PurchaseHistory on the binding and flushes it.
 */
package com.fentavex.business.adapter;

import android.content.Context;
import android.binding.BindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.fentavex.business.R;
import com.fentavex.business.bean.PurchaseHistory;
import com.fentavex.business.databinding.ItemPurchaseHistoryBinding;

import java.util.List;

public class PurchaseHistoryAdapter extends BaseListAdapter<PurchaseHistory, RecyclerView.ViewHolder> {

    public PurchaseHistoryAdapter(List<PurchaseHistory> items) {
        super(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds only for holders from createItemHolder.
        bindItemHolder((PurchaseViewHolder) holder, position);
    }

    public PurchaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        ItemPurchaseHistoryBinding binding = BindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_purchase_history, parent, false);
        // The parent's context is stored so bind can start Glide requests.
        return new PurchaseViewHolder(parent.getContext(), binding);
    }

    public void bindItemHolder(PurchaseViewHolder holder, int position) {
        // Base binding runs before the entry is set; the entry is then read through getItem.
        super.onBindViewHolder(holder, position);
        holder.bind(getItem(position));
    }

    protected class PurchaseViewHolder extends RecyclerView.ViewHolder {
        private final ItemPurchaseHistoryBinding binding;
        private Context context;

        public PurchaseViewHolder(Context context, ItemPurchaseHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = context;
        }

        public void bind(PurchaseHistory purchaseHistory) {
            // The goods image loads asynchronously and is tied to the lifecycle of the stored
            // context.
            Glide.with(context).load(purchaseHistory.getGoodsImg()).into(binding.imageView);
            binding.setPurchaseHistory(purchaseHistory);
            // Applies the bound values now, before the next frame.
            binding.executePendingBindings();
        }
    }
}
