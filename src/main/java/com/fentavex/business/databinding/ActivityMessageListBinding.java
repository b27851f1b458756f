/*
 * Binds the message-list screen, a root FrameLayout holding a swipe-refresh container, a
 * RecyclerView and an included empty-list layout that has its own binding. The constructor maps
 * the view tree into a four-slot array, keeps typed references to the views and ends with
 * invalidateAll, which marks both this binding and the included one dirty and requests a rebind. A
 * change reported by the included binding sets bit 0x1 through onFieldChange. executeBindings
 * clears the flags and passes the work on to the included binding; this class sets no view values
 * itself.
 */
package com.fentavex.business.databinding;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;

public class ActivityMessageListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, the included holder_empty_list layout takes slot 1, and the refresh
        // and list ids below take slots 2 and 3, which gives the array size of four.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"holder_empty_list"},
                new int[] {1}, new int[] {com.fentavex.business.R.layout.holder_empty_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fentavex.business.R.id.refresh, 2);
        sViewsWithIds.put(com.fentavex.business.R.id.list, 3);
    }
    // views
    public final HolderEmptyListBinding emptyList;
    public final RecyclerView list;
    private final FrameLayout rootView;
    public final SwipeRefreshLayout refresh;
    // runtime
    private long mDirtyFlags = -1L;

    public ActivityMessageListBinding(BindingComponent bindingComponent, View root) {
        // The count of 1 reserves one observed-field slot, and onFieldChange receives that slot as
        // localFieldId 0 for the included binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.emptyList = (HolderEmptyListBinding) bindings[1];
        // Registering the included binding is what lets its change reports reach onFieldChange
        // here.
        setContainedBinding(this.emptyList);
        this.list = (RecyclerView) bindings[3];
        this.rootView = (FrameLayout) bindings[0];
        this.rootView.setTag(null);
        this.refresh = (SwipeRefreshLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityMessageListBinding bind(View view, BindingComponent bindingComponent) {
        // A missing or different tag raises a RuntimeException; equals returns false for a null
        // tag, so an untagged view is rejected as well.
        if (!"layout/activity_message_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMessageListBinding(bindingComponent, view);
    }

    private boolean onChangeEmptyList(HolderEmptyListBinding holderEmptyListBinding, int fieldId) {
        // Only field id 0 from the included binding marks this one dirty; any other id returns
        // false and leaves the flags unchanged.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyList((HolderEmptyListBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.emptyList);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll(){
        synchronized(this) {
                // Assigning replaces the starting -1 with the single bit 0x2; any nonzero value
                // keeps hasPendingBindings true until executeBindings resets it.
                mDirtyFlags = 0x2L;
        }
        emptyList.invalidateAll();
        requestRebind();
    }

}
