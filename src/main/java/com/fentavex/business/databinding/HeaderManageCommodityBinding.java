/*
 * Maps header_manage_commodity into public final fields, a RadioGroup and two RadioButtons named
 * sale and sold, with a LinearLayout root held privately in slot 0. bind checks the root tag, and
 * the constructor then maps, clears the root tag and calls invalidateAll. The three flag methods
 * read and write one shared word, mDirtyFlags, only under this object's lock, and no values are
 * pushed into the views.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fentavex.business.R;

public class HeaderManageCommodityBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 hold radio, sale and sold in that order. The constructor reads them by these
     * numbers.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.radio, 1);
        sViewsWithIds.put(R.id.sale, 2);
        sViewsWithIds.put(R.id.sold, 3);
    }
    // views
    private final LinearLayout rootLayout;
    public final RadioGroup radio;
    public final RadioButton sale;
    public final RadioButton sold;

    /**
     * Every bit starts set, so hasPendingBindings is true from creation.
     */
    private long mDirtyFlags = -1L;

    public HeaderManageCommodityBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 4 is the root plus three ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root must be a LinearLayout for the cast above to succeed.
        this.rootLayout.setTag(null);
        this.radio = (RadioGroup) bindings[1];
        this.sale = (RadioButton) bindings[2];
        this.sold = (RadioButton) bindings[3];
        setRootTag(root);
        // Sets mDirtyFlags to 1 and requests a rebind after every field is assigned.
        invalidateAll();
    }

    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and the reset share one lock. After it, the binding reports no pending work
        // until the next invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only while mDirtyFlags is nonzero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns 1, discarding earlier bits, and then calls requestRebind outside the lock.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

   
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every localFieldId returns false, so field changes never dirty this binding.
        switch (localFieldId) {
            default:
            return false;
        }
    }

    public static HeaderManageCommodityBinding bind(View view, BindingComponent bindingComponent) {
        // A wrong or null tag throws with the tag in the message.
        if (!"layout/header_manage_commodity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderManageCommodityBinding(bindingComponent, view);
    }
}
