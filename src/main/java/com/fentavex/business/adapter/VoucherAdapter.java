/*
 * Shows vouchers with data binding and lets the user check at most one at a time. Each holder's
 * click handler toggles its own voucher, unchecks every other item in the base class's items list,
 * then redraws the whole list. Binding sets the voucher on the layout and flushes it at once.
 */
package com.fentavex.business.adapter;

import android.binding.BindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fentavex.business.R;
import com.fentavex.business.bean.Voucher;
import com.fentavex.business.databinding.ItemVoucherSheetBinding;

import java.util.List;

public class VoucherAdapter extends BaseListAdapter<Voucher, RecyclerView.ViewHolder> {

    public VoucherAdapter(List items) {
        super(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindVoucher((VoucherViewHolder) holder, position);
    }

    public void bindVoucher(final VoucherViewHolder holder, final int position) {
        holder.bind((Voucher) getItem(position));
    }

    public VoucherViewHolder newViewHolder(ViewGroup parent, int viewType) {
        ItemVoucherSheetBinding binding = BindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_voucher_sheet, parent, false);
        return new VoucherViewHolder(binding);
    }

    protected class VoucherViewHolder extends RecyclerView.ViewHolder {

        private final ItemVoucherSheetBinding binding;

        public VoucherViewHolder(ItemVoucherSheetBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // toggle the clicked voucher and uncheck all others
                    int position = VoucherViewHolder.this.getAdapterPosition();
                    // Example with three vouchers where the second is checked: tapping the first
                    // checks it and unchecks the second, and tapping it again leaves none checked.
                    // If getAdapterPosition returns NO_POSITION (-1), no index matches and all are
                    // unchecked.
                    for (int i = 0; i < VoucherAdapter.this.getItemCount(); i++) {
                        if (i == position) {
                            VoucherAdapter.this.items.get(position).setChecked(!VoucherAdapter.this.items.get(position).isChecked());
                        } else {
                            VoucherAdapter.this.items.get(i).setChecked(false);
                        }
                    }
                    // Every row may change, so the full list is refreshed rather than one item.
                    VoucherAdapter.this.notifyDataSetChanged();
                }
            });
        }

        public void bind(Voucher voucher) {
            binding.setVoucher(voucher);
            // Applies the new voucher immediately so a recycled row does not briefly show its
            // previous voucher.
            binding.executePendingBindings();
        }
    }

}
