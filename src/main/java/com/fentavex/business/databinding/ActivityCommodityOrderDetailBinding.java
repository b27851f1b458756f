/*
 * Displays one CommodityOrder in the order detail layout. setOrder stores the order and flags it,
 * and executeBindings turns its fields into text for nine views and a visibility for the
 * receive-time row. Money amounts and the buy count go through string resources with
 * String.format. The receive state maps to one of two strings. A null order gives null plain
 * texts, amounts and count formatted from zero, the not-received string and a hidden receive-time
 * row. Only the order variable drives updates; there are no observable fields, so onFieldChange
 * reports nothing.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.fentavex.business.R;
import com.fentavex.business.bean.CommodityOrder;

public class ActivityCommodityOrderDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();

        // Only the image is matched by view id; indices 0 to 10 are the views tagged for binding,
        // found by mapBindings and cleared with setTag(null) once they are assigned.
        sViewsWithIds.put(R.id.image, 11);

    }

    public final TextView count;

    public final ImageView image;

    private final LinearLayout orderLayout;

    private final TextView orderPhone;

    private final TextView payTime;

    private final TextView payState;

    private final TableRow receiveTimeRow;

    private final TextView receiveTime;

    public final TextView goodsName;

    public final TextView payMoney;

    public final TextView goodsPrice;

    public final TextView redPacketMoney;

    private CommodityOrder order;

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityCommodityOrderDetailBinding(BindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 0);

        // Twelve slots: indices 0 to 10 come from tagged views and index 11 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, includes, sViewsWithIds);

        this.count = (TextView) bindings[8];

        this.count.setTag(null);

        this.image = (ImageView) bindings[11];

        this.orderLayout = (LinearLayout) bindings[0];

        this.orderLayout.setTag(null);

        this.orderPhone = (TextView) bindings[1];

        this.orderPhone.setTag(null);

        this.payTime = (TextView) bindings[2];

        this.payTime.setTag(null);

        this.payState = (TextView) bindings[3];

        this.payState.setTag(null);

        this.receiveTimeRow = (TableRow) bindings[4];

        this.receiveTimeRow.setTag(null);

        this.receiveTime = (TextView) bindings[5];

        this.receiveTime.setTag(null);

        this.goodsName = (TextView) bindings[6];

        this.goodsName.setTag(null);

        this.payMoney = (TextView) bindings[10];

        this.payMoney.setTag(null);

        this.goodsPrice = (TextView) bindings[7];

        this.goodsPrice.setTag(null);

        this.redPacketMoney = (TextView) bindings[9];

        this.redPacketMoney.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public static ActivityCommodityOrderDetailBinding bind(View view, BindingComponent component) {

        if (!"layout/activity_commodity_order_detail_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        }

        return new ActivityCommodityOrderDetailBinding(component, view);

    }

    public void setOrder(CommodityOrder order) {

        this.order = order;

        synchronized (this) {

            // Bit 0x1 falls inside the 0x3 mask that executeBindings tests, so the new order is
            // applied on the next pass.
            mDirtyFlags |= 0x1L;

        }

        notifyPropertyChanged(19);

        super.requestRebind();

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

        // No observables are registered here, so a field change never needs a rebind.
        return false;

    }

    /**
     * 数据绑定
     */
    @Override
    protected void executeBindings() {

        long dirtyFlags;

        int receiveStateVisibility = 0;

        float payMoney = 0f;

        float redPacketMoney = 0f;

        float goodsPrice = 0f;

        String userPhone = null;

        String payTime = null;

        String receiveStateText = null;

        String receiveTime = null;

        String payMoneyText = null;

        String redPacketMoneyText = null;

        String goodsPriceText = null;

        int receiveState = 0;

        int buyNum = 0;

        String goodsName = null;

        String buyNumText = null;

        boolean receiveStated = false;

        // Takes and clears the flags under the lock, so a setOrder that arrives during the pass
        // sets its bit again for the next pass.
        synchronized (this) {

            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

        CommodityOrder order = this.order;

        // 0x3 covers both setOrder (0x1) and invalidateAll (0x2); either one recomputes and
        // rewrites every bound view.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null order skips the getters, so the defaults above (null strings, 0f amounts,
            // state 0, count 0) flow into the formatting below.
            if (order != null) {

                goodsName = order.getGoodsName();

                userPhone = order.getUserPhone();

                payMoney = order.getPayMoney();

                redPacketMoney = order.getRedPacketMoney();

                goodsPrice = order.getGoodsPrice();

                receiveTime = order.getReceiveTime();

                payTime = order.getPayTime();

                receiveState = order.getReceiveState();

                buyNum = order.getBuyNum();

            }

            // Each amount is formatted with the R.string.order_money pattern, loaded through its
            // own view's resources; a null order formats 0f.
            payMoneyText = String.format(this.payMoney.getResources().getString(R.string.order_money), payMoney);

            redPacketMoneyText = String.format(this.redPacketMoney.getResources().getString(R.string.order_money), redPacketMoney);

            goodsPriceText = String.format(this.goodsPrice.getResources().getString(R.string.order_money), goodsPrice);

            boolean receiveTimeEmpty = TextUtils.isEmpty(receiveTime);

            // 8 is View.GONE and 0 is View.VISIBLE. A null or empty receive time, for example "",
            // gives 8 and hides the whole row; any non-empty time gives 0.
            receiveStateVisibility = receiveTimeEmpty ? 8 : 0;

            // Only the value 1 counts as received; 0 or any other state selects the
            // order_unreceive string.
            receiveStated = receiveState == 1;

            buyNumText = String.format(count.getResources().getString(R.string.order_count), buyNum);

            if ((dirtyFlags & 0x3L) != 0) {

                if (receiveTimeEmpty) {

                    dirtyFlags |= 0x20L;

                } else {

                    dirtyFlags |= 0x10L;

                }

            }

            if ((dirtyFlags & 0x3L) != 0) {

                if (receiveStated) {

                    dirtyFlags |= 0x8L;

                } else {

                    dirtyFlags |= 0x4L;

                }

            }

            // The payState view receives this receive-state text, chosen from the resources of
            // that view.
            receiveStateText = receiveStated ? this.payState.getResources().getString(R.string.order_receive) : this.payState.getResources().getString(R.string.order_unreceive);

        }

        // All ten view updates run together under the same mask, after every value has been
        // computed.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.count, buyNumText);

            TextViewBindingAdapter.setText(this.orderPhone, userPhone);

            TextViewBindingAdapter.setText(this.payTime, payTime);

            TextViewBindingAdapter.setText(this.payState, receiveStateText);

            this.receiveTimeRow.setVisibility(receiveStateVisibility);

            TextViewBindingAdapter.setText(this.receiveTime, receiveTime);

            TextViewBindingAdapter.setText(this.goodsName, goodsName);

            TextViewBindingAdapter.setText(this.payMoney, payMoneyText);

            TextViewBindingAdapter.setText(this.goodsPrice, goodsPriceText);

            TextViewBindingAdapter.setText(this.redPacketMoney, redPacketMoneyText);

        }

    }

    /**
     * 判断是否还有未执行的绑定
     *
     * @return 是否有未执行的绑定
     */
    @Override
    public boolean hasPendingBindings() {

        // Only this binding's own flags count; there is no included binding to ask.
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

            // Sets 0x2 in place of earlier bits; that value is inside the 0x3 mask, so the next
            // pass redraws everything from the current order.
            mDirtyFlags = 0x2L;

        }

        requestRebind();

    }

}
