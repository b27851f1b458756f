/*
 * Lists ServiceOrder entries on top of BaseListAdapter, binding each order into a data-binding row
 * together with a status label. The label is derived from the order's numeric state before the
 * bindings are applied.
 */
package com.fentavex.business.adapter;

import android.binding.BindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fentavex.business.R;
import com.fentavex.business.bean.ServiceOrder;
import com.fentavex.business.databinding.ItemServiceOrderBinding;

import java.util.List;

public class ServiceOrderAdapter extends BaseListAdapter<ServiceOrder, RecyclerView.ViewHolder> {

    public ServiceOrderAdapter(List<ServiceOrder> list) {
        super(list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createOrderHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bind((OrderHolder)holder,position);
    }

    /**
     * Runs the base class's binding, sets the order, and then maps the state to a label. States 1
     * to 7 each have their own label, while state 0 and any other value keep the default.
     */
    public void bind(OrderHolder holder,int position){
        super.onBindViewHolder(holder, position);
        holder.binding.setOrder(getItem(position));
        // This default covers state 0, whose case does nothing, and any state outside 0 to 7.
        String status="未确认";
        switch (getItem(position).getState()) {
            case 0:
                break;
            case 1:
                status="已确认待支付";
                break;
            case 2:
                status="线下待付";
                break;
            case 3:
                status="已付款";
                break;
            case 4:
                status="已完成";
                break;
            case 5:
                status="已取消";
                break;
            case 6:
                status="已忽略";
                break;
            case 7:
                status="用户已取消";
                break;
        }
        holder.binding.setStatus(status);
        // Applies the order and label right away so a recycled row shows the new values without
        // waiting for the next frame.
        holder.binding.executePendingBindings();
    }

    public OrderHolder createOrderHolder(ViewGroup parent, int viewType){
        ItemServiceOrderBinding binding=BindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.item_service_order,parent,false);
        return new OrderHolder(binding);
    }

    public class OrderHolder extends RecyclerView.ViewHolder {
        /**
         * Left package-visible so bind can set the order and status on it directly.
         */
        ItemServiceOrderBinding binding;
        public OrderHolder(ItemServiceOrderBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }
    }

}
