/*
 * Gives typed access to the views of the commodity category fragment: a RecyclerView, the create
 * and edit containers, and an edit label. It has no variables or observables, so it binds no data.
 * The constructor finds the views, and a rebind only takes and clears the dirty flag.
 */
package com.fentavex.business.databinding;

import android.view.View;

import com.fentavex.business.R;

public class FragmentCommodityCategoryBinding extends android.binding.ViewDataBinding {
    private static final android.binding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    public final android.widget.LinearLayout create;
    public final android.widget.LinearLayout edit;
    public final android.widget.TextView editText;
    public final android.support.v7.widget.RecyclerView list;
    private final android.widget.LinearLayout root;

    public FragmentCommodityCategoryBinding(android.binding.BindingComponent bindingComponent, View root) {
        // 0 observable slots, so no observable is ever registered and onFieldChange is never
        // called with a real change.
        super(bindingComponent, root, 0);
        // Slot 0 is the root; slots 1 to 4 come from the id table in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.create = ((android.widget.LinearLayout) bindings[2]);
        this.edit = ((android.widget.LinearLayout) bindings[3]);
        this.editText = ((android.widget.TextView) bindings[4]);
        this.list = ((android.support.v7.widget.RecyclerView) bindings[1]);
        this.root = ((android.widget.LinearLayout) bindings[0]);
        // Clears the root's layout tag before setRootTag links the root to this binding.
        this.root.setTag(null);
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
        return false;
    }
    public void markDirty() {
        synchronized(this) {
            // Bit 0x1 is the only flag this binding uses. executeBindings() just takes and clears
            // it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Starts as all ones so hasPendingBindings is true until the first executeBindings.
     */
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
        sViewsWithIds.put(R.id.list, 1);
        sViewsWithIds.put(R.id.create, 2);
        sViewsWithIds.put(R.id.edit, 3);
        sViewsWithIds.put(R.id.edit_text, 4);
    }
    public static FragmentCommodityCategoryBinding bind (View view, android.binding.BindingComponent component) {
        // Rejects any root whose tag is not "layout/fragment_commodity_category_0", including a
        // null tag.
        if (!"layout/fragment_commodity_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCommodityCategoryBinding(component, view);
    }
}
