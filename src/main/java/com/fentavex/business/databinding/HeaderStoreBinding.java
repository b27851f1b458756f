/*
 * Gives callers typed access to the views of one inflated layout: a RelativeLayout root, two
 * ImageViews and three TextViews. The layout tag is checked in bind(), views are mapped by slot in
 * the constructor, and markDirty() marks the binding pending and schedules a rebind.
 * executeBindings only clears that flag, so callers fill the exposed views themselves.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentavex.business.R;

public class HeaderStoreBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers 1 to 5 for the five id-bearing views; slot 0 is reserved for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.logo, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.addr, 5);
    }
    // views
    public final TextView addressText;
    public final ImageView backgroundImage;
    public final TextView contentText;
    public final ImageView logoImage;
    private final RelativeLayout rootLayout;
    public final TextView nameText;

    /**
     * All bits set means pending until markDirty() in the constructor overwrites the value with 1.
     */
    private long mDirtyFlags = -1L;

    public HeaderStoreBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: root plus five ids; the casts below depend on the layout placing these view
        // types at those slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.addressText = (TextView) bindings[5];
        this.backgroundImage = (ImageView) bindings[1];
        this.contentText = (TextView) bindings[2];
        this.logoImage = (ImageView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's tag is cleared after mapping has used it.
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[4];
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
            // Taken and reset under the same lock that markDirty() uses; with no variables there
            // is nothing further to apply.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static HeaderStoreBinding bind(View view, BindingComponent bindingComponent) {
        // Only a view carrying this layout's tag is accepted; anything else throws before
        // construction.
        if (!"layout/header_store_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new HeaderStoreBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        // No observable fields exist, so this always reports no change.
        return false;
    }

    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Scheduling happens after the lock is released.
        requestRebind();
    }
}
