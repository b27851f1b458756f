/*
 * Binds the footer_crm layout's add and sms texts to typed fields. The constructor has mapBindings
 * place views into a three-slot array by the static table, with the root at slot 0, and casts
 * them. It then calls markDirty, which sets the one dirty flag and requests a rebind.
 * executeBindings clears the flag and hasPendingBindings reads it, both synchronized on this
 * object.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentavex.business.R;

public class FooterCrmBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView addText;
    public final TextView smsText;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public FooterCrmBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: root 0, add 1, sms 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.addText = (TextView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout-name tag after bind has checked it.
        this.rootLayout.setTag((Object) null);
        this.smsText = (TextView) bindings[2];
        setRootTag(root);
        markDirty();
    }

    static {
        sViewsWithIds.put(R.id.add, 1);
        sViewsWithIds.put(R.id.sms, 2);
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

    public static FooterCrmBinding bind(View view, BindingComponent bindingComponent) {
        // Throws unless the view's tag names this layout, so an inflated view of another layout
        // can't be bound here.
        if("layout/footer_crm_0".equals(view.getTag())) {
            return new FooterCrmBinding(bindingComponent, view);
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
        // With no observed fields, nothing here marks the binding dirty.
        switch(localFieldId) {
            default:
                return false;
        }
    }
}
