/*
 * Fills one order row from two variables. A ServiceOrder supplies the order id, purchase time and
 * paid amount, and a separate status string goes straight to the status view. setStatus sets dirty
 * bit 1, setOrder bit 2 and invalidateAll bit 4. executeBindings takes and clears the flags under
 * the lock and refreshes only the views whose inputs changed. The three order values are formatted
 * through string-resource patterns; the time goes to DateUtils.format with its pattern.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentavex.business.R;
import com.fentavex.business.bean.ServiceOrder;
import com.fentavex.business.util.DateUtils;

public class ItemServiceOrderBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout root;
    private final TextView orderId;
    private final TextView statusText;
    private final TextView payTime;
    private final TextView price;
    private String status;
    private ServiceOrder order;
    /**
     * Bits: 1 is status, 2 is order and 4 is full invalidation. Mask 6 selects the order views and
     * mask 5 the status view.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemServiceOrderBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.orderId = (TextView) bindings[1];
        this.orderId.setTag(null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        this.payTime = (TextView) bindings[3];
        this.payTime.setTag(null);
        this.price = (TextView) bindings[4];
        this.price.setTag(null);
        setRootTag(root);
        invalidateAll();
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


    public static ItemServiceOrderBinding bind(View view, BindingComponent bindingComponent) {
        if (!"layout/item_service_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemServiceOrderBinding(bindingComponent, view);
    }

    public void setOrder(ServiceOrder order) {
        this.order = order;
        synchronized (this) {
            // Sets only bit 2, so the next pass rewrites id, time and price but leaves the status
            // text as it was.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    public void setStatus(String status) {
        this.status = status;
        synchronized (this) {
            // With flags equal to 1, 1 & 6 is 0 and 1 & 5 is 1, so only the status view is
            // rewritten.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is in both masks, so the constructor's call makes the first pass write all
            // four text views.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int mLocalFieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Starts at zero, so a null order is formatted as id 0, time 0 and amount 0.
        long orderId = 0;
        long addTimeLong = 0;
        String status = this.status;
        final ServiceOrder order = this.order;
        final String priceString;
        final String orderIdString;
        final String addTimeString;
        float payMoneyFloat = 0;

        if ((dirtyFlags & 6) != 0) {
            if (order != null) {
                // read order.payMoney
                payMoneyFloat = order.getPayMoney();
                // read order.id
                orderId = order.getId();
                // read order.addTime
                addTimeLong = order.getAddTime();
            }


            // read price.getResources().getString(R.string.commodity_price)
            final String priceResourceString = price.getResources().getString(R.string.commodity_price);


            // The commodity_price pattern must accept a float argument; otherwise String.format
            // throws IllegalFormatConversionException.
            priceString = String.format(priceResourceString, payMoneyFloat);
            // read orderId.getResources().getString(R.string.item_order_id)
            final String orderIdResourceString = this.orderId.getResources().getString(R.string.item_order_id);


            // The id is passed as a long, so the item_order_id pattern needs an integer
            // conversion.
            orderIdString = String.format(orderIdResourceString, orderId);
            // read payTime.getResources().getString(R.string.purchase_time_from_pattern)
            final String payTimeResourceString = payTime.getResources().getString(R.string.purchase_time_from_pattern);


            // DateUtils.format receives the pattern and the raw addTime value; with a null order
            // that value is 0.
            addTimeString = DateUtils.format(payTimeResourceString, addTimeLong);
        }else{
            priceString = null;
            orderIdString = null;
            addTimeString = null;
        }

        if ((dirtyFlags & 6) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderId, orderIdString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.payTime, addTimeString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.price, priceString);
        }
        // Status is written even when null, and an order change alone never reaches this view.
        if ((dirtyFlags & 5) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, status);
        }
    }
}
