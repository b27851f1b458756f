package com.fentavex.business.adapter;

import android.app.Activity;
import android.binding.BindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fentavex.business.R;
import com.fentavex.business.bean.ServicePriceItem;
import com.fentavex.business.callback.OnItemClickListener;
import com.fentavex.business.databinding.ItemServiceEditBinding;

import java.util.List;

/**
 * Editable rows of a service's price list, one per weight range: minimum weight, maximum weight
 * and price, each in its own field, and a delete icon. Typing writes straight back into the
 * ServicePriceItem of the row, so the list given to the constructor always holds what is on
 * screen. A tap on the delete icon goes to the activity's onItemClick(View, int) when the
 * activity implements callback.OnItemClickListener; the activity decides whether and how to
 * remove the row.
 */
public class PriceItemListAdapter extends RecyclerView.Adapter<PriceItemListAdapter.PriceItemHolder> {

    private final List<ServicePriceItem> items;
    private final OnItemClickListener deleteListener;

    /**
     * items is used as is, not copied: the activity adds and removes rows in it and then
     * notifies this adapter (or the adapter wrapping it).
     */
    public PriceItemListAdapter(List<ServicePriceItem> items, Activity activity) {
        this.items = items;
        this.deleteListener = activity instanceof OnItemClickListener ? (OnItemClickListener) activity : null;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public PriceItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemServiceEditBinding binding = BindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_service_edit, parent, false);
        return new PriceItemHolder(binding);
    }

    @Override
    public void onBindViewHolder(PriceItemHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    public class PriceItemHolder extends RecyclerView.ViewHolder {
        private final ItemServiceEditBinding binding;
        /**
         * The row's item and its index in items, set on every bind. Null while the fields are
         * filled, so the watchers ignore text set by the binding.
         */
        private ServicePriceItem item;
        private int index;

        PriceItemHolder(ItemServiceEditBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            setUpNumberField(binding.minWeight, "最小重量(kg)");
            setUpNumberField(binding.maxWeight, "最大重量(kg)");
            setUpNumberField(binding.price, "价格(元)");
            binding.minWeight.addTextChangedListener(new FieldWatcher() {
                @Override
                void onChanged(ServicePriceItem item, String text) {
                    item.setMinWeight(text);
                }
            });
            binding.maxWeight.addTextChangedListener(new FieldWatcher() {
                @Override
                void onChanged(ServicePriceItem item, String text) {
                    item.setMaxWeight(text);
                }
            });
            binding.price.addTextChangedListener(new FieldWatcher() {
                @Override
                void onChanged(ServicePriceItem item, String text) {
                    item.setPrice(parsePrice(text));
                }
            });
            binding.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteListener != null && item != null) {
                        deleteListener.onItemClick(v, index);
                    }
                }
            });
        }

        void bind(ServicePriceItem item, int index) {
            this.item = null;
            this.index = index;
            binding.setItem(item);
            binding.executePendingBindings();
            this.item = item;
        }

        private void setUpNumberField(EditText field, String hint) {
            field.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            field.setHint(hint);
        }

        /**
         * Passes the field's text to onChanged for the row's current item.
         */
        private abstract class FieldWatcher implements TextWatcher {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (item != null) {
                    onChanged(item, s.toString().trim());
                }
            }

            abstract void onChanged(ServicePriceItem item, String text);
        }
    }

    /**
     * Text of the price field as a number; an empty or unreadable field counts as 0.
     */
    private static float parsePrice(String text) {
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
