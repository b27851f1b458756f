/*
 * Binds a layout whose root is a SquareRelativeLayout holding one logo ImageView and exposes that
 * image to callers. bind() checks the root's tag, the constructor maps both views by slot, and
 * markDirty() flags pending work and schedules a rebind that only clears the flag.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.fentavex.business.R;
import com.fentavex.business.widget.SquareRelativeLayout;

public class ItemAddButtonBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the logo needs an id lookup (slot 1); the root is slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.logo, 1);
    }
    // views
    public final ImageView logoImage;
    private final SquareRelativeLayout rootLayout;

    /**
     * All bits set until markDirty() stores 1.
     */
    private long mDirtyFlags = -1L;

    public ItemAddButtonBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.logoImage = (ImageView) bindings[1];
        // The root must be the custom SquareRelativeLayout, or this cast throws.
        this.rootLayout = (SquareRelativeLayout) bindings[0];
        // The root's tag is cleared once mapping is done.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            // Reset under the lock; no variables exist, so no view changes.
            this.mDirtyFlags = 0;
        }
    }

    public static ItemAddButtonBinding bind(View view, BindingComponent bindingComponent) {
        // Guards against binding a view inflated from a different layout.
        if (!"layout/item_add_button_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ItemAddButtonBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        return false;
    }

    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // The rebind is requested outside the lock.
        requestRebind();
    }
}
