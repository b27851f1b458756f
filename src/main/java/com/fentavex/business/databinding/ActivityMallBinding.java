/*
 * Holds the mall layout's views for other code to use: the root linear layout, the brand tag flow
 * and the recycler. The constructor has mapBindings collect the views into a three-slot array,
 * indexed by the slot numbers in sViewsWithIds, then casts each slot to its field and marks the
 * binding dirty. bind is the checked entry point and refuses a view whose tag is not this
 * layout's. No variable or observed field is bound, so the dirty flag only tracks whether a rebind
 * pass is still due.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.fentavex.business.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * View holder for activity_mall: the brand tag flow above the commodity recycler.
 */
public class ActivityMallBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 holds the root, so the ids start
     * at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.brands, 1);
        sViewsWithIds.put(R.id.recycler, 2);
    }
    // views
    private final LinearLayout rootLayout;
    public final TagFlowLayout brands;
    public final RecyclerView recycler;

    /**
     * Starts with every bit set, so hasPendingBindings is true from construction until the first
     * executeBindings pass clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityMallBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.brands = (TagFlowLayout) bindings[1];
        this.recycler = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityMallBinding bind(View view, BindingComponent bindingComponent) {
        if (!"layout/activity_mall_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMallBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound to the views, so a pass only clears the flags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
