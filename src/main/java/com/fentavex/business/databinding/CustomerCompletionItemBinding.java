/*
 * Holds a completion-list row: a root linear layout holding a name text view, with no data
 * variable. The name view is found by id and exposed, and executeBindings only clears the dirty
 * flags, so the row shows whatever callers put into nameText.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentavex.business.R;

public class CustomerCompletionItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public final TextView nameText;

    private final LinearLayout container;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The name view is located by its resource id into slot 1; slot 0 is the root layout.
        sViewsWithIds.put(R.id.name, 1);
    }

    public CustomerCompletionItemBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag((Object) null);
        // Found by id, so unlike the container its tag is left untouched.
        this.nameText = (TextView) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Accepts only a view tagged as the root of this layout; any other tag throws.
     */
    public static CustomerCompletionItemBinding bind(View view, BindingComponent bindingComponent) {
        if (!"layout/item_customer_completion_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new CustomerCompletionItemBinding(bindingComponent, view);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // No view is written; this pass only marks the binding clean.
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag used here.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }
}
