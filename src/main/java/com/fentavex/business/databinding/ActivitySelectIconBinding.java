/*
 * Binds a layout whose only view is a RecyclerView at the root, exposed as recyclerView. bind()
 * checks the root's layout tag, and the instance then tracks pending work only in mDirtyFlags.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

public class ActivitySelectIconBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null because the layout has no ids to map; mapBindings is asked for one slot, the root.
     */
    private static final SparseIntArray viewIds = null;
    public final RecyclerView recyclerView;
    private long mDirtyFlags;

    public ActivitySelectIconBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The root itself, slot 0 of a one-slot array, is cast to RecyclerView. A root of another
        // type throws ClassCastException.
        this.recyclerView = (RecyclerView) mapBindings(bindingComponent, root, 1, includes, viewIds)[0];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Value 1 marks everything dirty; executeBindings resets it to 0.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z = true;
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                z = false;
            }
        }
        return z;
    }

    public static ActivitySelectIconBinding bind(View view, BindingComponent bindingComponent) {
        // Any other tag, or a null one, leads to the RuntimeException below.
        if ("layout/activity_select_icon_0".equals(view.getTag())) {
            return new ActivitySelectIconBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
