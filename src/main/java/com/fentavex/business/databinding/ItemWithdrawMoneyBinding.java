/*
 * Gives typed access to the item_withdraw_money row: year, month and day TextViews, a money and a
 * state TextView, and a private LinearLayout root. The constructor maps the five ids to slots 1 to
 * 5 and triggers a rebind through markAllDirty. No data variable exists, so executeBindings only
 * resets the flags and the caller fills every text.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentavex.business.R;

public class ItemWithdrawMoneyBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The slot order year, month, day, money, state must match the indices the constructor
        // casts.
        sViewsWithIds.put(R.id.year, 1);
        sViewsWithIds.put(R.id.month, 2);
        sViewsWithIds.put(R.id.day, 3);
        sViewsWithIds.put(R.id.money, 4);
        sViewsWithIds.put(R.id.state, 5);
    }
    // views
    public final TextView day;
    private final LinearLayout rootLayout;
    public final TextView money;
    public final TextView month;
    public final TextView state;
    public final TextView year;
    // dirty flag
    private long dirtyFlags = -1L;

    public ItemWithdrawMoneyBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are 6 slots: the root plus the five ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.day = (TextView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.money = (TextView) bindings[4];
        this.month = (TextView) bindings[2];
        this.state = (TextView) bindings[5];
        this.year = (TextView) bindings[1];
        setRootTag(root);
        markAllDirty();
    }
    public static ItemWithdrawMoneyBinding bind(View view, BindingComponent bindingComponent) {
        // A view with any tag other than layout/item_withdraw_money_0, including null, throws
        // instead of being bound.
        if (!"layout/item_withdraw_money_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new ItemWithdrawMoneyBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed in one locked step, so a concurrent markAllDirty is
            // not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    public void markAllDirty() {
        synchronized(this) {
            // This sets the only flag this class uses. requestRebind runs outside the lock and
            // schedules executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
