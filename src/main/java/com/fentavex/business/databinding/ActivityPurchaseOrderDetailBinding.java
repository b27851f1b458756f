/*
 * Shows one purchase order described by a PurchaseHistory value. setPurchaseHistory stores the
 * value, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under a lock. When either bit is set, it reads every
 * field of the stored order, formats the money and count texts from string resources, derives five
 * visibilities from payState, redMoney and payTime, and writes all of them to the views in slots 1
 * to 17. The views in slots 18 to 23 are only looked up by id and receive nothing.
 */
package com.fentavex.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import com.fentavex.business.bean.PurchaseHistory;

public class ActivityPurchaseOrderDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the six views with no bound value are listed by id, at slots 18 to 23; slots 1 to
        // 17 hold the views that receive data.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fentavex.business.R.id.consignee, 18);
        sViewsWithIds.put(com.fentavex.business.R.id.image, 19);
        sViewsWithIds.put(com.fentavex.business.R.id.count_tag, 20);
        sViewsWithIds.put(com.fentavex.business.R.id.wechat_button, 21);
        sViewsWithIds.put(com.fentavex.business.R.id.alipay_button, 22);
        sViewsWithIds.put(com.fentavex.business.R.id.online, 23);
    }
    // views
    public final RadioButton alipayButton;
    public final ImageView consignee;
    public final TextView count;
    public final TextView countTag;
    public final ImageView image;
    private final FrameLayout rootView;
    private final TextView orderNo;
    private final LinearLayout orderStateLayout;
    private final TextView buyTime;
    private final TableRow payTimeRow;
    private final TextView payTime;
    private final TextView shopName;
    private final TextView shopAddress;
    private final TextView shopPhone;
    public final TextView goodsName;
    public final Button online;
    public final TextView payType;
    public final RadioGroup payTypeGroup;
    public final RelativeLayout redEnvelopeLayout;
    public final TextView goodsPrice;
    public final TextView goodsMoney;
    public final TextView redMoney;
    public final RelativeLayout redMoneyLayout;
    public final RadioButton wechatButton;
    // variables
    private PurchaseHistory purchaseHistory;
    // runtime
    private long mDirtyFlags = -1L;

    public ActivityPurchaseOrderDetailBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Twenty-four slots cover the root at 0, the data views at 1 to 17 and the id-only views
        // at 18 to 23.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.alipayButton = (RadioButton) bindings[22];
        this.consignee = (ImageView) bindings[18];
        this.count = (TextView) bindings[10];
        // Each data view has its tag cleared as soon as it is stored, while the id-only views keep
        // theirs.
        this.count.setTag(null);
        this.countTag = (TextView) bindings[20];
        this.image = (ImageView) bindings[19];
        this.rootView = (FrameLayout) bindings[0];
        this.rootView.setTag(null);
        this.orderNo = (TextView) bindings[1];
        this.orderNo.setTag(null);
        this.orderStateLayout = (LinearLayout) bindings[16];
        this.orderStateLayout.setTag(null);
        this.buyTime = (TextView) bindings[2];
        this.buyTime.setTag(null);
        this.payTimeRow = (TableRow) bindings[3];
        this.payTimeRow.setTag(null);
        this.payTime = (TextView) bindings[4];
        this.payTime.setTag(null);
        this.shopName = (TextView) bindings[5];
        this.shopName.setTag(null);
        this.shopAddress = (TextView) bindings[6];
        this.shopAddress.setTag(null);
        this.shopPhone = (TextView) bindings[7];
        this.shopPhone.setTag(null);
        this.goodsName = (TextView) bindings[8];
        this.goodsName.setTag(null);
        this.online = (Button) bindings[23];
        this.payType = (TextView) bindings[15];
        this.payType.setTag(null);
        this.payTypeGroup = (RadioGroup) bindings[14];
        this.payTypeGroup.setTag(null);
        this.redEnvelopeLayout = (RelativeLayout) bindings[13];
        this.redEnvelopeLayout.setTag(null);
        this.goodsPrice = (TextView) bindings[9];
        this.goodsPrice.setTag(null);
        this.goodsMoney = (TextView) bindings[17];
        this.goodsMoney.setTag(null);
        this.redMoney = (TextView) bindings[12];
        this.redMoney.setTag(null);
        this.redMoneyLayout = (RelativeLayout) bindings[11];
        this.redMoneyLayout.setTag(null);
        this.wechatButton = (RadioButton) bindings[21];
        setRootTag(root);
        // The constructor requests a rebind, so the views are filled from the null-order defaults
        // even if setPurchaseHistory is never called.
        invalidateAll();
    }

    public static ActivityPurchaseOrderDetailBinding bind(View view, BindingComponent bindingComponent) {
        // A missing or different tag raises a RuntimeException; a null tag also fails the equals
        // check.
        if (!"layout/activity_purchase_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPurchaseOrderDetailBinding(bindingComponent, view);
    }

    public void setPurchaseHistory(PurchaseHistory purchaseHistory) {
        // Any value, including null, is accepted. The field is stored before the flag is set, so
        // the pass that the flag triggers reads the new order.
        this.purchaseHistory = purchaseHistory;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are notified of the change before the rebind is requested.
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed while the lock is held. A setter that runs during this
        // pass sets a fresh bit and causes a new pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at its type's default, and those defaults are what the views receive
        // when purchaseHistory is null.
        java.lang.String purchaseHistoryGoodsName = null;
        float purchaseHistoryPayMoney = 0f;
        int purchaseHistoryPayState = 0;
        java.lang.String goodsMoneyJavaLangStringFormatGoodsMoneyResourcesGetStringComFentavexBusinessRStringOrderMoneyPurchaseHistoryPayMoney = null;
        java.lang.String purchaseHistoryShopName = null;
        long purchaseHistoryOrderId = 0;
        java.lang.String purchaseHistoryOrderIdJavaLangStringValueOfPurchaseHistoryOrderId = null;
        boolean purchaseHistoryPayTimeIsEmpty = false;
        java.lang.String purchaseHistoryPayType = null;
        float purchaseHistoryGoodsPrice = 0f;
        java.lang.String goodsPriceJavaLangStringFormatGoodsPriceResourcesGetStringComFentavexBusinessRStringOrderMoneyPurchaseHistoryGoodsPrice = null;
        java.lang.String purchaseHistoryShopPhone = null;
        java.lang.String purchaseHistoryBuyTime = null;
        float purchaseHistoryRedMoney = 0f;
        boolean purchaseHistoryRedMoneyEqualsZero = false;
        java.lang.String purchaseHistoryPayTime = null;
        java.lang.String purchaseHistoryShopAddress = null;
        java.lang.String countJavaLangStringFormatCountResourcesGetStringComFentavexBusinessRStringOrderCountPurchaseHistoryBuyNum = null;
        boolean purchaseHistoryPayStateValueOne = false;
        boolean purchaseHistoryPayStateValueTwo = false;
        java.lang.String redMoneyJavaLangStringFormatRedMoneyResourcesGetStringComFentavexBusinessRStringOrderMoneyPurchaseHistoryRedMoney = null;
        int payTypeAndroidVisibilityVISIBLEPurchaseHistoryPayStateValueOneAndroidVisibilityGONE = 0;
        boolean purchaseHistoryPayStateValueZero = false;
        int redEnvelopeLayoutAndroidVisibilityGONEPurchaseHistoryPayStateValueTwoAndroidVisibilityVISIBLE = 0;
        int orderStateLayoutAndroidVisibilityVISIBLEPurchaseHistoryPayStateValueZeroAndroidVisibilityGONE = 0;
        int purchaseHistoryBuyNum = 0;
        int redMoneyLayoutAndroidVisibilityGONEPurchaseHistoryRedMoneyEqualsZeroAndroidVisibilityVISIBLE = 0;
        int payTimeRowAndroidVisibilityGONEPurchaseHistoryPayTimeIsEmptyAndroidVisibilityVISIBLE = 0;

        com.fentavex.business.bean.PurchaseHistory purchaseHistory = this.purchaseHistory;

        // The mask 0x3 covers both the setter bit 0x1 and the invalidateAll bit 0x2, so either one
        // recomputes every derived value below.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null order every getter is skipped, leaving payState 0, redMoney 0f,
                // orderId 0 and null strings. The result is order number "0", the unpaid-state
                // views shown, the red-money and pay-time rows hidden, and the string-valued text
                // views set to null.
                if (purchaseHistory != null) {
                    // read purchaseHistory.goodsName
                    purchaseHistoryGoodsName = purchaseHistory.getGoodsName();
                    // read purchaseHistory.payMoney
                    purchaseHistoryPayMoney = purchaseHistory.getPayMoney();
                    // read purchaseHistory.payState
                    purchaseHistoryPayState = purchaseHistory.getPayState();
                    // read purchaseHistory.shopName
                    purchaseHistoryShopName = purchaseHistory.getShopName();
                    // read purchaseHistory.orderId
                    purchaseHistoryOrderId = purchaseHistory.getOrderId();
                    // read purchaseHistory.payType
                    purchaseHistoryPayType = purchaseHistory.getPayType();
                    // read purchaseHistory.goodsPrice
                    purchaseHistoryGoodsPrice = purchaseHistory.getGoodsPrice();
                    // read purchaseHistory.shopPhone
                    purchaseHistoryShopPhone = purchaseHistory.getShopPhone();
                    // read purchaseHistory.buyTime
                    purchaseHistoryBuyTime = purchaseHistory.getBuyTime();
                    // read purchaseHistory.redMoney
                    purchaseHistoryRedMoney = purchaseHistory.getRedMoney();
                    // read purchaseHistory.payTime
                    purchaseHistoryPayTime = purchaseHistory.getPayTime();
                    // read purchaseHistory.shopAddress
                    purchaseHistoryShopAddress = purchaseHistory.getShopAddress();
                    // read purchaseHistory.buyNum
                    purchaseHistoryBuyNum = purchaseHistory.getBuyNum();
                }


                // read String.format(@string/order_money, purchaseHistory.payMoney)
                goodsMoneyJavaLangStringFormatGoodsMoneyResourcesGetStringComFentavexBusinessRStringOrderMoneyPurchaseHistoryPayMoney = java.lang.String.format(goodsMoney.getResources().getString(com.fentavex.business.R.string.order_money), purchaseHistoryPayMoney);


                // read (purchaseHistory.payState) == (0)
                purchaseHistoryPayStateValueZero = (purchaseHistoryPayState) == (0);
                // read (purchaseHistory.payState) == (1)
                purchaseHistoryPayStateValueOne = (purchaseHistoryPayState) == (1);
                // read (purchaseHistory.payState) == (2)
                purchaseHistoryPayStateValueTwo = (purchaseHistoryPayState) == (2);

                // read String.valueOf(purchaseHistory.orderId)
                purchaseHistoryOrderIdJavaLangStringValueOfPurchaseHistoryOrderId = java.lang.String.valueOf(purchaseHistoryOrderId);


                // read String.format(@string/order_money, purchaseHistory.goodsPrice)
                goodsPriceJavaLangStringFormatGoodsPriceResourcesGetStringComFentavexBusinessRStringOrderMoneyPurchaseHistoryGoodsPrice = java.lang.String.format(goodsPrice.getResources().getString(com.fentavex.business.R.string.order_money), purchaseHistoryGoodsPrice);


                // read (purchaseHistory.redMoney) == (0f)
                purchaseHistoryRedMoneyEqualsZero = (purchaseHistoryRedMoney) == (0f);
                // read String.format(@string/order_money, purchaseHistory.redMoney)
                redMoneyJavaLangStringFormatRedMoneyResourcesGetStringComFentavexBusinessRStringOrderMoneyPurchaseHistoryRedMoney = java.lang.String.format(redMoney.getResources().getString(com.fentavex.business.R.string.order_money), purchaseHistoryRedMoney);


                // read TextUtils.isEmpty(purchaseHistory.payTime)
                purchaseHistoryPayTimeIsEmpty = android.text.TextUtils.isEmpty(purchaseHistoryPayTime);
                // read String.format(@string/order_count, purchaseHistory.buyNum)
                countJavaLangStringFormatCountResourcesGetStringComFentavexBusinessRStringOrderCountPurchaseHistoryBuyNum = java.lang.String.format(count.getResources().getString(com.fentavex.business.R.string.order_count), purchaseHistoryBuyNum);
        // Bits 0x4 to 0x800 record which side of each of the five conditions was taken. For
        // example, payState 1, redMoney 2.5f and a non-empty payTime add 0x400 (not zero), 0x80
        // (is one), 0x10 (not two), 0x100 (nonzero red money) and 0x4 (pay time present). These
        // bits exist only in the local copy.
        if((dirtyFlags & 0x3L) != 0) {
            // payState 0 is the only value that makes orderStateLayout and payTypeGroup visible.
            if(purchaseHistoryPayStateValueZero) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            // payState 1 is the only value that shows the payType text; every other value,
            // including the 0 from a null order, sets it to GONE.
            if(purchaseHistoryPayStateValueOne) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            // payState 2 is the only value that hides the red-envelope layout; the layout stays
            // visible for 0, 1 or any other number.
            if(purchaseHistoryPayStateValueTwo) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            // The red-money row is hidden only when redMoney is exactly 0f; a small nonzero float
            // such as 0.001f still shows it.
            if(purchaseHistoryRedMoneyEqualsZero) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            // TextUtils.isEmpty counts both null and "" as empty, so the pay-time row is hidden in
            // either case, although payTime is still written to its text view.
            if(purchaseHistoryPayTimeIsEmpty) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
            // read (purchaseHistory.payState) == (1) ? View.VISIBLE : View.GONE
            payTypeAndroidVisibilityVISIBLEPurchaseHistoryPayStateValueOneAndroidVisibilityGONE = purchaseHistoryPayStateValueOne ? android.view.View.VISIBLE : android.view.View.GONE;
            // read (purchaseHistory.payState) == (2) ? View.GONE : View.VISIBLE
            redEnvelopeLayoutAndroidVisibilityGONEPurchaseHistoryPayStateValueTwoAndroidVisibilityVISIBLE = purchaseHistoryPayStateValueTwo ? android.view.View.GONE : android.view.View.VISIBLE;
            // read (purchaseHistory.payTime) is empty ? View.GONE : View.VISIBLE
            payTimeRowAndroidVisibilityGONEPurchaseHistoryPayTimeIsEmptyAndroidVisibilityVISIBLE = purchaseHistoryPayTimeIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            // read (purchaseHistory.payState) == (0) ? View.VISIBLE : View.GONE
            orderStateLayoutAndroidVisibilityVISIBLEPurchaseHistoryPayStateValueZeroAndroidVisibilityGONE = purchaseHistoryPayStateValueZero ? android.view.View.VISIBLE : android.view.View.GONE;
            // read (purchaseHistory.redMoney) == (0f) ? View.GONE : View.VISIBLE
            redMoneyLayoutAndroidVisibilityGONEPurchaseHistoryRedMoneyEqualsZeroAndroidVisibilityVISIBLE = purchaseHistoryRedMoneyEqualsZero ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Views are written only in the same dirty case as the computation, so a pass with neither
        // bit set leaves every view as it was.
        if ((dirtyFlags & 0x3L) != 0) {

            // The count text comes from the order_count format resource, read through the count
            // view's own resources, with buyNum as an int argument.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.count, countJavaLangStringFormatCountResourcesGetStringComFentavexBusinessRStringOrderCountPurchaseHistoryBuyNum);
            // The long orderId becomes plain decimal text, so 10023 is shown as "10023".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderNo, purchaseHistoryOrderIdJavaLangStringValueOfPurchaseHistoryOrderId);
            this.orderStateLayout.setVisibility(orderStateLayoutAndroidVisibilityVISIBLEPurchaseHistoryPayStateValueZeroAndroidVisibilityGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.buyTime, purchaseHistoryBuyTime);
            // The row's visibility is set separately from its text, so a hidden row may still hold
            // an empty or null payTime.
            this.payTimeRow.setVisibility(payTimeRowAndroidVisibilityGONEPurchaseHistoryPayTimeIsEmptyAndroidVisibilityVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.payTime, purchaseHistoryPayTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shopName, purchaseHistoryShopName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shopAddress, purchaseHistoryShopAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shopPhone, purchaseHistoryShopPhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsName, purchaseHistoryGoodsName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.payType, purchaseHistoryPayType);
            this.payType.setVisibility(payTypeAndroidVisibilityVISIBLEPurchaseHistoryPayStateValueOneAndroidVisibilityGONE);
            // The payment radio group reuses the orderStateLayout visibility, so the two appear
            // together only when payState is 0. For payState 1 both are GONE and the payType text
            // is shown instead.
            this.payTypeGroup.setVisibility(orderStateLayoutAndroidVisibilityVISIBLEPurchaseHistoryPayStateValueZeroAndroidVisibilityGONE);
            this.redEnvelopeLayout.setVisibility(redEnvelopeLayoutAndroidVisibilityGONEPurchaseHistoryPayStateValueTwoAndroidVisibilityVISIBLE);
            // goodsPrice, goodsMoney and redMoney all use the order_money format. goodsMoney takes
            // payMoney rather than goodsPrice, so the two prices can differ when red money is
            // applied.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsPrice, goodsPriceJavaLangStringFormatGoodsPriceResourcesGetStringComFentavexBusinessRStringOrderMoneyPurchaseHistoryGoodsPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsMoney, goodsMoneyJavaLangStringFormatGoodsMoneyResourcesGetStringComFentavexBusinessRStringOrderMoneyPurchaseHistoryPayMoney);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.redMoney, redMoneyJavaLangStringFormatRedMoneyResourcesGetStringComFentavexBusinessRStringOrderMoneyPurchaseHistoryRedMoney);
            this.redMoneyLayout.setVisibility(redMoneyLayoutAndroidVisibilityGONEPurchaseHistoryRedMoneyEqualsZeroAndroidVisibilityVISIBLE);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags are checked; they are nonzero from construction until the
        // first executeBindings.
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
                // Bit 0x2 on its own satisfies the 0x3 mask, so a full invalidation recomputes
                // every view, even with no order set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
