/*
 * Binds the purchase-history screen: a swipe-refresh container holding a RecyclerView named
 * recycler, plus an included empty-list layout with its own binding, all under a root FrameLayout.
 * The included binding is registered as the single observed field. A change from it sets bit 0x1,
 * and invalidateAll sets bit 0x2 and also invalidates the included binding. executeBindings clears
 * this binding's flags and then runs the included binding's pass; this class sets no values on its
 * own views.
 */
package com.fentavex.business.databinding;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;

public class ActivityPurchaseHistoryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The included layout goes into slot 1 of the root's include table; refresh and recycler
        // follow at 2 and 3, so four slots are needed.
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

    public ActivityPurchaseHistoryBinding(BindingComponent bindingComponent, View root) {
        // One observed-field slot is reserved, and onFieldChange receives it as localFieldId 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.emptyList = (HolderEmptyListBinding) bindings[1];
        // Without this registration, changes inside the empty-list binding would not reach
        // onFieldChange.
        setContainedBinding(this.emptyList);
        this.rootView = (FrameLayout) bindings[0];
        this.rootView.setTag(null);
        this.recycler = (RecyclerView) bindings[3];
        this.refresh = (SwipeRefreshLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityPurchaseHistoryBinding bind(View view, BindingComponent bindingComponent) {
        // A missing or different tag raises a RuntimeException; an untagged view is rejected
        // because equals on null returns false.
        if (!"layout/activity_purchase_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPurchaseHistoryBinding(bindingComponent, view);
    }

    private boolean onChangeEmptyList(HolderEmptyListBinding holderEmptyListBinding, int fieldId) {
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
        // Only slot 0 exists, so any other localFieldId falls through to false.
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
        // A pending pass in the included binding counts as pending here too, even when this
        // binding's own flags are zero.
        if (emptyList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll(){
        synchronized(this) {
                // Bit 0x2 replaces all earlier bits; the included binding is invalidated next, so
                // both binding levels refresh in the same pass.
                mDirtyFlags = 0x2L;
        }
        emptyList.invalidateAll();
        requestRebind();
    }

}
