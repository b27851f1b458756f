/*
 * Binds an editable row of one CommodityModel with its model, price and stock EditTexts, a
 * TableRow and a delete ImageButton. Three variables each have a dirty bit: showDelete, tested by
 * mask 0x9, showRow by 0xa and model by 0xc. markDirty() stores 8, which all three masks contain.
 * executeBindings copies and clears the bits under the lock, then updates the delete button's
 * visibility, the row's visibility and the three texts independently, according to which masks
 * match.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableRow;

import com.fentavex.business.bean.CommodityModel;

public class ItemCommodityModelBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every bound view is mapped from the layout without an id lookup.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final ImageButton deleteButton;
    private final LinearLayout rootLayout;
    private final TableRow tableRow;
    public final EditText modelEdit;
    public final EditText priceEdit;
    public final EditText stockEdit;
    // variables
    private Boolean showDelete;
    /**
     * TableRow visibility, read under mask 0xa.
     */
    private Boolean showRow;
    /**
     * Source of the three EditText values, read under mask 0xc.
     */
    private CommodityModel model;

    /**
     * All bits set until markDirty() stores 8.
     */
    private long mDirtyFlags = -1L;

    public ItemCommodityModelBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.deleteButton = (ImageButton) bindings[5];
        this.deleteButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tableRow = (TableRow) bindings[1];
        this.tableRow.setTag(null);
        this.modelEdit = (EditText) bindings[2];
        this.modelEdit.setTag(null);
        this.priceEdit = (EditText) bindings[3];
        this.priceEdit.setTag(null);
        this.stockEdit = (EditText) bindings[4];
        this.stockEdit.setTag(null);
        setRootTag(root);
        // Because 8 matches every mask, the first pass applies all visibilities and texts.
        markDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean showDelete = this.showDelete;
        Boolean showRow = this.showRow;
        CommodityModel model = this.model;
        int showRowViewVisibility = 0;
        int showDeleteViewVisibility;
        // Mask 0x9 matches bit 0x1 or markDirty's 0x8.
        if ((dirtyFlags & 0x9L) != 0) {
            // A null showDelete unboxes to false, which hides the delete button.
            boolean showDeleteValue = android.databinding.DynamicUtil.safeUnbox(showDelete);
            if ((dirtyFlags & 0x9L) != 0) {
                if (showDeleteValue) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            // read showDelete ? View.VISIBLE : View.GONE
            showDeleteViewVisibility = showDeleteValue ? 0 : 8;
        }
        else {
            showDeleteViewVisibility = 0;
        }
        // Mask 0xa matches bit 0x2 or 0x8; the same null-means-hidden rule applies to the row.
        if ((dirtyFlags & 0xaL) != 0) {
            boolean showRowValue = android.databinding.DynamicUtil.safeUnbox(showRow);
            if ((dirtyFlags & 0xaL) != 0) {
                if (showRowValue) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            // read showRow ? View.VISIBLE : View.GONE
            showRowViewVisibility = showRowValue ? 0 : 8;
        }
        String modelName;
        String modelStock;
        String modelPrice;
        // A null model under a matching mask clears all three fields to null text.
        if ((dirtyFlags & 0xcL) != 0 && model != null) {
            // read model.model
            modelName = model.getModel();
            // read model.stock
            modelStock = model.getStock();
            // read model.price
            modelPrice = model.getPrice();
        }
        else {
            modelPrice = null;
            modelStock = null;
            modelName = null;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Each view is touched only when its own mask matched, so changing one variable leaves
            // the other views untouched.
            deleteButton.setVisibility(showDeleteViewVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            tableRow.setVisibility(showRowViewVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Writing the model's strings back into the EditTexts replaces any differing text
            // already typed in them.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.modelEdit, modelName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceEdit, modelPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.stockEdit, modelStock);
        }
    }

    public static ItemCommodityModelBinding bind(View view, BindingComponent bindingComponent) {
        // Only a view tagged for this layout is accepted.
        if (!"layout/item_commodity_model_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ItemCommodityModelBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        return false;
    }

    public void markDirty() {
        synchronized (this) {
            // 8 lies in the masks 0x9, 0xa and 0xc, so a full refresh reapplies both visibilities
            // and all three texts.
            mDirtyFlags = 8;
        }
        requestRebind();
    }
}
