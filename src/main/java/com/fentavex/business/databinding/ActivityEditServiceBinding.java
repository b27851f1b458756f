/*
 * Gives the edit-service screen typed access to its logo, name and text views, its recycler list
 * and the delete button, all found by id in one mapBindings() call. With no bound variable,
 * dirtyFlags only tracks whether invalidateAll() has run since the last executeBindings() pass.
 */
package com.fentavex.business.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentavex.business.R;

/**
 * Nothing here reads a variable, so executeBindings() only clears the pending flags and sets no
 * view.
 */
public class ActivityEditServiceBinding extends android.binding.ViewDataBinding {
    private static final android.binding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button deleteButton;
    public final ImageView logo;
    private final FrameLayout rootLayout;
    public final TextView name;
    public final TextView otherText;
    public final RecyclerView recycler;
    public final TextView sendText;
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.logo, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.other_text, 3);
        sViewsWithIds.put(R.id.send_text, 4);
        sViewsWithIds.put(R.id.recycler, 5);
        sViewsWithIds.put(R.id.del_button, 6);
    }

    public ActivityEditServiceBinding(android.binding.BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are seven slots. Slot 0 is the root, which is the only view whose tag is cleared;
        // slots 1 to 6 are found through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.deleteButton = (Button) bindings[6];
        this.logo = (ImageView) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name = (TextView) bindings[2];
        this.otherText = (TextView) bindings[3];
        this.recycler = (RecyclerView) bindings[5];
        this.sendText = (TextView) bindings[4];
        setRootTag(root);
        // This leaves bit 0x1 set and requests a rebind, so hasPendingBindings() reports true
        // until the first pass.
        invalidateAll();
    }

    public static ActivityEditServiceBinding bind(View view, android.binding.BindingComponent bindingComponent) {
        if ("layout/activity_edit_service_0".equals(view.getTag())) {
            return new ActivityEditServiceBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the super call registers no observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are only cleared here, since there is no view to update.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is free because no variable uses it, so invalidation takes that bit.
            this.dirtyFlags = 0x1;
        }
        requestRebind();
    }
}
