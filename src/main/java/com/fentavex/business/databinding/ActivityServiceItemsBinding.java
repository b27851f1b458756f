/*
 * Binds a list screen made of a swipe-refresh container, a RecyclerView and an included empty-list
 * layout, whose own binding is held as holderEmptyList. The outer binding forwards its lifecycle
 * to that child: invalidateAll, hasPendingBindings and executeBindings each act on both. The
 * child's change reports arrive through onFieldChange and set a dirty bit here. bind() checks the
 * root's layout tag before construction.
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

public class ActivityServiceItemsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray viewIds;
    public final HolderEmptyListBinding holderEmptyList;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    private final FrameLayout frameLayout;
    private long mDirtyFlags;

    static {
        // Declares that the view in slot 0 contains one include of holder_empty_list, whose
        // binding goes in slot 1. The IncludedLayouts size of 4 matches the four slots mapped in
        // the constructor.
        includes.setIncludes(0, new String[]{"holder_empty_list"}, new int[]{1}, new int[]{R.layout.holder_empty_list});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.refresh, 2);
        viewIds.put(R.id.recycler, 3);
    }

    public ActivityServiceItemsBinding(BindingComponent bindingComponent, View root) {
        // The 1 reserves one local observed field, id 0, which onFieldChange routes to the
        // included holder.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIds);
        this.holderEmptyList = (HolderEmptyListBinding) bindings[1];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.holderEmptyList);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.refreshLayout = (SwipeRefreshLayout) bindings[2];
        setRootTag(root);
        // Must come after holderEmptyList is assigned, since invalidateAll calls into it.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Value 2 marks a full invalidate, while value 1 is the bit onChangeEmptyHolder sets
            // for holder changes.
            this.mDirtyFlags = 2;
        }
        this.holderEmptyList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so this returns true if either level
        // has dirty flags.
        if (this.holderEmptyList.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public static ActivityServiceItemsBinding bind(View view, BindingComponent bindingComponent) {
        if ("layout/activity_service_items_0".equals(view.getTag())) {
            return new ActivityServiceItemsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs the included binding's pending pass after this binding's flags are cleared.
        executeBindingsOn(this.holderEmptyList);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEmptyHolder((HolderEmptyListBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeEmptyHolder(HolderEmptyListBinding EmptyHolder, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // With flags at 0, a holder report for field 0 makes them 1, so
                    // hasPendingBindings turns true. Other field ids return false and leave the
                    // flags alone.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }
}
