/*
 * Binds a ServicePriceItem's minimum weight, maximum weight and price into three edit fields of a
 * row. The views have no ids, so sViewsWithIds is null and mapBindings returns them by slot
 * positions 0 to 3. executeBindings snapshots and clears the dirty flags and reads the item only
 * when bit 1 or 2 is set. It turns the float price into text with String.valueOf and writes all
 * three fields together.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fentavex.business.bean.ServicePriceItem;

public class ItemServiceEditBakBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final EditText maxWeight;
    private ServicePriceItem item;
    public final EditText minWeight;
    public final EditText price;
    private final LinearLayout root;
    /**
     * invalidateAll uses bit 2, and executeBindings acts on mask 3, which covers bits 1 and 2.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemServiceEditBakBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.maxWeight = (EditText) bindings[2];
        // Each of the four mapped views has its tag cleared right after it is cast.
        this.maxWeight.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.minWeight = (EditText) bindings[1];
        this.minWeight.setTag(null);
        this.price = (EditText) bindings[3];
        this.price.setTag(null);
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


    public static ItemServiceEditBakBinding bind(View view, BindingComponent bindingComponent) {
        if (!"layout/item_service_edit_bak_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemServiceEditBakBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 2 by assignment. The constructor calls this, so the first executeBindings
            // pass writes all three fields.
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

        String maxWeightString;
        String minWeightString;
        float priceFloat;

        // Mask 3 passes for either bit, so both an invalidation and an item change refill the
        // fields.
        if ((dirtyFlags & 3) != 0) {
            // With a null item the weights become null and the price 0.0, so the price field shows
            // "0.0".
            if (item != null) {
                // read item.minWeight
                minWeightString = item.getMinWeight();
                // read item.price
                priceFloat = item.getPrice();
                // read item.maxWeight
                maxWeightString = item.getMaxWeight();
            }else{
                minWeightString = null;
                priceFloat = 0.0f;
                maxWeightString = null;
            }

            // String.valueOf keeps the float's own form, so a price of 12.5f shows as "12.5" and
            // 12f as "12.0".
            priceString = String.valueOf(priceFloat);
        }else{
            minWeightString = null;
            priceString = null;
            maxWeightString = null;
        }

        // Uses the same mask as above, so the views are written only when the values were
        // computed; otherwise all three are null placeholders.
        if ((dirtyFlags & 3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.maxWeight, maxWeightString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.minWeight, minWeightString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.price, priceString);
        }
    }
}
