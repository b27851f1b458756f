/*
 * Looks up the three id-tagged views of the fragment_home_message layout and exposes them as
 * public final fields: a TextView, a SwipeRefreshLayout and an ItemRemoveRecyclerView. No values
 * are pushed into these views. bind checks the root's tag and then runs the constructor, which
 * maps the views, clears the root's tag and calls invalidateAll. The only mutable state is
 * mDirtyFlags, guarded by this object's monitor: invalidateAll sets it, executeBindings zeroes it
 * and hasPendingBindings reads it.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fentavex.business.R;
import com.fentavex.business.widget.ItemRemoveRecyclerView;

public class FragmentHomeMessageBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the mapBindings array. Slot 0 is the root, so three ids
     * need an array of size 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.huiyuanemptyview, 1);
        sViewsWithIds.put(R.id.refresh, 2);
        sViewsWithIds.put(R.id.list, 3);
    }
    // views
    public final TextView huiyuanEmptyView;
    public final ItemRemoveRecyclerView list;
    private final FrameLayout rootLayout;
    public final SwipeRefreshLayout refresh;

    /**
     * Starts with all bits set (-1), so hasPendingBindings reports true from the moment the object
     * exists until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeMessageBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each cast below must match the view type declared at that id, or a ClassCastException is
        // thrown during construction.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.huiyuanEmptyView = (TextView) bindings[1];
        this.list = (ItemRemoveRecyclerView) bindings[3];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refresh = (SwipeRefreshLayout) bindings[2];
        setRootTag(root);
        // Ends construction with mDirtyFlags at 1 and a rebind requested, so a new object has
        // pending work.
        invalidateAll();
    }

    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and the reset share one lock. A concurrent invalidateAll lands either before
        // the reset, which then clears it, or after it, where it stays pending.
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
        // The flag is set inside the lock, but requestRebind is called after the lock is released.
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

   
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every localFieldId gives false and a field change
        // never marks this binding dirty.
        switch (localFieldId) {
            default:
            return false;
        }
    }

    public static FragmentHomeMessageBinding bind(View view, BindingComponent bindingComponent) {
        // The literal sits on the left, so a root with a null tag fails the check and throws with
        // "null" in the message instead of a NullPointerException.
        if (!"layout/fragment_home_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeMessageBinding(bindingComponent, view);
    }
}
