/*
 * Copies a Commodity's name and description into two edit fields. Price, stock, the image list and
 * the buttons are handed out as fields and are never written here. setCommodity() and
 * invalidateAll() mark bits in dirtyFlags under the lock and request a rebind. executeBindings()
 * then takes and clears those bits before reading the commodity once. Because the constructor ends
 * with invalidateAll(), the first pass runs even before any commodity is set and writes null text
 * to both fields.
 */
package com.fentavex.business.databinding;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fentavex.business.R;
import com.fentavex.business.bean.Commodity;

public class ActivityEditCommodityBinding extends android.binding.ViewDataBinding {
    private static final android.binding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button deleteButton;
    public final EditText description;
    public final LinearLayout editButtonLayout;
    public final RecyclerView images;
    private final NestedScrollView scrollView;
    public final EditText name;
    public final EditText price;
    public final Button sale;
    public final EditText stock;
    private Commodity commodity;
    /**
     * Starts with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll() narrows the value to 0x2.
     */
    private long dirtyFlags = -1;

    static {
        // Ids map to array slots. Slots 1 and 2 (description and name) are absent from this map
        // and are the views whose tags are cleared and that executeBindings() fills.
        sViewsWithIds.put(R.id.images, 3);
        sViewsWithIds.put(R.id.price, 4);
        sViewsWithIds.put(R.id.stock, 5);
        sViewsWithIds.put(R.id.edit_button_layout, 6);
        sViewsWithIds.put(R.id.sale, 7);
        sViewsWithIds.put(R.id.delete, 8);
    }

    public ActivityEditCommodityBinding(android.binding.BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are nine slots. Slot 0 is the scroll view root, slots 1 and 2 are the bound text
        // fields, and slots 3 to 8 come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.deleteButton = (Button) bindings[8];
        this.description = (EditText) bindings[1];
        this.description.setTag(null);
        this.editButtonLayout = (LinearLayout) bindings[6];
        this.images = (RecyclerView) bindings[3];
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.name = (EditText) bindings[2];
        this.name.setTag(null);
        this.price = (EditText) bindings[4];
        this.sale = (Button) bindings[7];
        this.stock = (EditText) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityEditCommodityBinding bind(View view, android.binding.BindingComponent bindingComponent) {
        if ("layout/activity_edit_commodity_0".equals(view.getTag())) {
            return new ActivityEditCommodityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setCommodity(Commodity commodity) {
        // The field is assigned before the flag is set, so the pass requested here reads this
        // commodity.
        this.commodity = commodity;
        synchronized(this) {
            this.dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String commodityName = null;
        String commodityDescription = null;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The field is read once, so both text fields come from the same commodity even if it is
        // replaced during the pass.
        Commodity commodity = this.commodity;
        if ((dirtyFlags & 0x3) != 0) {



            // A null commodity leaves both values null, and the pass writes null text to the name
            // and description fields.
            if (commodity != null) {
                commodityName = commodity.getName();
                commodityDescription = commodity.getDescription();
            }
        }
        if ((dirtyFlags & 0x3) != 0) {


            android.databinding.adapters.TextViewBindingAdapter.setText(this.description, commodityDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, commodityName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from the first bit set by setCommodity() or invalidateAll() until the
            // next executeBindings() clears the flags.
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Sets bit 0x2, which executeBindings() handles the same as 0x1, so both fields are rebound.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x2;
        }
        requestRebind();
    }
}
