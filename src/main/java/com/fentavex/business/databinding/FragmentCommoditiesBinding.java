package com.fentavex.business.databinding;

import android.binding.d_2;
import android.binding.p;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.fentavex.business.R;

public class FragmentCommoditiesBinding extends p {
    private static final p.b_2 sIncludes = new p.b_2(4);
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout rootLayout;
    public final HolderEmptyListBinding emptyListBinding;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    private long dirtyFlags = -1L;

    public FragmentCommoditiesBinding(d_2 bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = a(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.emptyListBinding = (HolderEmptyListBinding) bindings[1];
        b(this.emptyListBinding);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.refreshLayout = (SwipeRefreshLayout) bindings[2];
        a(root);
        markDirty();
    }

    static {
        sIncludes.a(0, new String[]{"holder_empty_list"}, new int[]{1}, new int[]{R.layout.holder_empty_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 2);
        sViewsWithIds.put(R.id.recycler, 3);
    }

    public void markDirty() {
        synchronized(this) {
            this.dirtyFlags = 2;
        }
        this.emptyListBinding.markDirty();
        this.f();
    }

    @Override
    public boolean d() {
        synchronized(this) {
            if(this.dirtyFlags != 0) {
                return true;
            }
        }

        if(this.emptyListBinding.d()) {
            return true;
        } else {
            return false;
        }
    }

    public static FragmentCommoditiesBinding bind(View view, d_2 bindingComponent) {
        if("layout/fragment_commodities_0".equals(view.getTag())) {
            return new FragmentCommoditiesBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    @Override
    protected void c() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        this.a(this.emptyListBinding);
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeEmptyList((HolderEmptyListBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeEmptyList(HolderEmptyListBinding EmptyList, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 1;
                }

                return true;
            default:
                return false;
        }
    }
}
