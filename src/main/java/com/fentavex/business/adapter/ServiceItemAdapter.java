/*
 * Lists ServiceItem entries on top of BaseListAdapter with one row layout. Each row is a
 * data-binding view that receives its item during binding, after the base class's own binding step
 * has run.
 */
package com.fentavex.business.adapter;

import android.binding.BindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fentavex.business.R;
import com.fentavex.business.bean.ServiceItem;
import com.fentavex.business.databinding.ItemServiceItemBinding;

import java.util.List;

public class ServiceItemAdapter extends BaseListAdapter<ServiceItem, RecyclerView.ViewHolder> {



  public ServiceItemAdapter(List<ServiceItem> list) {
    super(list);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createItemHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because createItemHolder is the only source of holders for this adapter.
    bind((ItemHolder) holder, position);
  }

  public void bind(ItemHolder holder, int position){
    // The base class's binding runs first, and then the item at the same position is handed to the
    // row.
    super.onBindViewHolder(holder, position);
    holder.bind(items.get(position));
  }

  public ItemHolder createItemHolder(ViewGroup parent, int viewType){
    ItemServiceItemBinding binding = BindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_service_item, parent, false);
    return new ItemHolder(binding);
  }


  protected class ItemHolder extends RecyclerView.ViewHolder{
    private final ItemServiceItemBinding binding;

    public ItemHolder(ItemServiceItemBinding binding){
      super(binding.getRoot());
      this.binding = binding;
    }

    public void bind(ServiceItem item){
      binding.setItem(item);
      // Applies the bindings at once so a recycled row does not briefly show its previous item.
      binding.executePendingBindings();
    }
  }
}
