/*
 * Holds a pager page made of a root frame and one image, with no data variable. The constructor
 * finds the image by id, clears the root's binding tag, records this binding on the root and marks
 * it dirty. executeBindings only clears the flags, so the image shows whatever callers set through
 * the public field.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fentavex.business.R;

public class CommodityPagerImageBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout container;
    private long mDirtyFlags = -1L;

    public final ImageView image;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image is located by its resource id into slot 1 of the two-slot array; slot 0 is the
        // root frame.
        sViewsWithIds.put(R.id.image, 1);
    }

    public CommodityPagerImageBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[1];
        this.container = (FrameLayout) bindings[0];
        // Only the root's binding tag is cleared; the image was found by id and keeps its tag.
        this.container.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static CommodityPagerImageBinding bind(View view, BindingComponent bindingComponent) {
        if (!"layout/item_commodity_pager_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new CommodityPagerImageBinding(bindingComponent, view);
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
            // Clearing the flags is the whole pass, after which hasPendingBindings returns false.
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
