/*
 * Shows brands as checkable tags in a FlowLayout. A tap toggles the tapped brand and unchecks
 * every other one, so after any tap at most one brand is checked. It then tells an optional
 * listener the new state and redraws all tags from the list's checked flags.
 */
package com.fentavex.business.adapter;

import android.binding.BindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.fentavex.business.R;
import com.fentavex.business.bean.CommodityBrand;
import com.fentavex.business.databinding.ItemBrandBinding;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class BrandTagAdapter extends TagAdapter<CommodityBrand> {

    private List<CommodityBrand> brands;
    private OnItemCheckedListener listener;

    public BrandTagAdapter(List<CommodityBrand> brands) {
        super(brands);
        this.brands = brands;
    }

    @Override
    public View getView(com.zhy.view.flowlayout.FlowLayout parent, final int position, CommodityBrand brand) {
        // A new binding is inflated on every call with no parent. The checked look comes only from
        // the brand's flag, which is why the click handler changes the flags and then redraws.
        ItemBrandBinding binding = BindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_brand, null, false);
        binding.checkedText.setText(brand.getBrandName());
        binding.checkedText.setChecked(brand.isChecked());
        binding.executePendingBindings();
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example with four brands where brand 2 is checked and brand 2 is tapped: brand 2
                // becomes unchecked, the listener gets (2, false), and brands 0, 1 and 3 are set
                // unchecked.
                for (int i = 0; i < getCount(); i++) {
                    if (i == position) {
                        brands.get(position).setChecked(!brands.get(position).isChecked());
                        if (listener != null) {
                            if (brands.get(position).isChecked())
                                listener.onItemChecked(position, true);
                            else
                                listener.onItemChecked(position, false);
                        }
                    } else {
                        brands.get(i).setChecked(false);
                    }
                }
                // Redraws the tags so that each tag shows the flags changed above.
                notifyDataChanged();
            }
        });
        return binding.getRoot();
    }

    public void setOnCheckedListener(OnItemCheckedListener listener) {
        this.listener = listener;
    }

    public interface OnItemCheckedListener {
        void onItemChecked(int position, boolean checked);
    }

}
