/*
 * Shows a ServicePriceItem's price and des text in two text views of a row. Neither view has an
 * id, so mapBindings places the root, price and des views in slots 0 to 2 by position.
 * invalidateAll sets dirty bit 2. executeBindings takes and clears the flags under the lock and,
 * when bit 1 or 2 is set, reads the item, converts the price with String.valueOf and writes both
 * texts.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentavex.business.bean.ServicePriceItem;

public class ItemServicePriceItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout root;
    private final TextView price;
    private final TextView des;
    private ServicePriceItem item;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemServicePriceItemBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots; sViewsWithIds is null because no view here is looked up by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.price = (TextView) bindings[1];
        this.price.setTag(null);
        this.des = (TextView) bindings[2];
        this.des.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    public static ItemServicePriceItemBinding bind(View view, BindingComponent bindingComponent) {
        if (!"layout/item_service_price_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemServicePriceItemBinding(bindingComponent, view);
    }



    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 2; the constructor's call therefore makes the first pass compute and
            // write both texts.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int mLocalFieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final ServicePriceItem item = this.item;
        final String priceString;

        final String desString;
        float priceFloat;

        // Mask 3 matches bit 2 from invalidateAll as well as bit 1.
        if ((dirtyFlags & 3) != 0) {
            if (item != null) {
                // read item.price
                priceFloat = item.getPrice();
                // read item.des
                desString = item.getDes();
            }else{
                // A null item yields the price text "0.0" and a null des text.
                priceFloat = 0.0f;
                desString = null;
            }

            // For a price of 30f the view shows "30.0"; the float's default text form is kept,
            // with no rounding or currency.
            priceString = String.valueOf(priceFloat);
        }else{
            priceString = null;
            desString = null;
        }

        // Both texts are written together, and only when they were computed above.
        if ((dirtyFlags & 3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.price, priceString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.des, desString);
        }
    }
}
