/*
 * Wraps a layout whose only view is its FrameLayout root, found at slot 0 without an id map or an
 * include. No variable is bound. The single dirty bit only records whether invalidateAll() has run
 * since the last executeBindings() pass, which clears it.
 */
package com.fentavex.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public class ActivityHistoryOrdersBinding extends android.binding.ViewDataBinding {
    private static final android.binding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final FrameLayout rootLayout;
    private long dirtyFlags = -1;

    public ActivityHistoryOrdersBinding(android.binding.BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There is one slot: the root, whose tag is cleared next.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityHistoryOrdersBinding bind(View view, android.binding.BindingComponent bindingComponent) {
        // Any view without exactly this tag is rejected with an exception, including a view whose
        // tag is null.
        if ("layout/activity_history_orders_0".equals(view.getTag())) {
            return new ActivityHistoryOrdersBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Sets the one bit that executeBindings() clears; nothing else is bound.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x1;
        }
        requestRebind();
    }
}
