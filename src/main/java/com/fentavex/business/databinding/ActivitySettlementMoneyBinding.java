/*
 * Binds a settlement list screen: a swipe-refresh RecyclerView and a separate empty-state text
 * inside a root FrameLayout. bind() checks the root's layout tag, and the constructor maps four
 * slots and invalidates. Afterwards only mDirtyFlags changes; it is shared by invalidateAll,
 * hasPendingBindings and executeBindings under the instance lock.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fentavex.business.R;

public class ActivitySettlementMoneyBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView smEmptyText;
    private final FrameLayout frameLayout;
    private long mDirtyFlags;

    static {
        // R.id.sm_empty takes slot 1, R.id.refresh slot 2 and R.id.recycler slot 3. With the root
        // at 0, that gives the 4 passed to mapBindings.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.sm_empty, 1);
        viewIds.put(R.id.refresh, 2);
        viewIds.put(R.id.recycler, 3);
    }

    public ActivitySettlementMoneyBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIds);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.refreshLayout = (SwipeRefreshLayout) bindings[2];
        // The empty state here is a plain TextView from this layout, not an included
        // holder_empty_list binding, so there is no child binding to forward to.
        this.smEmptyText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A single bit; any non-zero value reads as pending.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z = true;
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                z = false;
            }
        }
        return z;
    }

    public static ActivitySettlementMoneyBinding bind(View view, BindingComponent bindingComponent) {
        // A mismatched or null tag goes to the exception.
        if ("layout/activity_settlement_money_0".equals(view.getTag())) {
            return new ActivitySettlementMoneyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            // Clearing to 0 ends the pending state until the next invalidateAll.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
