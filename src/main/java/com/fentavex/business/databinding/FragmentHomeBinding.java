/*
 * Gives typed access to the home fragment's FrameLayout root, a SwipeRefreshLayout, the
 * RecyclerView inside it and an empty-state TextView. It declares no variables or observables. The
 * constructor only locates views by id, and executeBindings just takes and clears the dirty flag.
 */
package com.fentavex.business.databinding;

import android.view.View;

import com.fentavex.business.R;

public class FragmentHomeBinding extends android.binding.ViewDataBinding {
    private static final android.binding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    private final android.widget.FrameLayout root;
    public final android.support.v7.widget.RecyclerView recycler;
    public final android.support.v4.widget.SwipeRefreshLayout refresh;
    public final android.widget.TextView emptyText;

    public FragmentHomeBinding(android.binding.BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root is 0, and slots 1 to 3 come from the id table below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.root = ((android.widget.FrameLayout) bindings[0]);
        this.root.setTag(null);
        this.recycler = ((android.support.v7.widget.RecyclerView) bindings[2]);
        this.refresh = ((android.support.v4.widget.SwipeRefreshLayout) bindings[1]);
        // Slot 3 is looked up by R.id.xiaoxiempty and exposed here as emptyText.
        this.emptyText = ((android.widget.TextView) bindings[3]);
        this.setRootTag(root);
        markDirty();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so there is nothing to react to.
        return false;
    }
    public void markDirty() {
        synchronized(this) {
            // Bit 0x1 is never tested; it only marks that a bind is pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private long mDirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.recycler, 2);
        // Ties R.id.xiaoxiempty to slot 3, which the constructor casts to a TextView.
        sViewsWithIds.put(R.id.xiaoxiempty, 3);
    }
    public static FragmentHomeBinding bind (View view, android.binding.BindingComponent component) {
        // Rejects any root whose tag is not "layout/fragment_home_0", including a null tag.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(component, view);
    }
}
