/*
 * Maps header_orders, a RadioGroup and two RadioButtons named commodity and service, into public
 * final fields under a private LinearLayout root in slot 0. bind checks the root tag, and the
 * constructor maps the views, clears the root tag and calls invalidateAll. mDirtyFlags is shared
 * by the three flag methods and touched only under this object's lock, and no values are written
 * to the views.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fentavex.business.R;

public class HeaderOrdersBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * radio, commodity and service take slots 1, 2 and 3. The constructor's indexes must match
     * these numbers.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.radio, 1);
        sViewsWithIds.put(R.id.commodity, 2);
        sViewsWithIds.put(R.id.service, 3);
    }
    // views
    public final RadioButton commodity;
    private final LinearLayout rootLayout;
    public final RadioGroup radio;
    public final RadioButton service;

    /**
     * -1 sets every bit, so hasPendingBindings is true from construction.
     */
    private long mDirtyFlags = -1L;

    public HeaderOrdersBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 4 covers the root plus three ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.commodity = (RadioButton) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // The cast above needs a LinearLayout root; this clears its plain tag afterwards.
        this.rootLayout.setTag(null);
        this.radio = (RadioGroup) bindings[1];
        this.service = (RadioButton) bindings[3];
        setRootTag(root);
        // The final step leaves mDirtyFlags at 1 and requests a rebind.
        invalidateAll();
    }

    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // A locked snapshot and reset. Afterwards the binding has no pending work until
        // invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only while mDirtyFlags is nonzero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns 1 whatever the earlier value was, then requests a rebind outside the lock.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

   
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every id falls to false, so field notifications never set flags here.
        switch (localFieldId) {
            default:
            return false;
        }
    }

    public static HeaderOrdersBinding bind(View view, BindingComponent bindingComponent) {
        // Any tag other than "layout/header_orders_0", including null, throws before the
        // constructor runs.
        if (!"layout/header_orders_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderOrdersBinding(bindingComponent, view);
    }
}
