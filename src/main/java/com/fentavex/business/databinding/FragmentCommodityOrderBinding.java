/*
 * Wraps the commodity order fragment: a SwipeRefreshLayout holding a RecyclerView, plus an
 * included holder_empty_list layout with its own HolderEmptyListBinding. The included binding is
 * the only thing tracked. Its changes flag this binding, markDirty invalidates it too,
 * hasPendingBindings counts its pending work, and executeBindings forwards the bind to it. This
 * binding itself pushes no values into views.
 */
package com.fentavex.business.databinding;

import android.view.View;

import com.fentavex.business.R;

public class FragmentCommodityOrderBinding extends android.binding.ViewDataBinding {
    private static final android.binding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    public final HolderEmptyListBinding emptyList;
    public final android.support.v7.widget.RecyclerView list;
    private final android.widget.FrameLayout root;
    public final android.support.v4.widget.SwipeRefreshLayout refreshLayout;

    public FragmentCommodityOrderBinding(android.binding.BindingComponent bindingComponent, View root) {
        // One observable slot, used for the included emptyList binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.emptyList = ((HolderEmptyListBinding) bindings[1]);
        // Registers the include as a child, so it follows this binding's lifecycle and triggers
        // onFieldChange on slot 0.
        this.setContainedBinding(emptyList);
        this.list = ((android.support.v7.widget.RecyclerView) bindings[3]);
        this.root = ((android.widget.FrameLayout) bindings[0]);
        this.root.setTag(null);
        this.refreshLayout = ((android.support.v4.widget.SwipeRefreshLayout) bindings[2]);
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
        // Pending work in the include counts as pending here, even when this binding's own flags
        // are clear.
        if (emptyList.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeEmptyListLayout((HolderEmptyListBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change (fieldId 0) of the include sets bit 0x1 and returns true, which
     * requests a rebind so executeBindingsOn reaches the child.
     */
    private boolean onChangeEmptyListLayout(HolderEmptyListBinding object, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }
    public void markDirty() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidates the include as well, so a full bind here also fully rebinds the empty-list
        // views.
        emptyList.invalidateAll();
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
        // Runs the child's pending bindings after this binding's flags are cleared.
        executeBindingsOn(emptyList);
    }
    static {
        // Sized for the 4 slots. setIncludes(0, ...) declares that the view in slot 0 contains the
        // holder_empty_list include, whose binding goes into slot 1.
        sIncludes = new android.binding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"holder_empty_list"}, new int[] {1}, new int[] {R.layout.holder_empty_list});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.list, 3);
    }
    public static FragmentCommodityOrderBinding bind (View view, android.binding.BindingComponent component) {
        // Rejects any root whose tag is not "layout/fragment_commodity_order_0".
        if (!"layout/fragment_commodity_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCommodityOrderBinding(component, view);
    }
}
