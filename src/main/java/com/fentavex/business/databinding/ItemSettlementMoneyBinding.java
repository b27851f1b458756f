/*
 * Shows one JieSuanZhongList.FreezeMoneyListBean record: its order id and time go into text views
 * through string-resource patterns. Only the amount view has an id, at slot 3, while the root, id
 * and time views are mapped by position and have their tags cleared. invalidateAll sets dirty bit
 * 2. When bit 1 or 2 is set, executeBindings formats and writes the id and time after clearing the
 * flags under the lock. It never writes to the amount view, which is left to the caller.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentavex.business.R;
import com.fentavex.business.bean.JieSuanZhongList;
import com.fentavex.business.util.DateUtils;

public class ItemSettlementMoneyBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView amount;
    private final LinearLayout root;
    public final TextView settlementId;
    public final TextView time;
    private JieSuanZhongList.FreezeMoneyListBean item;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The single id entry puts the amount view at slot 3; slots 1 and 2 come from positions.
        sViewsWithIds.put(R.id.jiesuanzhong_jiner, 3);
    }

    public ItemSettlementMoneyBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots, numbered 0 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.amount = (TextView) bindings[3];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.settlementId = (TextView) bindings[1];
        this.settlementId.setTag(null);
        this.time = (TextView) bindings[2];
        this.time.setTag(null);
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


    public static ItemSettlementMoneyBinding bind(View view, BindingComponent bindingComponent) {
        if (!"layout/item_settlement_money_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSettlementMoneyBinding(bindingComponent, view);
    }



    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with bit 2, so the first pass formats both texts.
            mDirtyFlags = 2;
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
        // Defaults used when item is null: time 0 and a null order id.
        long addTimeLong = 0;
        String orderId = null;
        final JieSuanZhongList.FreezeMoneyListBean item = this.item;
        final String settlementIdString;
        final String timeString;

        if ((dirtyFlags & 3) != 0) {
            if (item != null) {
                // read item.addTime
                addTimeLong = item.getAddTime();
                // read item.orderId
                orderId = item.getOrderId();
            }


            // read time.getResources().getString(R.string.money_time)
            final String timeResourceString = time.getResources().getString(R.string.money_time);


            // DateUtils.format receives the money_time pattern and the raw addTime; with no item
            // that value is 0.
            timeString = DateUtils.format(timeResourceString, addTimeLong);
            // read settlementId.getResources().getString(R.string.settlement_id)
            final String settlementIdResourceString = settlementId.getResources().getString(R.string.settlement_id);


            // orderId is a String; if the pattern uses %s, a null orderId is printed as "null".
            settlementIdString = String.format(settlementIdResourceString, orderId);
        }else{
            settlementIdString = null;
            timeString = null;
        }

        // Only the id and time views are refreshed, and either bit 1 or bit 2 triggers both.
        if ((dirtyFlags & 3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.settlementId, settlementIdString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.time, timeString);
        }
    }
}
