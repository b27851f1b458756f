/*
 * Wraps a layout whose root is itself a RecyclerView, exposed as list. No ids, includes or
 * observables are involved, so a rebind only clears the dirty flag.
 */
package com.fentavex.business.databinding;

import android.view.View;

public class FragmentCommoditySoldOutBinding extends android.binding.ViewDataBinding {
    private static final android.binding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    public final android.support.v7.widget.RecyclerView list;

    public FragmentCommoditySoldOutBinding(android.binding.BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Only one slot: with sViewsWithIds null, the root at slot 0 is the only view found.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.list = ((android.support.v7.widget.RecyclerView) bindings[0]);
        // Clears the root's layout tag before setRootTag links it to this binding.
        this.list.setTag(null);
        this.setRootTag(root);
        markDirty();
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
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public void markDirty() {
        synchronized(this) {
            // Bit 0x1 only keeps hasPendingBindings true until executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private long mDirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentCommoditySoldOutBinding bind (View view, android.binding.BindingComponent component) {
        // Rejects any root whose tag is not "layout/fragment_home_0"? No: this check uses
        // "layout/fragment_commodity_sold_out_0"; any other tag, or null, throws.
        if (!"layout/fragment_commodity_sold_out_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCommoditySoldOutBinding(component, view);
    }
}
