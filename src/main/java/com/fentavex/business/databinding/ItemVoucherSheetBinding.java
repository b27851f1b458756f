/*
 * Binds a Voucher to a sheet row made of a remark TextView, a money TextView and a checkbox
 * ImageView. setVoucher stores the voucher and sets flag 0x1, markAllDirty sets 0x2, and either
 * makes executeBindings rebuild all three views from the current voucher. The checkbox image
 * follows isChecked. The money text is formatted from getMoney and hidden when that is exactly 0f,
 * and the remark falls back to a resource string when empty.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentavex.business.R;
import com.fentavex.business.bean.Voucher;

public class ItemVoucherSheetBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This is null because all four views fill slots 0 to 3 without id entries, matching the count
     * of 4 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    public final TextView money;
    public final ImageView checkbox;
    public final TextView remark;
    // variables
    private Voucher voucher;
    // dirty flag
    private long dirtyFlags = -1L;

    public ItemVoucherSheetBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.money = (TextView) bindings[2];
        this.money.setTag(null);
        this.checkbox = (ImageView) bindings[3];
        this.checkbox.setTag(null);
        this.remark = (TextView) bindings[1];
        this.remark.setTag(null);
        setRootTag(root);
        markAllDirty();
    }
    public static ItemVoucherSheetBinding bind(View view, BindingComponent bindingComponent) {
        if (!"layout/item_voucher_sheet_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new ItemVoucherSheetBinding(bindingComponent, view);
    }
    public void setVoucher(Voucher voucher) {
        // Sets 0x1 under the lock, then calls notifyPropertyChanged(27) on this binding's
        // listeners, then requests a rebind.
        this.voucher = voucher;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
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
        String remarkVoucherRemakeVoucher = null;
        final Voucher voucher = this.voucher;
        Drawable checkboxVoucherCheckedCheckboxAndroidDrawableDrawableRAndroidDrawableBgRadioButtonChecked = null;
        String moneyVoucherGetMoneyVoucher = null;
        boolean remarkVoucherRemakeVoucherIsEmptyRemakeVoucher = false;
        int moneyVoucherGet0fViewGONEViewVISIBLE = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            float voucherMoney = 0f;
            boolean voucherChecked = false;
            // A null voucher leaves the remark null, checked false and money 0f. The row then
            // shows the default radio image, a hidden money view and the fallback remark.
            if (voucher != null) {
                remarkVoucherRemakeVoucher = voucher.getRemake();
                voucherChecked = voucher.isChecked();
                voucherMoney = voucher.getMoney();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (voucherChecked) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // TextUtils.isEmpty is true for both null and the empty string, so both get the
            // fallback text.
            remarkVoucherRemakeVoucherIsEmptyRemakeVoucher = TextUtils.isEmpty(remarkVoucherRemakeVoucher);
            // Loads the checked or the default radio drawable through the checkbox view.
            checkboxVoucherCheckedCheckboxAndroidDrawableDrawableRAndroidDrawableBgRadioButtonChecked = voucherChecked ? getDrawableFromResource(this.checkbox, R.drawable.bg_radio_button_checked) : getDrawableFromResource(this.checkbox, R.drawable.bg_radio_button_default);
            // This is an exact float compare: 0f hides the money view, while a small amount such
            // as 0.01f keeps it visible.
            final boolean moneyVoucherGetMoneyVoucherEquals0f = (voucherMoney) == (0f);
            // The text is formatted even for 0f, because only the visibility hides it. For
            // example, 10.5 is passed into the voucher_money format string.
            moneyVoucherGetMoneyVoucher = String.format(money.getResources().getString(R.string.voucher_money), voucherMoney);
            if ((dirtyFlags & 0x3L) != 0) {
                if (remarkVoucherRemakeVoucherIsEmptyRemakeVoucher) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (moneyVoucherGetMoneyVoucherEquals0f) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            moneyVoucherGet0fViewGONEViewVISIBLE = (moneyVoucherGetMoneyVoucherEquals0f) ? View.GONE : View.VISIBLE;
        }
        String remarkRemakeVoucherIsEmptyRemarkVoucher = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // an empty remark falls back to the generic voucher text
            remarkRemakeVoucherIsEmptyRemarkVoucher = (remarkVoucherRemakeVoucherIsEmptyRemakeVoucher) ? remark.getResources().getString(R.string.voucher) : remarkVoucherRemakeVoucher;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.money, moneyVoucherGetMoneyVoucher);
            // GONE removes the money view from the layout for zero-value vouchers.
            this.money.setVisibility(moneyVoucherGet0fViewGONEViewVISIBLE);
            // The drawable chosen from isChecked replaces the checkbox image on every pass.
            ImageViewBindingAdapter.setImageDrawable(this.checkbox, checkboxVoucherCheckedCheckboxAndroidDrawableDrawableRAndroidDrawableBgRadioButtonChecked);
            TextViewBindingAdapter.setText(this.remark, remarkRemakeVoucherIsEmptyRemarkVoucher);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until executeBindings consumes the flags.
            return dirtyFlags != 0;
        }
    }
    public void markAllDirty() {
        synchronized(this) {
            // 0x2 marks a full refresh and passes the same 0x3 test as setVoucher's 0x1.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
