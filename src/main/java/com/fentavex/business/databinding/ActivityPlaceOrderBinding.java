/*
 * Holds typed references to the place-order screen's views. These include the consignee name,
 * address and phone, the goods image, name and price, a count with minus and plus controls, a
 * voucher row, a payment radio group with two buttons, a sum label and a submit button. The
 * binding has no variables and no observed fields, so it writes no values into any view. Callers
 * read the public fields and set text, listeners and checked state themselves. The constructor
 * maps twenty slots and schedules one rebind, and that rebind only clears the dirty flag.
 */
package com.fentavex.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;

public class ActivityPlaceOrderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The nineteen ids fill slots 1 to 19 and the root fills slot 0, so the array handed to
        // mapBindings must hold twenty entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fentavex.business.R.id.consignee, 1);
        sViewsWithIds.put(com.fentavex.business.R.id.consignee_name, 2);
        sViewsWithIds.put(com.fentavex.business.R.id.consignee_addr, 3);
        sViewsWithIds.put(com.fentavex.business.R.id.consignee_phone, 4);
        sViewsWithIds.put(com.fentavex.business.R.id.image, 5);
        sViewsWithIds.put(com.fentavex.business.R.id.name, 6);
        sViewsWithIds.put(com.fentavex.business.R.id.price, 7);
        sViewsWithIds.put(com.fentavex.business.R.id.count_tag, 8);
        sViewsWithIds.put(com.fentavex.business.R.id.minus, 9);
        sViewsWithIds.put(com.fentavex.business.R.id.count, 10);
        sViewsWithIds.put(com.fentavex.business.R.id.plus, 11);
        sViewsWithIds.put(com.fentavex.business.R.id.voucher_layout, 12);
        sViewsWithIds.put(com.fentavex.business.R.id.voucher, 13);
        sViewsWithIds.put(com.fentavex.business.R.id.pay_type_layout, 14);
        sViewsWithIds.put(com.fentavex.business.R.id.pay_type_group, 15);
        sViewsWithIds.put(com.fentavex.business.R.id.wechat_button, 16);
        sViewsWithIds.put(com.fentavex.business.R.id.alipay_button, 17);
        sViewsWithIds.put(com.fentavex.business.R.id.sum, 18);
        sViewsWithIds.put(com.fentavex.business.R.id.online, 19);
    }
    // views
    public final RadioButton alipayButton;
    public final ImageView consignee;
    public final TextView consigneeAddr;
    public final TextView consigneeName;
    public final TextView consigneePhone;
    public final TextView count;
    public final TextView countTag;
    public final ImageView image;
    private final FrameLayout rootView;
    public final TextView minus;
    public final TextView name;
    public final Button online;
    public final RadioGroup payTypeGroup;
    public final RelativeLayout payTypeLayout;
    public final TextView plus;
    public final TextView price;
    public final TextView sum;
    public final TextView voucher;
    public final RelativeLayout voucherLayout;
    public final RadioButton wechatButton;
    // runtime
    private long mDirtyFlags = -1L;

    public ActivityPlaceOrderBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each field is taken from the slot its id was given above; changing a slot number in the
        // table requires the same change in the matching cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.alipayButton = (RadioButton) bindings[17];
        this.consignee = (ImageView) bindings[1];
        this.consigneeAddr = (TextView) bindings[3];
        this.consigneeName = (TextView) bindings[2];
        this.consigneePhone = (TextView) bindings[4];
        this.count = (TextView) bindings[10];
        this.countTag = (TextView) bindings[8];
        this.image = (ImageView) bindings[5];
        this.rootView = (FrameLayout) bindings[0];
        // Only the root's tag is cleared; the child views keep whatever tags the layout gave them.
        this.rootView.setTag(null);
        this.minus = (TextView) bindings[9];
        this.name = (TextView) bindings[6];
        this.online = (Button) bindings[19];
        this.payTypeGroup = (RadioGroup) bindings[15];
        this.payTypeLayout = (RelativeLayout) bindings[14];
        this.plus = (TextView) bindings[11];
        this.price = (TextView) bindings[7];
        this.sum = (TextView) bindings[18];
        this.voucher = (TextView) bindings[13];
        this.voucherLayout = (RelativeLayout) bindings[12];
        this.wechatButton = (RadioButton) bindings[16];
        setRootTag(root);
        // The constructor always leaves a rebind requested, so hasPendingBindings is true until
        // the first executeBindings.
        invalidateAll();
    }

    public static ActivityPlaceOrderBinding bind(View view, BindingComponent bindingComponent) {
        // A missing or different tag raises a RuntimeException; a null tag is rejected as well,
        // because equals on null returns false.
        if (!"layout/activity_place_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPlaceOrderBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A field count of 0 was passed to the superclass, so there are no observed fields and
        // every report is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flag is read and reset under the same lock that invalidateAll uses, so an
            // invalidation made during this pass is not lost.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll(){
        synchronized(this) {
                // Assigning 0x1 replaces the initial -1; the exact bit matters only in being
                // nonzero for hasPendingBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
