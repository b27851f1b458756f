/*
 * Gives typed access to the icon image of the footer_service_icon layout, whose root is a
 * SquareRelativeLayout. mapBindings puts the root at slot 0 and the icon at slot 1 via the static
 * table. The constructor casts both and then calls markDirty, which flags and schedules a rebind.
 * executeBindings resets the flag and hasPendingBindings reports it.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.fentavex.business.R;
import com.fentavex.business.widget.SquareRelativeLayout;

public class FooterServiceIconBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView iconImage;
    private final SquareRelativeLayout rootLayout;
    /**
     * Starts at -1 so a rebind counts as pending from the start; markDirty sets it to 1 and
     * executeBindings to 0, each under this object's lock.
     */
    private long dirtyFlags = -1L;

    public FooterServiceIconBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 2: the root and the one icon id.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.iconImage = (ImageView) bindings[1];
        this.rootLayout = (SquareRelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        markDirty();
    }

    static {
        sViewsWithIds.put(R.id.icon, 1);
    }

    public void markDirty() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    public static FooterServiceIconBinding bind(View view, BindingComponent bindingComponent) {
        if("layout/footer_service_icon_0".equals(view.getTag())) {
            return new FooterServiceIconBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every change report returns false.
        switch(localFieldId) {
            default:
                return false;
        }
    }
}
