/*
 * Gives typed access to the on-sale fragment's RecyclerView under a LinearLayout root. It has no
 * variables or observables, so a rebind only takes and clears the single dirty bit.
 */
package com.fentavex.business.databinding;

import android.view.View;

import com.fentavex.business.R;

public class FragmentCommodityOnSaleBinding extends android.binding.ViewDataBinding {
    private static final android.binding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    public final android.support.v7.widget.RecyclerView list;
    private final android.widget.LinearLayout root;

    public FragmentCommodityOnSaleBinding(android.binding.BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 is the root, and 1 is the list, found through R.id.list in the static
        // block.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.list = ((android.support.v7.widget.RecyclerView) bindings[1]);
        this.root = ((android.widget.LinearLayout) bindings[0]);
        this.root.setTag(null);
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
        // Nothing is ever registered, so every call returns false.
        return false;
    }
    public void markDirty() {
        synchronized(this) {
            // 0x1 is this binding's only bit; it makes hasPendingBindings true until the next
            // executeBindings.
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
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.list, 1);
    }
    public static FragmentCommodityOnSaleBinding bind (View view, android.binding.BindingComponent component) {
        // Rejects any root whose tag is not "layout/fragment_commodity_on_sale_0".
        if (!"layout/fragment_commodity_on_sale_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCommodityOnSaleBinding(component, view);
    }
}
