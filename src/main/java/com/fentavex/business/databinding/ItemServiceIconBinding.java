/*
 * Exposes the views of one square icon cell, the icon, a check mark and a foreground overlay, so
 * an adapter can show and mark icons directly. The constructor maps four slots and casts slot 0 to
 * SquareRelativeLayout. bind() guards the layout tag. No data variables exist, so the dirty flags
 * only record a pending rebind and executeBindings simply clears them.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.fentavex.business.R;
import com.fentavex.business.widget.SquareRelativeLayout;

public class ItemServiceIconBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView check;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    public final View foreground;
    public final ImageView icon;
    private final SquareRelativeLayout root;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.check, 2);
        sViewsWithIds.put(R.id.foreground, 3);
    }

    public ItemServiceIconBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 and the three ids at 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.check = (ImageView) bindings[2];
        this.foreground = (View) bindings[3];
        this.icon = (ImageView) bindings[1];
        // The cast requires the layout's root to be a SquareRelativeLayout; any other root type
        // throws ClassCastException here.
        this.root = (SquareRelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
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

    public static ItemServiceIconBinding bind(View view, BindingComponent bindingComponent) {
        // Rejects views not tagged for this layout before any cast runs.
        if (!"layout/item_service_icon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemServiceIconBinding(bindingComponent, view);
    }


    public void invalidateAll() {
        synchronized (this) {
            // Leaves bit 1 set, so hasPendingBindings returns true until the next executeBindings.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int mLocalFieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
