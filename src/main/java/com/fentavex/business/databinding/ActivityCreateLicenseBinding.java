/*
 * Wraps the create-license layout as a holder of typed view references. It has the LinearLayout
 * root plus eleven views found by id: a count text, a spinner, a pay radio group with two radio
 * buttons, subtotal and total texts, a voucher row with its text and check box, and a confirm
 * button. Nothing is bound to data. Calling code reads and drives these widgets directly, and a
 * rebind only clears the dirty flags.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.support.v7.widget.AppCompatSpinner;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fentavex.business.R;

public class ActivityCreateLicenseBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();

        // Each id maps to the slot the constructor casts from; a view in the layout whose type
        // differs from its cast fails with ClassCastException when the binding is built.
        sViewsWithIds.put(R.id.count, 1);

        sViewsWithIds.put(R.id.spinner, 2);

        sViewsWithIds.put(R.id.group, 3);

        sViewsWithIds.put(R.id.wechat_pay, 4);

        sViewsWithIds.put(R.id.alipay, 5);

        sViewsWithIds.put(R.id.subtotal, 6);

        sViewsWithIds.put(R.id.voucher_layout, 7);

        sViewsWithIds.put(R.id.voucher, 8);

        sViewsWithIds.put(R.id.voucher_check, 9);

        sViewsWithIds.put(R.id.total, 10);

        sViewsWithIds.put(R.id.confirm, 11);

    }

    public final RadioButton alipayButton;

    public final Button confirmButton;

    public final TextView countText;

    public final RadioGroup payGroup;

    private final LinearLayout root;

    public final AppCompatSpinner spinner;

    public final TextView subtotalText;

    public final TextView totalText;

    public final TextView voucherText;

    public final CheckBox voucherCheck;

    public final LinearLayout voucherLayout;

    public final RadioButton wechatPayButton;

    private long mDirtyFlags = -1L;

    public ActivityCreateLicenseBinding(BindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 0);

        // Twelve slots: the root at index 0 and indices 1 to 11 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, includes, sViewsWithIds);

        this.alipayButton = (RadioButton) bindings[5];

        this.confirmButton = (Button) bindings[11];

        this.countText = (TextView) bindings[1];

        this.payGroup = (RadioGroup) bindings[3];

        this.root = (LinearLayout) bindings[0];

        this.root.setTag(null);

        this.spinner = (AppCompatSpinner) bindings[2];

        this.subtotalText = (TextView) bindings[6];

        this.totalText = (TextView) bindings[10];

        this.voucherText = (TextView) bindings[8];

        this.voucherCheck = (CheckBox) bindings[9];

        this.voucherLayout = (LinearLayout) bindings[7];

        this.wechatPayButton = (RadioButton) bindings[4];

        // Inside the constructor the parameter root hides the field. setRootTag therefore gets the
        // View that was passed in, while the LinearLayout cast is stored through this.root.
        setRootTag(root);

        invalidateAll();

    }

    public static ActivityCreateLicenseBinding bind(View view, BindingComponent component) {

        // A null or mismatched tag throws, so only an activity_create_license root is accepted.
        if (!"layout/activity_create_license_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        }

        return new ActivityCreateLicenseBinding(component, view);

    }

    /**
     * 字段变化回调
     *
     * @param localFieldId 本地字段id
     * @param object       字段
     * @param fieldId      字段id
     * @return 是否监听到变化
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // No observables are registered, so no change is ever reported from here.
        return false;

    }

    /**
     * 数据绑定
     */
    @Override
    protected void executeBindings() {

        long dirtyFlags;

        synchronized (this) {

            // Only clears the flags; no view content is derived from data.
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

    }

    /**
     * 判断是否还有未执行的绑定
     *
     * @return 是否有未执行的绑定
     */
    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            if (mDirtyFlags != 0) {

                return true;

            }

        }

        return false;

    }

    /**
     * 刷新所有控件
     */
    @Override
    public void invalidateAll() {

        synchronized (this) {

            // Any nonzero value keeps hasPendingBindings true until the next pass clears it.
            mDirtyFlags = 0x1L;

        }

        requestRebind();

    }

}
