package com.fentavex.business.databinding;

import android.view.View;

/**
 * Binding for the sold-out list. There is no id map: the root view itself is the list.
 */
public class FragmentCommoditySoldOutBinding extends android.a.p {
    private static final android.a.p.b_2 sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    public final android.support.v7.widget.RecyclerView list;

    public FragmentCommoditySoldOutBinding(android.a.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot: index 0 is both the root and the list, and its tag is cleared below.
        final Object[] bindings = a(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.list = ((android.support.v7.widget.RecyclerView) bindings[0]);
        this.list.setTag(null);
        this.a(root);
        markDirty();
    }
    @Override
    public boolean d() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public void markDirty() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        f();
    }

    private long mDirtyFlags = -1L;
    @Override
    protected void c() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentCommoditySoldOutBinding bind (View view, android.a.d_2 component) {
        // Any other or missing tag throws. A null tag prints as "null" in the message.
        if (!"layout/fragment_commodity_sold_out_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCommoditySoldOutBinding(component, view);
    }
}
