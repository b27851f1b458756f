/*
 * Shows service prices from BaseListAdapter's list in a RecyclerView. Creation and binding cast
 * and delegate to newViewHolder and bindPrice. bindPrice runs the base class binding first, then
 * the holder writes the name into its TextView and loads the logo with Glide from the img path
 * appended to the Backend.url result.
 */
package com.fentavex.business.adapter;

import android.content.Context;
import android.binding.BindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.fentavex.business.R;
import com.fentavex.business.bean.ServicePrice;
import com.fentavex.business.callback.ClickListenerHolder;
import com.fentavex.business.databinding.ItemServicePriceBinding;
import com.fentavex.business.network.Backend;

import java.util.List;

public class ServicePriceAdapter extends BaseListAdapter implements ClickListenerHolder.ClickListener {

    public ServicePriceAdapter(List items) {
        super(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPrice((ServicePriceViewHolder) holder, position);
    }

    public void bindPrice(final ServicePriceViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // Every item must be a ServicePrice or the cast throws.
        holder.bind((ServicePrice) getItem(position));
    }

    public ServicePriceViewHolder newViewHolder(ViewGroup parent, int viewType) {
        ItemServicePriceBinding binding = BindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_service_price, parent, false);
        // The holder keeps the inflated binding and the parent's context; Glide needs the context
        // for each load.
        return new ServicePriceViewHolder(binding, parent.getContext());
    }

    public class ServicePriceViewHolder extends RecyclerView.ViewHolder {

        private final
        ItemServicePriceBinding binding;

        private
        Context context;

        public ServicePriceViewHolder(ItemServicePriceBinding binding, Context context) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = context;
        }

        public void bind(ServicePrice servicePrice) {
            // Unlike the commodity rows, the views are set directly rather than through a binding
            // variable, and the logo is loaded without cropping.
            binding.name.setText(servicePrice.getName());
            Glide
                .with(context)
                .load(Backend.url("http://203.0.113.25:8082/pet") + servicePrice.getImg())
                .into(binding.logo);
        }
    }

}
