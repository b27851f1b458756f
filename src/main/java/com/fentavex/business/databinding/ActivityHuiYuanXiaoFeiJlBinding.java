/*
 * Wraps a layout rooted in a SwipeRefreshLayout that holds a spinner, a text label and a
 * RecyclerView, handing each one out as a typed field. No variable is bound: invalidateAll() sets
 * one flag, and executeBindings() only clears it.
 */
package com.fentavex.business.databinding;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.fentavex.business.R;

public class ActivityHuiYuanXiaoFeiJlBinding extends android.binding.ViewDataBinding {
    private static final android.binding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView consumeList;
    public final Spinner spinner;
    public final TextView label;
    private long dirtyFlags = -1;

    static {
        // Three ids fill slots 1 to 3, and the refresh layout root takes slot 0.
        sViewsWithIds.put(R.id.sspinner, 1);
        sViewsWithIds.put(R.id.textView3, 2);
        sViewsWithIds.put(R.id.huiyuanxiaofeijilu_list, 3);
    }

    public ActivityHuiYuanXiaoFeiJlBinding(android.binding.BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are four slots, counting the root.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.refreshLayout = (SwipeRefreshLayout) bindings[0];
        this.refreshLayout.setTag(null);
        this.consumeList = (RecyclerView) bindings[3];
        this.spinner = (Spinner) bindings[1];
        this.label = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityHuiYuanXiaoFeiJlBinding bind(View view, android.binding.BindingComponent bindingComponent) {
        // A view whose tag is not exactly this layout's tag, null included, throws instead of
        // being bound.
        if ("layout/activity_hui_yuan_xiao_fei_jl_0".equals(view.getTag())) {
            return new ActivityHuiYuanXiaoFeiJlBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only invalidateAll() sets a flag, so this is true only between that call and the
            // next pass.
            return this.dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x1;
        }
        requestRebind();
    }
}
