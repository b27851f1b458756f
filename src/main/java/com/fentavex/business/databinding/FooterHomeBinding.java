/*
 * Provides typed references to the textView, store image and name text of the footer_home layout.
 * mapBindings walks the root into a four-slot array guided by the static id table, with the root
 * at slot 0. The constructor casts each slot and calls markDirty to flag and schedule a rebind.
 * Since no variables are bound, executeBindings only resets the flag that hasPendingBindings
 * checks.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentavex.business.R;

public class FooterHomeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout rootLayout;
    public final TextView nameText;
    public final ImageView storeImage;
    public final TextView textView;
    private long dirtyFlags = -1L;

    public FooterHomeBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.nameText = (TextView) bindings[3];
        this.storeImage = (ImageView) bindings[2];
        this.textView = (TextView) bindings[1];
        setRootTag(root);
        markDirty();
    }

    static {
        // Maps textView to 1, store_image to 2 and name to 3; the constructor reads bindings[1] to
        // [3] with matching casts, so the two must change together.
        sViewsWithIds.put(R.id.textView, 1);
        sViewsWithIds.put(R.id.store_image, 2);
        sViewsWithIds.put(R.id.name, 3);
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
            // Stays true from construction until the first executeBindings.
            return this.dirtyFlags != 0;
        }
    }

    public static FooterHomeBinding bind(View view, BindingComponent bindingComponent) {
        if("layout/footer_home_0".equals(view.getTag())) {
            return new FooterHomeBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is taken and reset in one locked step, so a concurrent markDirty is never
            // half-applied.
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
