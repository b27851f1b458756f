/*
 * Holds typed references to an order-detail screen. It covers a RecyclerView of items, table rows
 * with their value texts for red packet, tip, visit time, visit address and send time, several
 * order text fields, and a row of four action buttons. bind() checks the root's layout tag. The
 * constructor then fills 25 slots from the view ids, clears the root's tag, attaches itself and
 * invalidates. mDirtyFlags is the only mutable state, shared by invalidateAll, hasPendingBindings
 * and executeBindings under the instance lock, and no text or visibility is set here.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.fentavex.business.R;

public class ActivityServiceOrderDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    public final LinearLayout actionLayout;
    public final Button cancel;
    public final TextView payMoney;
    public final TextView cashTagText;
    public final Button complete;
    public final Button confirm;
    public final TextView addTime;
    public final TextView orderId;
    public final Button ignore;
    public final TextView orderPrice;
    public final TextView orderTime;
    public final TextView phone;
    public final TableRow redPacketLayout;
    public final TextView redPacketMoney;
    public final TableRow sendTimeLayout;
    public final TextView sendTime;
    public final RecyclerView recyclerView;
    public final TextView state;
    public final TableRow tipLayout;
    public final TextView tipMoney;
    public final TextView visitAddress;
    public final TableRow visitAddressLayout;
    public final TextView visitTime;
    public final TableRow visitTimeLayout;
    private long mDirtyFlags;
    private final FrameLayout rootFrame;

    static {
        // Each id's slot number fixes which field the constructor assigns from it. Slots run 1 to
        // 24 with the root FrameLayout in 0, hence the 25 passed to mapBindings.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.service_list, 1);
        // R.id.order_cash goes to slot 2 and ends up in orderPrice. R.id.cash (slot 8) becomes
        // payMoney, and R.id.cash_tag (slot 7) becomes cashTagText.
        viewIds.put(R.id.order_cash, 2);
        viewIds.put(R.id.red_layout, 3);
        viewIds.put(R.id.red_money, 4);
        viewIds.put(R.id.tip_layout, 5);
        viewIds.put(R.id.tip_money, 6);
        viewIds.put(R.id.cash_tag, 7);
        viewIds.put(R.id.cash, 8);
        // R.id.id (slot 9) is the view assigned to orderId, and R.id.create_time (slot 10) is the
        // one assigned to addTime.
        viewIds.put(R.id.id, 9);
        viewIds.put(R.id.create_time, 10);
        viewIds.put(R.id.order_time, 11);
        viewIds.put(R.id.visit_time_layout, 12);
        viewIds.put(R.id.visit_time, 13);
        viewIds.put(R.id.visit_address_layout, 14);
        viewIds.put(R.id.visit_address, 15);
        // R.id.send_layout and R.id.send_time occupy slots 16 and 17 and are assigned to
        // sendTimeLayout and sendTime.
        viewIds.put(R.id.send_layout, 16);
        viewIds.put(R.id.send_time, 17);
        viewIds.put(R.id.phone, 18);
        viewIds.put(R.id.state, 19);
        // R.id.button_layout (slot 20) becomes actionLayout, the container of the four buttons in
        // slots 21 to 24.
        viewIds.put(R.id.button_layout, 20);
        viewIds.put(R.id.confirm, 21);
        viewIds.put(R.id.cancel, 22);
        viewIds.put(R.id.ignore, 23);
        viewIds.put(R.id.complete, 24);
    }

    public ActivityServiceOrderDetailBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 25, includes, viewIds);
        this.actionLayout = (LinearLayout) bindings[20];
        this.cancel = (Button) bindings[22];
        this.payMoney = (TextView) bindings[8];
        this.cashTagText = (TextView) bindings[7];
        this.complete = (Button) bindings[24];
        this.confirm = (Button) bindings[21];
        this.addTime = (TextView) bindings[10];
        this.orderId = (TextView) bindings[9];
        this.ignore = (Button) bindings[23];
        // The root FrameLayout in slot 0 is kept private as rootFrame. Clearing its tag removes
        // the layout string that bind() compared.
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.orderPrice = (TextView) bindings[2];
        this.orderTime = (TextView) bindings[11];
        this.phone = (TextView) bindings[18];
        // These rows are cast to TableRow; a view of another type under these ids throws
        // ClassCastException here.
        this.redPacketLayout = (TableRow) bindings[3];
        this.redPacketMoney = (TextView) bindings[4];
        this.sendTimeLayout = (TableRow) bindings[16];
        this.sendTime = (TextView) bindings[17];
        this.recyclerView = (RecyclerView) bindings[1];
        this.state = (TextView) bindings[19];
        this.tipLayout = (TableRow) bindings[5];
        this.tipMoney = (TextView) bindings[6];
        this.visitAddress = (TextView) bindings[15];
        this.visitAddressLayout = (TableRow) bindings[14];
        this.visitTime = (TextView) bindings[13];
        this.visitTimeLayout = (TableRow) bindings[12];
        setRootTag(root);
        // Leaves mDirtyFlags at 2, so the binding reports pending work once constructed.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets 2, replacing whatever bits were present.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z = true;
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                z = false;
            }
        }
        return z;
    }

    public static ActivityServiceOrderDetailBinding bind(View view, BindingComponent bindingComponent) {
        // Only a root tagged with this exact string is accepted. Otherwise, null included, a
        // RuntimeException reports the tag found.
        if ("layout/activity_service_order_detail_0".equals(view.getTag())) {
            return new ActivityServiceOrderDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            // Resetting to 0 is all this pass does, so hasPendingBindings reads false afterwards.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so every change report returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
