/*
 * Wraps the activity_avatar_sample layout, whose only mapped view is its private root
 * LinearLayout. With no id table, mapBindings is asked for a single slot and returns just the
 * root, so the binding exposes no views or variables. Its bind cycle does nothing beyond clearing
 * the dirty flag that markAllDirty sets.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class ActivityAvatarSampleBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This is null because no child view is looked up by id, and slot 0 is filled by the root
     * alone.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    // dirty flag
    private long dirtyFlags = -1L;

    public ActivityAvatarSampleBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        markAllDirty();
    }
    public static ActivityAvatarSampleBinding bind(View view, BindingComponent bindingComponent) {
        if (!"layout/activity_avatar_sample_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new ActivityAvatarSampleBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
            return dirtyFlags != 0;
        }
    }
    public void markAllDirty() {
        // This assigns rather than ORs, because 0x1 is the only flag this class uses. Any nonzero
        // value keeps hasPendingBindings true until the next executeBindings.
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
