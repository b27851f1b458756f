/*
 * Wraps a layout whose root is itself a CheckedTextView and exposes it as checkedText. bind()
 * checks the layout tag, and the constructor maps the single view and marks it pending. No
 * variables are declared, so a rebind only clears the flag.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;

public class ItemBrandBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the only view is the root at slot 0, so no id lookup is needed.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final CheckedTextView checkedText;

    private long mDirtyFlags = -1L;

    public ItemBrandBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        // The root view itself is the CheckedTextView, so slot 0 is both the root and the exposed
        // field.
        this.checkedText = (CheckedTextView) bindings[0];
        this.checkedText.setTag(null);
        setRootTag(root);
        // Marks pending work so that the first rebind runs and clears the initial flags.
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
            // Consumes the flag under the lock; nothing else is applied.
            this.mDirtyFlags = 0;
        }
    }

    public static ItemBrandBinding bind(View view, BindingComponent bindingComponent) {
        // Any other tag throws before the constructor runs.
        if (!"layout/item_brand_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ItemBrandBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        return false;
    }

    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
