/*
 * Holds a single image that is itself the layout root, with no data variable. The image is reached
 * through the public field, and executeBindings only clears the dirty flags, so what it shows is
 * set by callers.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

public class HomeCommodityItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public final ImageView image;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public HomeCommodityItemBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot: slot 0 is both the root and the image.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[0];
        // The binding tag is cleared first; setRootTag then records this binding on the same view.
        this.image.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static HomeCommodityItemBinding bind(View view, BindingComponent bindingComponent) {
        // Accepts only a view tagged as the root of this layout; any other tag throws.
        if (!"layout/item_home_commodity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new HomeCommodityItemBinding(bindingComponent, view);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // No view is written; this pass only marks the binding clean.
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag this binding sets.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }
}
