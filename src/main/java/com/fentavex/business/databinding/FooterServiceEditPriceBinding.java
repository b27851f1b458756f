/*
 * Exposes the add button of the footer_service_edit_price layout, whose root is a FrameLayout.
 * mapBindings places the root at slot 0 and the button at slot 1 using the static table, and the
 * constructor casts both. markDirty then flags the binding and requests a rebind. executeBindings
 * resets that flag and hasPendingBindings reports it.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.fentavex.business.R;

public class FooterServiceEditPriceBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final FrameLayout rootLayout;
    public final Button addButton;
    private long dirtyFlags = -1L;

    public FooterServiceEditPriceBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root plus the single add id.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.addButton = (Button) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
        // The root's plain tag is cleared once bind has checked the layout name in it.
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        markDirty();
    }

    static {
        sViewsWithIds.put(R.id.add, 1);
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

    public static FooterServiceEditPriceBinding bind(View view, BindingComponent bindingComponent) {
        // A mismatched or missing tag throws before the constructor runs, so the casts never see a
        // foreign layout.
        if("layout/footer_service_edit_price_0".equals(view.getTag())) {
            return new FooterServiceEditPriceBinding(bindingComponent, view);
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
        switch(localFieldId) {
            default:
                return false;
        }
    }
}
