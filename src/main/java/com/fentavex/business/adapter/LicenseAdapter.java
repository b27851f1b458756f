/*
 * Lists licenses in a RecyclerView, binding each row to its License together with an expired flag.
 * The flag comes from comparing today's date, formatted as yyyy-MM-dd, with the license's expire
 * time as strings.
 */
package com.fentavex.business.adapter;

import android.binding.BindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fentavex.business.R;
import com.fentavex.business.bean.License;
import com.fentavex.business.databinding.LicenseItemBinding;
import com.fentavex.business.util.DateUtils;

import java.util.List;

public class LicenseAdapter extends BaseListAdapter<License, RecyclerView.ViewHolder> {

    public LicenseAdapter(List<License> licenses) {
        super(licenses);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds only for holders from createItemHolder.
        bindItemHolder((LicenseViewHolder) holder, position);
    }

    public LicenseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        LicenseItemBinding binding = BindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_license, parent, false);
        return new LicenseViewHolder(binding);
    }

    public void bindItemHolder(LicenseViewHolder holder, int position) {
        // Base binding runs before the license is set.
        super.onBindViewHolder(holder, position);
        holder.bind(items.get(position));
    }

    protected static class LicenseViewHolder extends RecyclerView.ViewHolder {
        private final LicenseItemBinding binding;

        public LicenseViewHolder(LicenseItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(License license) {
            binding.setLicense(license);
            // String comparison matches date order only if getExpireTime is also zero-padded
            // yyyy-MM-dd; an expire time equal to today compares as 0 and counts as not expired.
            boolean invalid = DateUtils.formatDate("yyyy-MM-dd", System.currentTimeMillis()).compareTo(license.getExpireTime()) > 0;
            binding.setExpired(invalid);
            // Applies the license and the flag now, so the row is measured with them.
            binding.executePendingBindings();
        }
    }
}
