/*
 * Shows expense records as data-bound rows. It uses the same create and bind delegation as the
 * other list adapters: the base bind wires the row tap, then the holder sets the ExpenseRecord on
 * its binding and applies it immediately.
 */
package com.fentavex.business.adapter;

import android.binding.BindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fentavex.business.R;
import com.fentavex.business.bean.ExpenseRecord;
import com.fentavex.business.databinding.ExpenseRecordItemBinding;

import java.util.List;

public class ExpenseAdapter extends BaseListAdapter {

    public ExpenseAdapter(List items) {
        super(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createExpenseHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindExpenseHolder((ExpenseHolder) holder, position);
    }

    public void bindExpenseHolder(ExpenseHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The list is read directly and cast. This relies on every element being an ExpenseRecord.
        holder.bind((ExpenseRecord) items.get(position));
    }

    public ExpenseHolder createExpenseHolder(ViewGroup parent, int viewType) {
        ExpenseRecordItemBinding binding = BindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_expense_record, parent, false);
        return new ExpenseHolder(binding);
    }

    protected class ExpenseHolder extends RecyclerView.ViewHolder {
        private ExpenseRecordItemBinding binding;

        public ExpenseHolder(ExpenseRecordItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(ExpenseRecord expenseRecord) {
            binding.setExpenseRecord(expenseRecord);
            // Applies the binding at once, so a reused holder does not briefly show the previous
            // record.
            binding.executePendingBindings();
        }
    }
}
