/*
 * Wraps the fragment_commodities layout, which holds a refresh layout, a recycler view and an
 * included holder_empty_list layout with its own binding. The static include table tells
 * mapBindings to bind the include into slot 1, while the id table places refresh at 2 and recycler
 * at 3, with the root at 0. markDirty, hasPendingBindings and executeBindings each reach the
 * included binding as well as this binding's own flags. Change reports for local field 0 go to
 * onChangeEmptyList, which sets bit 1.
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

public class FragmentCommoditiesBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout rootLayout;
    public final HolderEmptyListBinding emptyListBinding;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    private long dirtyFlags = -1L;

    public FragmentCommoditiesBinding(BindingComponent bindingComponent, View root) {
        // The 1 reserves one local observed field id, 0, which onFieldChange dispatches for the
        // included binding.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.emptyListBinding = (HolderEmptyListBinding) bindings[1];
        // Registers the included binding as contained by this one, so its binding work is driven
        // from here.
        setContainedBinding(this.emptyListBinding);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.refreshLayout = (SwipeRefreshLayout) bindings[2];
        setRootTag(root);
        markDirty();
    }

    static {
        // The include under the root (index 0), named holder_empty_list, goes to slot 1 of the
        // mapBindings array, which the constructor casts to HolderEmptyListBinding.
        sIncludes.setIncludes(0, new String[]{"holder_empty_list"}, new int[]{1}, new int[]{R.layout.holder_empty_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 2);
        sViewsWithIds.put(R.id.recycler, 3);
    }

    public void markDirty() {
        synchronized(this) {
            // Uses value 2, separate from the bit 1 that onChangeEmptyList sets; the included
            // binding is invalidated too, so both rebind.
            this.dirtyFlags = 2;
        }
        this.emptyListBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0) {
                return true;
            }
        }

        // A rebind is pending if either this binding's flags or the included binding's are
        // nonzero.
        if(this.emptyListBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public static FragmentCommoditiesBinding bind(View view, BindingComponent bindingComponent) {
        if("layout/fragment_commodities_0".equals(view.getTag())) {
            return new FragmentCommoditiesBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Runs any pending bindings of the included layout after this binding's own flags are
        // cleared.
        this.executeBindingsOn(this.emptyListBinding);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
                    // For example, after markDirty (2), a field-0 change from the included binding
                    // makes 2|1 = 3; executeBindings then resets it to 0.
                    this.dirtyFlags |= 1;
                }

                return true;
            default:
                return false;
        }
    }
}
