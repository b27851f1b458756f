/*
 * Keeps typed references to the views of the activity_asset layout, so screen code can set text
 * and listeners on them directly. The constructor finds the root and five id'd views in one
 * mapBindings pass, then calls markAllDirty, which records a pending bind and asks for a rebind.
 * With no variables declared, executeBindings only clears the flags, and hasPendingBindings
 * reports whether that has happened yet.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentavex.business.R;

public class ActivityAssetBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers must match the indices cast in the constructor. For example,
        // R.id.jiesuanzhong at slot 3 is read into settlingLayout.
        sViewsWithIds.put(R.id.withdraw_layout, 1);
        sViewsWithIds.put(R.id.coupon, 2);
        sViewsWithIds.put(R.id.jiesuanzhong, 3);
        sViewsWithIds.put(R.id.withdraw, 4);
        sViewsWithIds.put(R.id.tixianjilu, 5);
    }
    // views
    public final TextView coupon;
    public final RelativeLayout settlingLayout;
    private final LinearLayout rootLayout;
    public final TextView withdrawRecord;
    public final TextView withdraw;
    public final RelativeLayout withdrawLayout;
    // dirty flag
    private long dirtyFlags = -1L;

    public ActivityAssetBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are 6 slots: the root at index 0 plus the five ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.coupon = (TextView) bindings[2];
        this.settlingLayout = (RelativeLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared once it is mapped. setRootTag then attaches this binding to
        // the root view.
        this.rootLayout.setTag(null);
        this.withdrawRecord = (TextView) bindings[5];
        this.withdraw = (TextView) bindings[4];
        this.withdrawLayout = (RelativeLayout) bindings[1];
        setRootTag(root);
        markAllDirty();
    }
    public static ActivityAssetBinding bind(View view, BindingComponent bindingComponent) {
        // Only a root inflated from activity_asset carries this exact tag string. Any other tag,
        // null included, throws.
        if (!"layout/activity_asset_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new ActivityAssetBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
            // This is true from construction until executeBindings runs, because the constructor
            // leaves the flags at 0x1.
            return dirtyFlags != 0;
        }
    }
    public void markAllDirty() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
