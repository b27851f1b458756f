/*
 * Exposes the cancel and ok texts and the single WheelView of the dialog_single_choice layout as
 * typed fields. mapBindings maps the root into a four-slot array with the static id table, with
 * the root at slot 0. The constructor casts each slot and then calls markDirty. The dirty flag set
 * there is reset by executeBindings and read by hasPendingBindings, under this object's lock.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentavex.business.R;
import com.fentavex.business.widget.wheel.WheelView;

public class DialogSingleChoiceBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView cancelText;
    private final LinearLayout rootLayout;
    public final TextView okText;
    public final WheelView wheelView;
    /**
     * The flag is -1 before markDirty runs, 1 after it, and 0 once executeBindings has run.
     */
    private long dirtyFlags = -1L;

    public DialogSingleChoiceBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: root 0, cancel 1, ok 2, wheel 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cancelText = (TextView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.okText = (TextView) bindings[2];
        this.wheelView = (WheelView) bindings[3];
        setRootTag(root);
        markDirty();
    }

    static {
        sViewsWithIds.put(R.id.cancel, 1);
        sViewsWithIds.put(R.id.ok, 2);
        sViewsWithIds.put(R.id.wheel, 3);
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

    public static DialogSingleChoiceBinding bind(View view, BindingComponent bindingComponent) {
        // Only a root carrying this exact layout tag can be wrapped; anything else throws before
        // any view is cast.
        if("layout/dialog_single_choice_0".equals(view.getTag())) {
            return new DialogSingleChoiceBinding(bindingComponent, view);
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
        // No fields are observed, so every change report returns false.
        switch(localFieldId) {
            default:
                return false;
        }
    }
}
