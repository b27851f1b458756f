/*
 * Maps the TabLayout and ViewPager of fragment_service_order_tab into public final fields under a
 * private LinearLayout root in slot 0. bind checks the root tag, and the constructor then maps the
 * views, clears the root tag and calls invalidateAll. mDirtyFlags, locked on this object, is
 * shared by invalidateAll, executeBindings and hasPendingBindings, and no values are pushed into
 * the views.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.fentavex.business.R;

public class FragmentServiceOrderTabBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * R.id.tab takes slot 1 and R.id.pager slot 2, which the constructor reads by index.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tab, 1);
        sViewsWithIds.put(R.id.pager, 2);
    }
    // views
    private final LinearLayout rootLayout;
    public final ViewPager pager;
    public final TabLayout tab;

    /**
     * All bits start set, so the object is pending from creation.
     */
    private long mDirtyFlags = -1L;

    public FragmentServiceOrderTabBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 3 covers the root at 0 and the two ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The layout's root must be a LinearLayout for the cast above, and this clears its plain
        // tag.
        this.rootLayout.setTag(null);
        this.pager = (ViewPager) bindings[2];
        this.tab = (TabLayout) bindings[1];
        setRootTag(root);
        // Leaves mDirtyFlags at 1 with a rebind requested, after every field is assigned.
        invalidateAll();
    }

    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a concurrent invalidateAll is not
        // split across the two.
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
            // Overwrites any earlier bits with 1. requestRebind is called outside the lock.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

   
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field id, so nothing here ever marks the binding dirty.
        switch (localFieldId) {
            default:
            return false;
        }
    }

    public static FragmentServiceOrderTabBinding bind(View view, BindingComponent bindingComponent) {
        // A mismatched or null tag throws before construction.
        if (!"layout/fragment_service_order_tab_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentServiceOrderTabBinding(bindingComponent, view);
    }
}
