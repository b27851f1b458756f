/*
 * Lists commodities for management. Each row is data-bound, shows an image and has three tap
 * targets reported to a CommodityActionListener: the content area calls onItemClick, the add
 * button calls onItemClick2, and the delete button calls onItemButtonClick. A separate viewType
 * field, set through setViewType, marks every row as selected when it equals 1.
 */
package com.fentavex.business.adapter;

import android.content.Context;
import android.binding.BindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.fentavex.business.R;
import com.fentavex.business.bean.Commodity;
import com.fentavex.business.callback.OnItemClickListener;
import com.fentavex.business.databinding.ItemCommodityBinding;
import com.fentavex.business.network.Backend;

import java.util.List;

/**
 * 商品列表适配器
 */

public class ManageCommodityAdapter extends BaseListAdapter {

    private CommodityActionListener listener;
    /**
     * This is not RecyclerView's view type argument. It is only read in bind, and setting it does
     * not refresh rows that are already shown.
     */
    private int viewType;

    public ManageCommodityAdapter(List items) {
        super(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCommodityHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCommodity((CommodityHolder) holder, position);
    }

    public void setListener(CommodityActionListener listener) {
        this.listener = listener;
    }

    public interface CommodityActionListener extends OnItemClickListener {
        void onItemButtonClick(View view, int position);

        void onItemClick2(View view, int position);
    }

    public void bindCommodity(CommodityHolder holder, int position) {
        // The base bind also puts a tap handler on the whole row, which reports to the base
        // clickListener. setListener here sets a different field.
        super.onBindViewHolder(holder, position);
        holder.bind((Commodity) items.get(position));
    }

    public CommodityHolder createCommodityHolder(ViewGroup parent, int viewType) {
        ItemCommodityBinding binding = BindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_commodity, parent, false);
        return new CommodityHolder(parent.getContext(), binding);
    }

    protected class CommodityHolder extends RecyclerView.ViewHolder {

        private ItemCommodityBinding binding;
        private Context context;

        public CommodityHolder(Context context, ItemCommodityBinding binding) {
            super(binding.getRoot());
            this.context = context;
            this.binding = binding;
            binding.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, getAdapterPosition());
                    }
                }
            });

            binding.addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick2(v, getAdapterPosition());
                    }
                }
            });

            binding.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemButtonClick(v, getAdapterPosition());
                    }
                }
            });
        }

        public void bind(Commodity commodity) {
            // Commodities of type 1 show a fixed drawable. All others load the Backend.url string
            // plus their image path.
            if (commodity.getType() == 1) {
                Glide.with(context).load(R.drawable.bg_store_envelope).into(binding.imageView);
            } else {
                Glide.with(context).load(Backend.url("http://api.petshop.example") + commodity.getImg()).into(binding.imageView);
            }
            binding.setCommodity(commodity);
            // The selected state is the same for every row, because it depends only on the
            // adapter-wide viewType.
            binding.setSelected(viewType == 1);
        }
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
