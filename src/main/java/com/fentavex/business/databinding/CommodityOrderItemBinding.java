/*
 * Binds a CommodityOrder to a nine-view list row and writes six texts: goods name, buyer phone,
 * pay time, formatted price, formatted count and receive status. setOrder stores the order, sets
 * bit 0 of mDirtyFlags and requests a rebind. invalidateAll sets bit 1. executeBindings takes and
 * clears the flags under the instance lock and, if either bit is set, reads the order once and
 * writes all six texts. The image and name layout are found by id and are never written here.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentavex.business.R;
import com.fentavex.business.bean.CommodityOrder;

public class CommodityOrderItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of the image and the name layout to slots 7 and 8 of the array
     * mapBindings returns; those two views are located by id and keep their tags.
     */
    private static final SparseIntArray sViewsWithIds;

    public final ImageView image;

    public final TextView countText;

    public final TextView moneyText;

    public final LinearLayout nameLayout;
    private final LinearLayout container;
    private final TextView phoneText;
    private final TextView receiveText;
    private final TextView nameText;
    private final TextView timeText;
    /**
     * Read only by executeBindings; it may be null, and that case is handled there.
     */
    private CommodityOrder order;
    // bit 0: order changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 7);
        sViewsWithIds.put(R.id.name_layout, 8);
    }

    public CommodityOrderItemBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root container, slots 1 to 6 the six text views and slots 7 and 8 the
        // id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[7];
        this.container = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.container.setTag((Object) null);
        this.phoneText = (TextView) bindings[1];
        this.phoneText.setTag((Object) null);
        this.receiveText = (TextView) bindings[2];
        this.receiveText.setTag((Object) null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag((Object) null);
        this.timeText = (TextView) bindings[5];
        this.timeText.setTag((Object) null);
        this.nameLayout = (LinearLayout) bindings[8];
        this.countText = (TextView) bindings[6];
        this.countText.setTag((Object) null);
        this.moneyText = (TextView) bindings[4];
        this.moneyText.setTag((Object) null);
        // Records this binding on the root view.
        this.setRootTag(root);
        // The field starts as all ones; invalidateAll replaces that with the full-rebind bit and
        // schedules the first pass.
        this.invalidateAll();
    }

    public static CommodityOrderItemBinding bind(View view, BindingComponent bindingComponent) {
        // A view with any other tag, or none, throws; a missing tag appears as null in the
        // message.
        if (!"layout/item_commodity_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new CommodityOrderItemBinding(bindingComponent, view);
        }
    }

    public void setOrder(CommodityOrder order) {
        this.order = order;
        // Locked because executeBindings reads and zeroes the flags under the same lock; without
        // it a bit set at the same moment could be lost.
        synchronized (this) {
            this.mDirtyFlags = mDirtyFlags | 1L;
        }

        // Notifies property listeners, then schedules executeBindings.
        this.notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        int receiveState = 0;
        int buyNum = 0;
        String goodsName = null;
        String userPhone = null;
        String payTime = null;
        String countString = null;
        String receiveString = null;
        float goodsPrice = 0.0F;
        boolean received = false;
        String moneyString = null;
        // The flags are read and cleared in one step, so a setOrder that lands after this sets a
        // bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        CommodityOrder currentOrder = this.order;
        if ((dirtyFlags & 3L) != 0L) {
            // With a null order, name, phone and time stay null, price and count stay 0, and the
            // status comes out unreceived.
            if (currentOrder != null) {
                goodsName = currentOrder.getGoodsName();
                userPhone = currentOrder.getUserPhone();
                goodsPrice = currentOrder.getGoodsPrice();
                payTime = currentOrder.getPayTime();
                receiveState = currentOrder.getReceiveState();
                buyNum = currentOrder.getBuyNum();
            }

            // The price is passed as a boxed Float to the order_money format string, and buyNum as
            // a boxed Integer to order_count.
            moneyString = String.format(this.moneyText.getResources().getString(R.string.order_money), new Object[]{goodsPrice});
            // Only state 1 counts as received; states 0 or 2, and a null order, all select
            // order_unreceive.
            received = receiveState == 1;
            countString = String.format(this.countText.getResources().getString(R.string.order_count), new Object[]{buyNum});
            if ((dirtyFlags & 3L) != 0L) {
                if (received) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            receiveString = received ? this.receiveText.getResources().getString(R.string.order_receive) : this.receiveText.getResources().getString(R.string.order_unreceive);
        }

        // All six texts are written together, after every value has been computed.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.phoneText, userPhone);
            TextViewBindingAdapter.setText(this.receiveText, receiveString);
            TextViewBindingAdapter.setText(this.nameText, goodsName);
            TextViewBindingAdapter.setText(this.timeText, payTime);
            TextViewBindingAdapter.setText(this.countText, countString);
            TextViewBindingAdapter.setText(this.moneyText, moneyString);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass runs, and again after any setOrder or
            // invalidateAll.
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs, so a pending order bit is dropped; the next pass
            // still rereads the order because bit 1 is in the same mask.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }
}
