/*
 * Binds one editable price row. A ServicePriceItem supplies minimum weight, maximum weight and
 * price to three edit fields, and a delete icon is exposed for the caller to wire up. setItem
 * stores the item, sets dirty bit 1 and requests a rebind, while invalidateAll sets bit 2.
 * executeBindings takes and clears the flags under the lock and, when either bit is set, reads the
 * item and writes all three fields at once.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fentavex.business.R;
import com.fentavex.business.bean.ServicePriceItem;

public class ItemServiceEditBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView delete;
    public final EditText maxWeight;
    private ServicePriceItem item;
    public final EditText minWeight;
    public final EditText price;
    private final LinearLayout root;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the delete icon is found by id, at index 4; the other views come from their slot
        // positions.
        sViewsWithIds.put(R.id.delete, 4);
    }

    public ItemServiceEditBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: root at 0, minimum weight 1, maximum weight 2, price 3, delete icon 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.delete = (ImageView) bindings[4];
        this.maxWeight = (EditText) bindings[2];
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


    public static ItemServiceEditBinding bind(View view, BindingComponent bindingComponent) {
        if (!"layout/item_service_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemServiceEditBinding(bindingComponent, view);
    }

    /**
     * Passing null clears the row: the weights are written as null and the price as "0.0".
     */
    public void setItem(ServicePriceItem item) {
        this.item = item;
        synchronized (this) {
            // OR-ing keeps a pending bit 2, so a setItem right after construction does not cancel
            // the full rebind.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so it drops a pending bit 1. No update is lost, because
            // mask 3 in executeBindings treats both bits alike.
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

        // For an item with minimum weight "0", maximum weight "5" and price 8f, the fields get
        // "0", "5" and "8.0".
        if ((dirtyFlags & 3) != 0) {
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

            // Runs for a null item too, giving "0.0".
            priceString = String.valueOf(priceFloat);
        }else{
            minWeightString = null;
            priceString = null;
            maxWeightString = null;
        }

        if ((dirtyFlags & 3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.maxWeight, maxWeightString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.minWeight, minWeightString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.price, priceString);
        }
    }
}
