/*
 * Shows commodity items from BaseListAdapter's list in a RecyclerView using data binding.
 * onCreateViewHolder and onBindViewHolder only cast and delegate to newViewHolder and
 * bindCommodity. bindCommodity runs the base class binding before the holder fills the row. The
 * holder picks the image source from the commodity type and then hands the commodity to the
 * binding.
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
import com.fentavex.business.databinding.ItemStoreCommodityBinding;
import com.fentavex.business.network.Backend;

import java.util.List;

public class CommodityAdapter extends BaseListAdapter {
    public CommodityAdapter(List items) {
        super(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCommodity((CommodityViewHolder) holder, position);
    }

    public void bindCommodity(CommodityViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Every item must be a Commodity; any other type fails the cast here.
        holder.bind((Commodity) getItem(position));
    }

    public CommodityViewHolder newViewHolder(ViewGroup parent, int viewType) {
        ItemStoreCommodityBinding binding = BindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_store_commodity, parent, false);
        return new CommodityViewHolder(parent.getContext(), binding);
    }

    protected class CommodityViewHolder extends RecyclerView.ViewHolder {
        private ItemStoreCommodityBinding binding;
        private Context context;

        public CommodityViewHolder(Context context, ItemStoreCommodityBinding binding) {
            super(binding.getRoot());
            this.context = context;
            this.binding = binding;
        }

        public void bind(Commodity commodity) {
            // Type 1 always shows the bundled envelope drawable; any other type, such as 0 or 2,
            // loads the commodity's img path appended to the Backend.url result and center-crops
            // it.
            if (commodity.getType() == 1) {
                Glide
                    .with(context)
                    .load(R.drawable.bg_store_envelope)
                    .into(binding.image);
            } else {
                Glide
                    .with(context)
                    .load(Backend.url("http://app.example") + commodity.getImg())
                    .centerCrop()
                    .into(binding.image);
            }
            // The image is loaded directly through Glide, while this binding variable carries the
            // commodity for the layout's own expressions.
            binding.setCommodity(commodity);
        }
    }
}
