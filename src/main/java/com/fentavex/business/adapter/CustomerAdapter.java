/*
 * Feeds customers to a Filterable list, such as an auto-complete dropdown, and hands the actual
 * matching to a CustomerListener. performFiltering asks the listener for matches, and
 * publishResults replaces the contents of the shared customers list in place and notifies
 * observers. getView reuses rows through a holder kept in the view's tag. Each row shows the first
 * non-empty value among nick name, remark name, name and phone.
 */
package com.fentavex.business.adapter;

import android.binding.BindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.fentavex.business.R;
import com.fentavex.business.bean.Customer;
import com.fentavex.business.databinding.CustomerCompletionItemBinding;

import java.util.List;

public class CustomerAdapter extends BaseAdapter implements Filterable {

    /**
     * Both Filter callbacks call this without a null check, so it must be set before filtering
     * starts.
     */
    private CustomerListener<Customer> listener;

    /**
     * Caller-owned list that publishResults clears and refills, so anyone holding the same list
     * sees the filtered contents.
     */
    private final List<Customer> customers;

    public CustomerAdapter(List<Customer> customers) {
        this.customers = customers;
    }

    public void setCustomerListener(CustomerListener<Customer> listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return customers.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // A null constraint leaves count at 0 and values null, which publishResults treats
                // as no match.
                if (constraint != null) {
                    // performFiltering runs on the Filter's worker thread, so filterCustomers must
                    // not touch views and must return a non-null list, because size() is called on
                    // it.
                    List<Customer> filtered = listener.filterCustomers(constraint.toString());

                    results.values = filtered;
                    results.count = filtered.size();
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Called before the list is touched, whatever the outcome.
                listener.onFilterFinished();
                // An empty match keeps the previous customers and only invalidates. For example, a
                // keyword that returns an empty list gives count 0, so customers stays unchanged
                // and notifyDataSetInvalidated runs.
                if (results != null && results.count > 0) {
                    customers.clear();
                    customers.addAll((List) results.values);
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    @Override
    public Object getItem(int position) {
        return customers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so ids are not stable across filtering.
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        CustomerCompletionItemBinding binding;
        CustomerViewHolder holder;
        // A null v means no recycled row: inflate one and store its holder in the tag; otherwise
        // reuse the holder from the tag.
        if (v == null) {
            binding = BindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_customer_completion, parent, false);
            v = binding.getRoot();
            holder = new CustomerViewHolder(binding);
            v.setTag(holder);
        } else {
            holder = (CustomerViewHolder) v.getTag();
        }
        holder.bind(customers.get(position));
        return v;
    }

    private class CustomerViewHolder {
        private final CustomerCompletionItemBinding binding;

        public CustomerViewHolder(CustomerCompletionItemBinding binding) {
            this.binding = binding;
        }

        public void bind(Customer customer) {
            // Priority order for the label. For example, an empty nick name and a remark name of
            // "Bob" shows "Bob"; if all three names are empty, the phone is shown.
            if (!TextUtils.isEmpty(customer.getNickName())) {
                binding.nameText.setText(customer.getNickName());
            } else if (!TextUtils.isEmpty(customer.getRemarkName())) {
                binding.nameText.setText(customer.getRemarkName());
            } else if (!TextUtils.isEmpty(customer.getName())) {
                binding.nameText.setText(customer.getName());
            } else {
                binding.nameText.setText(customer.getPhone());
            }
            binding.executePendingBindings();
        }
    }


    public interface CustomerListener<T> {

        List<T> filterCustomers(String keyword);

        void onFilterFinished();
    }
}
