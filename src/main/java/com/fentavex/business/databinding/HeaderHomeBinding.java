/*
 * Maps the two TextViews of header_home, custom and wechat, into public final fields under a
 * private LinearLayout root in slot 0. bind validates the root tag, and the constructor then maps,
 * clears the root tag and calls invalidateAll. mDirtyFlags, guarded by this object's monitor, is
 * the state that invalidateAll, executeBindings and hasPendingBindings share; nothing is written
 * into the views.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentavex.business.R;

public class HeaderHomeBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * R.id.custom takes slot 1 and R.id.wechat slot 2, matching the indexes the constructor reads.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.custom, 1);
        sViewsWithIds.put(R.id.wechat, 2);
    }
    // views
    public final TextView custom;
    private final LinearLayout rootLayout;
    public final TextView wechat;

    /**
     * -1 sets all bits, so the object is pending before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public HeaderHomeBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root plus two ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.custom = (TextView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // A LinearLayout root is required by the cast above; its plain tag is cleared here.
        this.rootLayout.setTag(null);
        this.wechat = (TextView) bindings[2];
        setRootTag(root);
        // Leaves mDirtyFlags at 1 and a rebind requested once every field is set.
        invalidateAll();
    }

    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under one lock, so a concurrent invalidateAll is either cleared by
        // this reset or left pending after it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while mDirtyFlags is nonzero, for example 1 right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Replaces any earlier bits with 1.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

   
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every id gives false.
        switch (localFieldId) {
            default:
            return false;
        }
    }

    public static HeaderHomeBinding bind(View view, BindingComponent bindingComponent) {
        // Rejects any root not tagged "layout/header_home_0", including an untagged one, before
        // any view is cast.
        if (!"layout/header_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderHomeBinding(bindingComponent, view);
    }
}
