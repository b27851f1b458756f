/*
 * Binds the red-envelope records screen: a swipe-refresh container around a RecyclerView, plus an
 * included empty-list layout whose binding is the single observed field. The constructor maps four
 * slots, registers the included binding and calls invalidateAll, which sets bit 0x2, invalidates
 * the included binding and requests a rebind. A change reported by the included binding sets bit
 * 0x1. executeBindings resets the flags and then runs the included binding's pass, and sets no
 * values on this screen's own views.
 */
package com.fentavex.business.databinding;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;

public class ActivityRedEnvelopeRecordsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // holder_empty_list fills slot 1 of the root's include table; with refresh at 2 and
        // recycler at 3 the table spans four slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"holder_empty_list"},
                new int[] {1}, new int[] {com.fentavex.business.R.layout.holder_empty_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fentavex.business.R.id.refresh, 2);
        sViewsWithIds.put(com.fentavex.business.R.id.recycler, 3);
    }
    // views
    public final HolderEmptyListBinding emptyList;
    private final FrameLayout rootView;
    public final RecyclerView recycler;
    public final SwipeRefreshLayout refresh;
    // runtime
    private long mDirtyFlags = -1L;

    public ActivityRedEnvelopeRecordsBinding(BindingComponent bindingComponent, View root) {
        // The count of 1 gives the included binding the observed-field slot that onFieldChange
        // receives as localFieldId 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.emptyList = (HolderEmptyListBinding) bindings[1];
        // Registering here is what routes the empty-list binding's change reports to
        // onFieldChange.
        setContainedBinding(this.emptyList);
        this.rootView = (FrameLayout) bindings[0];
        this.rootView.setTag(null);
        this.recycler = (RecyclerView) bindings[3];
        this.refresh = (SwipeRefreshLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityRedEnvelopeRecordsBinding bind(View view, BindingComponent bindingComponent) {
        // A missing or different tag raises a RuntimeException; equals returns false for a null
        // tag, so an untagged view fails too.
        if (!"layout/activity_red_envelope_records_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRedEnvelopeRecordsBinding(bindingComponent, view);
    }

    private boolean onChangeEmptyList(HolderEmptyListBinding holderEmptyListBinding, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; other ids return false without marking
        // anything dirty.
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
        // The included binding runs its own pass after this binding's flags are cleared, whether
        // or not bit 0x1 was set.
        executeBindingsOn(this.emptyList);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the included binding also counts here, so this can return true even
        // when mDirtyFlags is zero.
        if (emptyList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll(){
        synchronized(this) {
                // Assigning 0x2 discards any pending 0x1 bit; the included binding is invalidated
                // next, so both binding levels rebind together.
                mDirtyFlags = 0x2L;
        }
        emptyList.invalidateAll();
        requestRebind();
    }

}
