/*
 * Maps fragment_voucher_sheet, a RecyclerView and a confirm Button, into public final fields, with
 * a LinearLayout root held privately in slot 0. bind checks the root tag before building, and the
 * constructor maps the views, clears the root tag and calls invalidateAll. The only mutable state
 * is mDirtyFlags, which the three flag methods touch only while holding this object's monitor.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.fentavex.business.R;

public class FragmentVoucherSheetBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 1 is R.id.recycler and slot 2 is R.id.confirm. The constructor's indexes depend on
     * these numbers.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recycler, 1);
        sViewsWithIds.put(R.id.confirm, 2);
    }
    // views
    public final Button confirm;
    private final LinearLayout rootLayout;
    public final RecyclerView recycler;

    /**
     * The starting value -1 has every bit set, so hasPendingBindings is true from creation.
     */
    private long mDirtyFlags = -1L;

    public FragmentVoucherSheetBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 3 is the two ids plus the root at slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.confirm = (Button) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Runs after the root is cast, which requires the root to be a LinearLayout.
        this.rootLayout.setTag(null);
        this.recycler = (RecyclerView) bindings[1];
        setRootTag(root);
        // The final step sets mDirtyFlags to 1 and requests a rebind.
        invalidateAll();
    }

    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes mDirtyFlags under one lock. Afterwards the binding reports no pending
        // work until the next invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean pending. There is no child binding to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns 1 regardless of the prior value.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

   
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field ids are handled, so the result is false for every input.
        switch (localFieldId) {
            default:
            return false;
        }
    }

    public static FragmentVoucherSheetBinding bind(View view, BindingComponent bindingComponent) {
        // Only a root tagged exactly "layout/fragment_voucher_sheet_0" is accepted; any other tag,
        // including null, throws.
        if (!"layout/fragment_voucher_sheet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentVoucherSheetBinding(bindingComponent, view);
    }
}
