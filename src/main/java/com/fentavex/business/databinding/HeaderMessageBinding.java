/*
 * Maps five id-tagged views of header_message into public final fields under a private
 * LinearLayout root in slot 0: two LinearLayouts, two plain Views and one TextView. bind checks
 * the root tag, and the constructor then maps the views, clears the root tag and calls
 * invalidateAll. mDirtyFlags, held under this object's monitor, is the only mutable state;
 * invalidateAll sets it to 1, executeBindings zeroes it, and hasPendingBindings tests it.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentavex.business.R;

/**
 * View holder for header_message: two rows, each with a badge kept as a plain View, and the order history row (history).
 */
public class HeaderMessageBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots alternate layout then badge, sys at 1 and 2 and order at 3 and 4, with history last at
     * 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sys_layout, 1);
        sViewsWithIds.put(R.id.sys_badge, 2);
        sViewsWithIds.put(R.id.order_layout, 3);
        sViewsWithIds.put(R.id.order_badge, 4);
        sViewsWithIds.put(R.id.history, 5);
    }
    // views
    private final LinearLayout rootLayout;
    /**
     * Typed as View, so any view class at R.id.order_badge passes the cast in the constructor.
     */
    public final View orderBadge;
    public final TextView history;
    public final LinearLayout orderLayout;
    /**
     * Like orderBadge, the plain View type accepts any view class at R.id.sys_badge.
     */
    public final View sysBadge;
    public final LinearLayout sysLayout;

    /**
     * Starts with all bits set, so the binding is pending from creation.
     */
    private long mDirtyFlags = -1L;

    public HeaderMessageBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 6 slots hold the root plus sys_layout, sys_badge, order_layout, order_badge and history.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Requires a LinearLayout root, as cast above, and clears its plain tag.
        this.rootLayout.setTag(null);
        // Fields read their slots by index in any order. For example, orderBadge takes slot 4
        // because R.id.order_badge was put at 4.
        this.orderBadge = (View) bindings[4];
        this.history = (TextView) bindings[5];
        this.orderLayout = (LinearLayout) bindings[3];
        this.sysBadge = (View) bindings[2];
        this.sysLayout = (LinearLayout) bindings[1];
        setRootTag(root);
        // Leaves mDirtyFlags at 1 and a rebind requested.
        invalidateAll();
    }

    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags atomically under the lock.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending exactly when mDirtyFlags is nonzero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any prior bits with 1.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

   
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field ids are handled, so the result is always false.
        switch (localFieldId) {
            default:
            return false;
        }
    }

    public static HeaderMessageBinding bind(View view, BindingComponent bindingComponent) {
        // Only a root tagged exactly "layout/header_message_0" is accepted. A null tag fails
        // equals and throws.
        if (!"layout/header_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderMessageBinding(bindingComponent, view);
    }
}
