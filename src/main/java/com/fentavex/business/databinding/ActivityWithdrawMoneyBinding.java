/*
 * Gives the records screen typed access to its total header, swipe-refresh list and empty text.
 * mapBindings walks the inflated tree once and returns seven slots: the root at 0 and the views
 * whose ids sViewsWithIds keys to 1 through 6. The constructor casts each slot into its field and
 * then invalidates, so a first pass is scheduled. No data is bound, so passes only clear the dirty
 * flag.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentavex.business.R;

/**
 * View holder for the income and withdraw records: the total header, the swipe-refresh list
 * and the empty text shown over it.
 */
public class ActivityWithdrawMoneyBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers must stay in step with the casts in the constructor; for example
        // refresh_layout is slot 4 and is cast to SwipeRefreshLayout.
        sViewsWithIds.put(R.id.total_layout, 1);
        sViewsWithIds.put(R.id.subtitle_text, 2);
        sViewsWithIds.put(R.id.total_amount, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.record_list, 5);
        sViewsWithIds.put(R.id.withdraw_empty, 6);
    }
    // views
    private final LinearLayout rootLayout;
    public final LinearLayout totalLayout;
    public final TextView subtitleText;
    public final TextView totalAmount;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recordList;
    public final TextView withdrawEmpty;

    private long mDirtyFlags = -1L;

    public ActivityWithdrawMoneyBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag was checked by bind and is cleared here; setRootTag below attaches
        // the binding to the root instead.
        this.rootLayout.setTag(null);
        this.totalLayout = (LinearLayout) bindings[1];
        this.subtitleText = (TextView) bindings[2];
        this.totalAmount = (TextView) bindings[3];
        this.refreshLayout = (SwipeRefreshLayout) bindings[4];
        this.recordList = (RecyclerView) bindings[5];
        this.withdrawEmpty = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityWithdrawMoneyBinding bind(View view, BindingComponent bindingComponent) {
        if (!"layout/activity_withdraw_money_0".equals(view.getTag())) {
            // Reaching this throw means the view was not inflated from this layout, or its tag was
            // changed since.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWithdrawMoneyBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, since this layout observes none.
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
            // Reads the flag under the lock that executeBindings and invalidateAll also take.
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
