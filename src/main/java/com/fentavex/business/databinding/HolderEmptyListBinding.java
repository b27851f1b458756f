/*
 * Drives the visibility of a single FrameLayout from one Boolean: true shows it, false or null
 * hides it with View.GONE. setEmpty() sets dirty bit 0x1 and invalidateAll() sets 0x2, and both
 * request a rebind. executeBindings takes and clears the bits under the lock and reapplies the
 * visibility whenever either bit is present.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public class HolderEmptyListBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the only view is the root at slot 0, which needs no id lookup.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final FrameLayout emptyLayout;
    // variables
    private Boolean visible;

    /**
     * All bits set until invalidateAll() in the constructor replaces them with 2.
     */
    private long mDirtyFlags = -1L;

    public HolderEmptyListBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.emptyLayout = (FrameLayout) bindings[0];
        this.emptyLayout.setTag(null);
        setRootTag(root);
        // Bit 0x2 makes the first pass apply visibility; with visible still null that pass hides
        // the layout.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean visible = this.visible;
        int viewVisibility = 0;

        // Mask 0x3 joins bit 0x1 from setEmpty and bit 0x2 from invalidateAll, so either one
        // reapplies the visibility.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null visible unboxes to false, so an unset or null value leads to GONE.
            boolean visibleValue = android.databinding.DynamicUtil.safeUnbox(visible);

            if ((dirtyFlags & 0x3L) != 0) {
                if (visibleValue) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }

            // read visible ? View.VISIBLE : View.GONE
            if (!visibleValue) {
                viewVisibility = 8;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setEmpty(true) leaves viewVisibility at 0 (VISIBLE), while setEmpty(false)
            // or setEmpty(null) passes 8 (GONE).
            this.emptyLayout.setVisibility(viewVisibility);
        }
    }

    public static HolderEmptyListBinding bind(View view, BindingComponent bindingComponent) {
        if (!"layout/holder_empty_list_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new HolderEmptyListBinding(bindingComponent, view);
    }
    public void setEmpty(Boolean visible) {
        // The field is written before the flag, so the rebind that the flag triggers reads the new
        // value.
        this.visible = visible;
        synchronized (this) {
            // The flag is set under the same lock executeBindings() uses, so a change made during a
            // refresh is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told of the property change before the rebind is scheduled.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs the flags; any pending setEmpty value is still applied
            // because 0x2 lies in the 0x3 mask and executeBindings reads the field afresh.
            mDirtyFlags = 2;
        }
        requestRebind();
    }
}
