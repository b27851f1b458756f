/*
 * Binds the item_video_pet layout, whose root is itself the TextView exposed as text. There is no
 * id table, so mapBindings returns one slot and this root is the only view. The caller sets its
 * text, and executeBindings only clears the dirty flag.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public class ItemVideoPetBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final TextView text;
    // dirty flag
    private long dirtyFlags = -1L;

    public ItemVideoPetBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        // The root itself is cast to TextView, so a layout whose root is another widget throws
        // here when the binding is built.
        this.text = (TextView) bindings[0];
        this.text.setTag(null);
        setRootTag(root);
        markAllDirty();
    }
    public static ItemVideoPetBinding bind(View view, BindingComponent bindingComponent) {
        // Only a view tagged layout/item_video_pet_0 is accepted. A null tag throws as well.
        if (!"layout/item_video_pet_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new ItemVideoPetBinding(bindingComponent, view);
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
            // Zeroing under the lock lets hasPendingBindings return false until the next
            // markAllDirty.
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    public void markAllDirty() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
