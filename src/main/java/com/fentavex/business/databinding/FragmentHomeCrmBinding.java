/*
 * Gives typed access to the home CRM fragment's views: a close label, an on/off switch frame with
 * separate on and off views, a status label, and a refreshable list. There are no variables or
 * observables. The constructor only casts the found views into fields, and executeBindings clears
 * the flags without touching any view, so all state changes here are made by callers through these
 * public fields.
 */
package com.fentavex.business.databinding;

import android.view.View;

import com.fentavex.business.R;

public class FragmentHomeCrmBinding extends android.binding.ViewDataBinding {
    private static final android.binding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    public final android.widget.TextView closeButton;
    public final android.support.v7.widget.RecyclerView recyclerView;
    private final android.widget.LinearLayout root;
    public final android.view.View switchOff;
    public final android.view.View switchOn;
    public final android.widget.FrameLayout onOffSwitch;
    public final android.support.v4.widget.SwipeRefreshLayout refreshLayout;
    public final android.widget.TextView statusText;

    public FragmentHomeCrmBinding(android.binding.BindingComponent bindingComponent, View root) {
        // 0 observable slots, so onFieldChange never has a registration to handle.
        super(bindingComponent, root, 0);
        // Eight slots: 0 is the LinearLayout root, and 1 to 7 come from the id table in the static
        // block.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // guanbi maps to closeButton, onoroff to onOffSwitch, off to switchOff, on to switchOn, and
        // zhuangtai to statusText.
        this.closeButton = ((android.widget.TextView) bindings[1]);
        this.recyclerView = ((android.support.v7.widget.RecyclerView) bindings[7]);
        this.root = ((android.widget.LinearLayout) bindings[0]);
        // Clears the root's layout tag before setRootTag links it to this binding.
        this.root.setTag(null);
        // The on and off indicators are typed only as View, so callers can change only View-level
        // properties such as visibility.
        this.switchOff = ((android.view.View) bindings[3]);
        this.switchOn = ((android.view.View) bindings[4]);
        this.onOffSwitch = ((android.widget.FrameLayout) bindings[2]);
        this.refreshLayout = ((android.support.v4.widget.SwipeRefreshLayout) bindings[6]);
        this.statusText = ((android.widget.TextView) bindings[5]);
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
            // This assigns 0x2. executeBindings() takes and clears the flags without testing any
            // bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Starts as all ones so the binding reports pending work until the first executeBindings.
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
        sViewsWithIds.put(R.id.guanbi, 1);
        sViewsWithIds.put(R.id.onoroff, 2);
        sViewsWithIds.put(R.id.off, 3);
        sViewsWithIds.put(R.id.on, 4);
        sViewsWithIds.put(R.id.zhuangtai, 5);
        // R.id.refresh and R.id.list fill slots 6 and 7, which the constructor casts to the
        // SwipeRefreshLayout and the RecyclerView.
        sViewsWithIds.put(R.id.refresh, 6);
        sViewsWithIds.put(R.id.list, 7);
    }
    public static FragmentHomeCrmBinding bind (View view, android.binding.BindingComponent component) {
        // Rejects any root whose tag is not "layout/fragment_home_crm_0", including a null tag.
        if (!"layout/fragment_home_crm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeCrmBinding(component, view);
    }
}
