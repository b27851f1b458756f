/*
 * Binds the login screen's one container view, which is also its root, so mapBindings fills a
 * single slot and no id lookup is needed. The flags work as in the other bindings, and a pass only
 * clears them.
 */
package com.fentavex.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The layout is a single FrameLayout, the fragment container, so the root is the only view and
 * both the include and id tables are null.
 */
public class ActivityLoginBinding extends android.binding.ViewDataBinding {
    private static final android.binding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final FrameLayout container;
    private long dirtyFlags = -1;

    public ActivityLoginBinding(android.binding.BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        // Slot 0 is the root itself, so container and the bound view are the same FrameLayout.
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityLoginBinding bind(View view, android.binding.BindingComponent bindingComponent) {
        // The same tag check as elsewhere, written the other way round: a match returns early, and
        // any other tag, null included, falls through to the throw.
        if ("layout/activity_login_0".equals(view.getTag())) {
            return new ActivityLoginBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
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
            // Works the same as the if form elsewhere: the comparison runs under the lock and its
            // result is returned.
            return this.dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x1;
        }
        requestRebind();
    }
}
