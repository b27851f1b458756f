/*
 * Wraps the inflated commodity activity layout: the root coordinator is binding index 0, an
 * included commodity layout is index 1, and five views found by id fill indices 2 to 6. The
 * binding has no variables of its own. Its dirty flags only track invalidation and changes
 * reported by the included binding. executeBindings, hasPendingBindings and invalidateAll each
 * also act on that included binding, so the parent and the include refresh together.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import com.fentavex.business.R;

public class ActivityCommodityBinding extends ViewDataBinding {
    /**
     * Seven slots, one for each index that mapBindings fills and the constructor casts from.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AppBarLayout appBar;
    public final Button buyButton;
    public final IncludeCommodityBinding commodityInclude;
    public final ViewPager pager;
    public final CoordinatorLayout coordinator;
    public final Toolbar toolbar;
    public final CollapsingToolbarLayout toolbarLayout;
    private long mDirtyFlags = -1L;

    static {
        // Under the view at index 0, the child tagged include_commodity is inflated from
        // R.layout.include_commodity and stored at index 1, where the constructor reads it as an
        // IncludeCommodityBinding.
        includes.setIncludes(0, new String[] { "include_commodity"}, new int[] { 1}, new int[] { R.layout.include_commodity});
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.toolbar_layout, 3);
        sViewsWithIds.put(R.id.pager, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.buy, 6);
    }

    public ActivityCommodityBinding(BindingComponent bindingComponent, View root) {
        // One local observable slot; onFieldChange dispatches it as local field 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 7, includes, sViewsWithIds);
        this.appBar = (AppBarLayout)bindings[2];
        this.buyButton = (Button)bindings[6];
        this.commodityInclude = (IncludeCommodityBinding)bindings[1];
        setContainedBinding(this.commodityInclude);
        this.pager = (ViewPager)bindings[4];
        this.coordinator = (CoordinatorLayout)bindings[0];
        this.coordinator.setTag(null);
        this.toolbar = (Toolbar)bindings[5];
        this.toolbarLayout = (CollapsingToolbarLayout)bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityCommodityBinding bind(View view, BindingComponent component) {
        // A null tag or any other string fails the equals check and throws, so bind only accepts
        // the root of an activity_commodity layout.
        if (!"layout/activity_commodity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCommodityBinding(component, view);
    }

    private boolean onChangeIncludedCommodity(IncludeCommodityBinding localCommodityInclude, int localFieldId) {
        switch (localFieldId) {
            // Field id 0 of the included binding sets bit 0x1; any other field id is reported as
            // unhandled and schedules nothing.
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            default :
                return false;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedCommodity((IncludeCommodityBinding) object, fieldId);
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the lock, so a change reported during the pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work as part of this pass; nothing else in this
        // layout is bound to data.
        executeBindingsOn(commodityInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, even when this binding's own flags are
        // zero.
        if (commodityInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with 0x4 rather than adding to them, then marks the
                // included binding fully dirty before scheduling a single rebind.
                mDirtyFlags = 0x4L;
        }
        commodityInclude.invalidateAll();
        requestRebind();
    }
}
