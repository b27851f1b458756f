/*
 * Holds typed references to the store screen's views: an empty-state text view, a swipe-refresh
 * container and a RecyclerView inside a root FrameLayout. The binding has no variables and no
 * observed fields. Its dirty flag only records that a pass is pending, and executeBindings clears
 * that flag without touching any view.
 */
package com.fentavex.business.databinding;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;

public class ActivityMyStoreBinding extends ViewDataBinding {

    /**
     * No layouts are included, so mapBindings resolves only the root and the three ids listed
     * below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fentavex.business.R.id.empty_view, 1);
        sViewsWithIds.put(com.fentavex.business.R.id.refresh, 2);
        sViewsWithIds.put(com.fentavex.business.R.id.list, 3);
    }
    // views
    public final TextView emptyView;
    public final RecyclerView list;
    private final FrameLayout rootView;
    public final SwipeRefreshLayout refresh;
    // runtime
    private long mDirtyFlags = -1L;

    public ActivityMyStoreBinding(BindingComponent bindingComponent, View root) {
        // A field count of 0 means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.emptyView = (TextView) bindings[1];
        this.list = (RecyclerView) bindings[3];
        this.rootView = (FrameLayout) bindings[0];
        // The root's tag is cleared once the view has been stored; setRootTag below then records
        // this binding on the root passed in.
        this.rootView.setTag(null);
        this.refresh = (SwipeRefreshLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityMyStoreBinding bind(View view, BindingComponent bindingComponent) {
        // A missing or different tag raises a RuntimeException; a null tag fails the equals check
        // too.
        if (!"layout/activity_my_store_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyStoreBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flag is the whole pass, and hasPendingBindings reports false afterwards
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll(){
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
