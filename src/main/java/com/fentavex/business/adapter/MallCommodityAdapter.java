/*
 * Shows commodities in a RecyclerView, one data-bound item_mall_commodity row per item. Creating a
 * row inflates the binding and keeps the parent's context; binding a row starts a Glide image
 * load, sets the Commodity on the binding and flushes it.
 */
package com.fentavex.business.adapter;

import android.content.Context;
import android.binding.BindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.fentavex.business.R;
import com.fentavex.business.bean.Commodity;
import com.fentavex.business.databinding.MallCommodityItemBinding;

import java.util.List;

public class MallCommodityAdapter extends BaseListAdapter<Commodity, RecyclerView.ViewHolder> {

    public MallCommodityAdapter(List<Commodity> commodities) {
        super(commodities);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds only for holders from createItemHolder.
        bindItemHolder((CommodityViewHolder) holder, position);
    }

    public CommodityViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the root's layout attributes are resolved
        // against the RecyclerView.
        MallCommodityItemBinding binding = BindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_mall_commodity, parent, false);
        // The parent's context is kept for Glide requests in bind.
        return new CommodityViewHolder(binding, parent.getContext());
    }

    public void bindItemHolder(CommodityViewHolder holder, int position) {
        // Base binding runs before the commodity is set.
        super.onBindViewHolder(holder, position);
        // getItem reads the base list by adapter position.
        holder.bind(getItem(position));
    }

    public class CommodityViewHolder extends RecyclerView.ViewHolder {
        private Context context;
        private MallCommodityItemBinding binding;

        public CommodityViewHolder(MallCommodityItemBinding binding, Context context) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = context;
        }

        public void bind(Commodity commodity) {
            // Glide.with(context) ties the request to that context's lifecycle; the image loads
            // asynchronously into binding.image.
            Glide.with(context).load(commodity.getImg()).into(binding.image);
            binding.setCommodity(commodity);
            // Pushes the commodity's bound values into the views right away.
            binding.executePendingBindings();
        }
    }

}
