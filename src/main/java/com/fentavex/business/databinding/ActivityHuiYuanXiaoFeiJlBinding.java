package com.fentavex.business.databinding;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.fentavex.business.R;

/**
 * The swipe refresh layout is the root at slot 0 and is the only view whose tag is cleared.
 */
public class ActivityHuiYuanXiaoFeiJlBinding extends android.a.p {
    private static final android.a.p.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView consumeList;
    public final Spinner spinner;
    public final TextView label;
    private long dirtyFlags = -1;

    static {
        // Ids are used as they stand in the layout; sspinner, textView3 and
        // huiyuanxiaofeijilu_list land in slots 1 to 3.
        sViewsWithIds.put(R.id.sspinner, 1);
        sViewsWithIds.put(R.id.textView3, 2);
        sViewsWithIds.put(R.id.huiyuanxiaofeijilu_list, 3);
    }

    public ActivityHuiYuanXiaoFeiJlBinding(android.a.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = a(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.refreshLayout = (SwipeRefreshLayout) bindings[0];
        this.refreshLayout.setTag(null);
        this.consumeList = (RecyclerView) bindings[3];
        this.spinner = (Spinner) bindings[1];
        this.label = (TextView) bindings[2];
        a(root);
        j();
    }

    public static ActivityHuiYuanXiaoFeiJlBinding bind(View view, android.a.d_2 bindingComponent) {
        if ("layout/activity_hui_yuan_xiao_fei_jl_0".equals(view.getTag())) {
            return new ActivityHuiYuanXiaoFeiJlBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void c() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean d() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * There are no variables; the single bit only marks the first pass.
     */
    public void j() {
        synchronized(this) {
            this.dirtyFlags = 0x1;
        }
        f();
    }
}
