/*
 * Maps fragment_service_order: a FrameLayout root, a SwipeRefreshLayout, a RecyclerView, and an
 * included holder_empty_list layout whose HolderEmptyListBinding is kept as a child. Dirty state
 * spans both objects: invalidateAll, executeBindings and hasPendingBindings each also act on
 * holderEmptyList. A field-0 change reported by the child ORs bit 0x1 into mDirtyFlags, while
 * invalidateAll sets bit 0x2. bind checks the root tag, and the constructor then maps the views,
 * registers the child and calls invalidateAll.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.fentavex.business.R;

public class FragmentServiceOrderBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The argument 4 matches the slot array size. The include sits at slot 1 inside the root
        // at index 0, which leaves slots 2 and 3 for refresh_layout and list.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"holder_empty_list"},
            new int[] {1},
            new int[] {com.fentavex.business.R.layout.holder_empty_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.list, 3);
    }
    // views
    public final HolderEmptyListBinding holderEmptyList;
    public final RecyclerView list;
    private final FrameLayout rootLayout;
    public final SwipeRefreshLayout refreshLayout;

    private long mDirtyFlags = -1L;

    public FragmentServiceOrderBinding(BindingComponent bindingComponent, View root) {
        // Passes 1 where bindings without children pass 0, matching the single local field id, 0,
        // that onFieldChange handles for the child.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Slot 1 holds the include's binding object rather than a plain view, hence the cast to
        // HolderEmptyListBinding.
        this.holderEmptyList = (HolderEmptyListBinding) bindings[1];
        setContainedBinding(this.holderEmptyList);
        this.list = (RecyclerView) bindings[3];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout = (SwipeRefreshLayout) bindings[2];
        setRootTag(root);
        // Must follow the assignment of holderEmptyList, because invalidateAll dereferences that
        // field.
        invalidateAll();
    }

    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Runs the child's pending work after this object's flags are cleared, so one pass here
        // covers parent and child.
        executeBindingsOn(holderEmptyList);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked only when this object's own flags are zero, and outside the lock. A pending
        // child makes the parent report pending too.
        if (holderEmptyList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Uses bit 0x2, apart from the 0x1 bit that child changes set. Because it assigns, a
            // pending 0x1 is dropped; for example, flags of 1 become 2.
            mDirtyFlags = 2L;
        }
        // Invalidates the child before requesting the rebind, so the rebind finds both objects
        // dirty.
        holderEmptyList.invalidateAll();
        requestRebind();
    }

   
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included binding. Any other id falls through and returns false.
            case 0 :
                return onChangeHolderEmptyList((HolderEmptyListBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 from the child dirties this binding, by ORing in 0x1; for example, flags of 2
     * become 3 and the method returns true. Every other fieldId returns false and leaves the flags
     * unchanged.
     */
    private boolean onChangeHolderEmptyList(HolderEmptyListBinding HolderEmptyList, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    public static FragmentServiceOrderBinding bind(View view, BindingComponent bindingComponent) {
        // Rejects a root not tagged "layout/fragment_service_order_0" before the include or any
        // view is cast.
        if (!"layout/fragment_service_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentServiceOrderBinding(bindingComponent, view);
    }
}
