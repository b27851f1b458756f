/*
 * Binds the trade info layout, which exposes only its root linear layout and declares no variables
 * or observed fields. Construction maps the single root view into a one-slot array, clears its
 * plain tag, attaches the binding to the root and calls invalidateAll to schedule a first pass.
 * bind accepts only a view tagged for this layout. executeBindings has nothing to write to the
 * views and only resets the dirty flag that hasPendingBindings reports.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The root layout is the only view, so the id table is null and the bindings array has a
 * single slot.
 */
public class ActivityTradeInfosBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ActivityTradeInfosBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityTradeInfosBinding bind(View view, BindingComponent bindingComponent) {
        if (!"layout/activity_trade_infos_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTradeInfosBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, since the constructor registers zero observed fields with
        // the superclass.
        return false;
    }

    /**
     * Nothing is bound to the views, so a pass only clears the flags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        // Assigns 1 instead of adding a bit, so any earlier state is replaced by one pending full
        // pass before requestRebind schedules it.
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
