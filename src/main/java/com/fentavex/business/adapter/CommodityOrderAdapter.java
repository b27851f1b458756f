/*
 * Lists commodity orders in a RecyclerView, with one data-bound row per CommodityOrder. Creating
 * and binding go through public helper methods. The bind helper first runs the base bind to wire
 * the row tap, then hands the order to the holder. The holder sets the binding variable and loads
 * the goods image with Glide.
 */
package com.fentavex.business.adapter;

import android.content.Context;
import android.binding.BindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.fentavex.business.R;
import com.fentavex.business.bean.CommodityOrder;
import com.fentavex.business.databinding.CommodityOrderItemBinding;
import com.fentavex.business.network.Backend;

import java.util.List;

public class CommodityOrderAdapter extends BaseListAdapter {

    public CommodityOrderAdapter(List items) {
        super(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createOrderHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on every holder having come from onCreateViewHolder in this class.
        bindOrderHolder((CommodityOrderHolder) holder, position);
    }

    public void bindOrderHolder(CommodityOrderHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The base class is used without type arguments, so getItem returns Object. The cast
        // relies on the list holding only CommodityOrder objects.
        holder.bind((CommodityOrder) getItem(position));
    }

    public CommodityOrderHolder createOrderHolder(ViewGroup parent, int viewType) {
        CommodityOrderItemBinding binding = BindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_commodity_order, parent, false);
        return new CommodityOrderHolder(parent.getContext(), binding);
    }

    public class CommodityOrderHolder extends RecyclerView.ViewHolder {

        private Context context;
        private CommodityOrderItemBinding binding;

        public CommodityOrderHolder(Context context, CommodityOrderItemBinding binding) {
            super(binding.getRoot());
            this.context = context;
            this.binding = binding;
        }

        public void bind(CommodityOrder order) {
            binding.setOrder(order);
            // The image address is the string returned by Backend.url followed by the order's
            // goods image path. executePendingBindings then writes the bound values into the views
            // right away instead of on the next frame.
            Glide.with(context).load(Backend.url("http://api.petshop.example") + order.getGoodsImg()).into(binding.image);
            binding.executePendingBindings();
        }
    }

}
