/*
 * Maps the single title TextView of header_crm into a public final field under a private
 * FrameLayout root in slot 0. bind checks the root tag, and the constructor maps, clears the root
 * tag and calls invalidateAll. The flag methods share mDirtyFlags under this object's lock, and no
 * values are written to the view.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fentavex.business.R;

public class HeaderCrmBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * One id at slot 1, so the mapping array needs two entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
    }
    // views
    private final FrameLayout rootLayout;
    public final TextView title;

    /**
     * All bits start set, making the binding pending from creation.
     */
    private long mDirtyFlags = -1L;

    public HeaderCrmBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 2 is the root at 0 plus R.id.title at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        // The cast above requires a FrameLayout root; this clears its plain tag.
        this.rootLayout.setTag(null);
        this.title = (TextView) bindings[1];
        setRootTag(root);
        // Ends construction with mDirtyFlags at 1 and a rebind requested.
        invalidateAll();
    }

    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // A locked read and reset. After it, hasPendingBindings returns false.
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
            // Overwrites prior bits with 1, then requests a rebind outside the lock.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

   
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every field id gives false.
        switch (localFieldId) {
            default:
            return false;
        }
    }

    public static HeaderCrmBinding bind(View view, BindingComponent bindingComponent) {
        // Any other tag, including null, throws a RuntimeException quoting the tag.
        if (!"layout/header_crm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderCrmBinding(bindingComponent, view);
    }
}
