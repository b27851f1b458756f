/*
 * Wraps the dialog_input layout, exposing its title, single edit field and confirm and cancel
 * buttons as typed fields. The constructor has mapBindings place views into a five-slot array by
 * the static id table, with the root at slot 0. It casts each slot and finishes with markDirty so
 * a first rebind is scheduled. executeBindings resets the flag and hasPendingBindings reads it,
 * both under this object's lock.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentavex.business.R;

public class DialogInputBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView cancelButton;
    public final TextView confirmButton;
    public final EditText inputEdit;
    public final TextView titleText;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public DialogInputBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 and the four ids from the static table at 1 to 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cancelButton = (TextView) bindings[4];
        this.confirmButton = (TextView) bindings[3];
        this.inputEdit = (EditText) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.titleText = (TextView) bindings[1];
        setRootTag(root);
        markDirty();
    }

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.edit, 2);
        sViewsWithIds.put(R.id.confirm, 3);
        sViewsWithIds.put(R.id.cancel, 4);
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

    public static DialogInputBinding bind(View view, BindingComponent bindingComponent) {
        // A view tagged for a different layout, or not tagged at all, is rejected with an
        // exception that prints the tag it found.
        if("layout/dialog_input_0".equals(view.getTag())) {
            return new DialogInputBinding(bindingComponent, view);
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
        // The super constructor was given 0 observable fields, so no change report is handled here
        // and every one returns false.
        switch(localFieldId) {
            default:
                return false;
        }
    }
}
