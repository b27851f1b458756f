/*
 * Lists the services of an order in a RecyclerView, each row showing the service image, the bound
 * OrderService and a note. The note combines petType and weight, which setters hold for the whole
 * adapter and every row shares.
 */
package com.fentavex.business.adapter;

import android.content.Context;
import android.binding.BindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.fentavex.business.R;
import com.fentavex.business.bean.OrderService;
import com.fentavex.business.databinding.ItemOrderServiceBinding;
import com.fentavex.business.network.Backend;

import java.util.List;

public class ServiceAdapter extends BaseListAdapter<OrderService, RecyclerView.ViewHolder> {

    /**
     * Shared by all rows; setters don't notify, so new values appear only as rows are rebound.
     */
    private float weight;
    private String petType;

    public ServiceAdapter(List<OrderService> orderServices) {
        super(orderServices);
    }

    @Override
    public int getItemCount() {
        // items must be non-null here, since size() is called on it directly.
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds only for holders from createItemHolder.
        bindItemHolder((ServiceViewHolder) holder, position);
    }

    public ServiceViewHolder createItemHolder(ViewGroup parent, int viewType) {
        ItemOrderServiceBinding binding = BindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_order_service, parent, false);
        return new ServiceViewHolder(parent.getContext(), binding);
    }

    public void bindItemHolder(ServiceViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Base binding runs before the service is set.
        holder.bind(items.get(position));
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public void setPetType(String petType) {
        this.petType = petType;
    }

    protected class ServiceViewHolder extends RecyclerView.ViewHolder {
        private Context context;
        private ItemOrderServiceBinding binding;

        public ServiceViewHolder(Context context, ItemOrderServiceBinding binding) {
            super(binding.getRoot());
            this.context = context;
            this.binding = binding;
        }

        public void bind(OrderService orderService) {
            // Image URL is the base from Backend.url plus the service's img path.
            Glide.with(context).load(Backend.url("http://203.0.113.25:8082/pet") + orderService.getImg()).into(binding.typeImage);
            binding.setOrderService(orderService);
            // For example, petType "Cat" and weight 4.56f give "Cat 4.6kg"; unset fields give
            // "null 0.0kg".
            binding.setNote(String.format("%1$s %2$.1fkg", petType, weight));
            binding.executePendingBindings();

        }
    }
}
