/*
 * Exposes the withdraw form's views as typed fields for the screen that fills and reads them. bind
 * first checks that the view comes from this layout. The constructor then has mapBindings fill a
 * seven-slot array, with the root at slot 0 and the ids keyed in sViewsWithIds at slots 1 to 6,
 * and casts each slot. Nothing is bound from data, so a binding pass only resets the dirty flag.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentavex.business.R;

/**
 * View holder for the withdraw form: the bank row with the bank and masked card number, the
 * available amount, the amount edit and the confirm button.
 */
public class ActivityWithdrawBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id's number is the array slot the constructor reads; a mismatch or a changed view
        // type makes a cast fail.
        sViewsWithIds.put(R.id.bank_layout, 1);
        sViewsWithIds.put(R.id.available_bank, 2);
        sViewsWithIds.put(R.id.available_bank_card, 3);
        sViewsWithIds.put(R.id.available_amount, 4);
        sViewsWithIds.put(R.id.money_edit, 5);
        sViewsWithIds.put(R.id.confirm_button, 6);
    }
    // views
    private final LinearLayout rootLayout;
    public final LinearLayout bankLayout;
    public final TextView availableBank;
    public final TextView availableBankCard;
    public final TextView availableAmount;
    public final EditText moneyEdit;
    public final Button confirmButton;

    private long mDirtyFlags = -1L;

    public ActivityWithdrawBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 counts the root plus the six ids above, so the array covers the highest slot number,
        // 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bankLayout = (LinearLayout) bindings[1];
        this.availableBank = (TextView) bindings[2];
        this.availableBankCard = (TextView) bindings[3];
        this.availableAmount = (TextView) bindings[4];
        this.moneyEdit = (EditText) bindings[5];
        this.confirmButton = (Button) bindings[6];
        // Stores this binding on the root view, after all fields are set.
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityWithdrawBinding bind(View view, BindingComponent bindingComponent) {
        if (!"layout/activity_withdraw_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWithdrawBinding(bindingComponent, view);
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
        // Taking and zeroing the flag in one locked step keeps a racing invalidateAll from being
        // lost.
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
            // 1L is the only flag bit used; any nonzero value reads as pending.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
