/*
 * Binds one PurchaseHistory onto an order row: time, source, status text, goods name, a formatted
 * count, unit price, cost and red-money amount, plus a red-money row shown only when that amount
 * is nonzero. setPurchaseHistory() sets bit 0x1 and markAllDirty() sets 0x2, and executeBindings()
 * computes everything when either is set. The status comes from a two-level choice on payState: 0
 * gives order_obligation, 1 gives order_payed, and any other value gives order_invalid, with the
 * second test run only when the first fails.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentavex.business.R;
import com.fentavex.business.bean.PurchaseHistory;

public class ItemPurchaseHistoryBinding extends ViewDataBinding {

    public final TextView buyTimeView;
    public final TextView fromView;
    public final LinearLayout goodsLayout;
    public final ImageView imageView;
    private final RelativeLayout rootLayout;
    private final TextView statusView;
    public final TextView goodsNameView;
    public final TextView countView;
    public final TextView priceView;
    public final TextView costView;
    public final TextView moneyView;
    public final LinearLayout redLayout;
    private long dirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // goods and image are registered by id in slots 10 and 11 and keep their tags; the views
        // in slots 0 to 9 have their tags cleared in the constructor.
        viewsWithIds.put(R.id.goods, 10);
        viewsWithIds.put(R.id.image, 11);
    }

    public ItemPurchaseHistoryBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 12,
                includes, viewsWithIds);
        this.buyTimeView = (TextView) bindings[7];
        this.buyTimeView.setTag(null);
        this.fromView = (TextView) bindings[1];
        this.fromView.setTag(null);
        this.goodsLayout = (LinearLayout) bindings[10];
        this.imageView = (ImageView) bindings[11];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusView = (TextView) bindings[2];
        this.statusView.setTag(null);
        this.goodsNameView = (TextView) bindings[3];
        this.goodsNameView.setTag(null);
        this.countView = (TextView) bindings[9];
        this.countView.setTag(null);
        this.priceView = (TextView) bindings[4];
        this.priceView.setTag(null);
        this.costView = (TextView) bindings[8];
        this.costView.setTag(null);
        this.moneyView = (TextView) bindings[6];
        this.moneyView.setTag(null);
        this.redLayout = (LinearLayout) bindings[5];
        this.redLayout.setTag(null);
        setRootTag(root);
        markAllDirty();
    }

    public static ItemPurchaseHistoryBinding bind(View view, BindingComponent bindingComponent) {
        // A null tag fails this check too, since equals() on the literal returns false for null.
        if (!"layout/item_purchase_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPurchaseHistoryBinding(bindingComponent, view);
    }

    private PurchaseHistory purchaseHistory;

    public void setPurchaseHistory(PurchaseHistory PurchaseHistory) {
        this.purchaseHistory = PurchaseHistory;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing the shared flags under the lock before the formatting work lets a
            // setPurchaseHistory() call during this pass set bit 0x1 again for a later pass.
            this.dirtyFlags = 0;
        }
        boolean purchaseHistoryPayStateEquals0 = false;
        int purchaseHistoryPayState = 0;
        java.lang.String stringFormatPurchaseHistoryGoodsPriceA1 = null;
        java.lang.String stringFormatPurchaseHistoryCostAnd0 = null;
        int purchaseHistoryBuyNum = 0;
        int redLayoutVISIBLE4GONE3 = 0;
        java.lang.String purchaseHistoryGoodsName = null;
        java.lang.String purchaseHistoryGoodsFrom = null;
        java.lang.String stringAndroidStringOrderPayedString = null;
        boolean purchaseHistoryPayStateEquals1 = false;
        float purchaseHistoryRedMoney = 0;
        boolean purchaseHistoryRedMoneyEquals0 = false;
        java.lang.String stringFormatPurchaseHistoryRedMon0 = null;
        java.lang.String stringAndroidStringOrderStatus = null;
        PurchaseHistory purchaseHistory = this.purchaseHistory;
        float purchaseHistoryGoodsPrice = 0;
        float purchaseHistoryCost = 0;
        java.lang.String stringFormatPurchaseHistoryBuyNume0 = null;
        java.lang.String purchaseHistoryBuyTime = null;

        // Mask 0x3 is the record bit plus the full-refresh bit; the first pass after construction
        // has flags 0x2, so it formats everything even if setPurchaseHistory() has not been
        // called.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null record every number stays 0 and every string null. Example: the count
            // and the three money values are formatted from 0, payState 0 picks order_obligation,
            // redMoney 0 hides the red row, and the time, source and name views are cleared.
            if (purchaseHistory != null) {
                // read purchaseHistory.buyNum
                purchaseHistoryBuyNum = purchaseHistory.getBuyNum();
                // read purchaseHistory.buyTime
                purchaseHistoryBuyTime = purchaseHistory.getBuyTime();
                // read purchaseHistory.goodsName
                purchaseHistoryGoodsName = purchaseHistory.getGoodsName();
                // read purchaseHistory.redMoney
                purchaseHistoryRedMoney = purchaseHistory.getRedMoney();
                // read purchaseHistory.goodsPrice
                purchaseHistoryGoodsPrice = purchaseHistory.getGoodsPrice();
                // read purchaseHistory.cost
                purchaseHistoryCost = purchaseHistory.getCost();
                // read purchaseHistory.payState
                purchaseHistoryPayState = purchaseHistory.getPayState();
                // read purchaseHistory.goodsFrom
                purchaseHistoryGoodsFrom = purchaseHistory.getGoodsFrom();
            }


            // format purchaseHistory.buyNum with R.string.purchase_count
            stringFormatPurchaseHistoryBuyNume0 = String.format(countView.getResources().getString(R.string.purchase_count), purchaseHistoryBuyNum);
            // read purchaseHistory.redMoney == 0
            purchaseHistoryRedMoneyEquals0 = (purchaseHistoryRedMoney) == (0);
            // The red-money test is an exact float comparison, so 0.0f hides the row while 0.01f
            // shows it with its formatted amount.
            if ((dirtyFlags & 0x3L) != 0) {
                if (purchaseHistoryRedMoneyEquals0) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // format purchaseHistory.goodsPrice with R.string.purchase_cost
            stringFormatPurchaseHistoryGoodsPriceA1 = String.format(this.priceView.getResources().getString(R.string.purchase_cost), purchaseHistoryGoodsPrice);
            // format purchaseHistory.cost with R.string.purchase_cost
            stringFormatPurchaseHistoryCostAnd0 = String.format(costView.getResources().getString(R.string.purchase_cost), purchaseHistoryCost);
            // read purchaseHistory.payState == 0
            purchaseHistoryPayStateEquals0 = (purchaseHistoryPayState) == (0);
            // Price and cost share the purchase_cost pattern and differ only in the value. Bit
            // 0x20 marks payState 0 and 0x10 any other value; 0x10 exists only on this local copy
            // and gates the second status test below.
            if ((dirtyFlags & 0x3L) != 0) {
                if (purchaseHistoryPayStateEquals0) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // hide the red money row when purchaseHistory.redMoney == 0
            redLayoutVISIBLE4GONE3 = purchaseHistoryRedMoneyEquals0 ? android.view.View.GONE : android.view.View.VISIBLE;
            // format purchaseHistory.redMoney with R.string.order_money
            stringFormatPurchaseHistoryRedMon0 = String.format(moneyView.getResources().getString(R.string.order_money), purchaseHistoryRedMoney);
        }
        // Runs only when the first test failed, so payState here is never 0 and was already read
        // in the 0x3 block. Example: payState 1 gives order_payed, while 2 or -1 gives
        // order_invalid.
        if ((dirtyFlags & 0x10L) != 0) {

            // read purchaseHistory.payState == 1
            purchaseHistoryPayStateEquals1 = (purchaseHistoryPayState) == (1);
            if ((dirtyFlags & 0x10L) != 0) {
                if (purchaseHistoryPayStateEquals1) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }


            // read purchaseHistory.payState == 1 ? R.string.order_payed : R.string.order_invalid
            stringAndroidStringOrderPayedString = purchaseHistoryPayStateEquals1 ? statusView.getResources().getString(R.string.order_payed) : statusView.getResources().getString(R.string.order_invalid);
        }
        // When payState is 0 the 0x10 block was skipped and the paid-or-invalid string is still
        // null, but the ternary picks order_obligation without reading it.
        if ((dirtyFlags & 0x3L) != 0) {

            // read purchaseHistory.payState == 0 ? R.string.order_obligation : the paid or invalid text
            stringAndroidStringOrderStatus = purchaseHistoryPayStateEquals0 ? statusView.getResources().getString(R.string.order_obligation) : stringAndroidStringOrderPayedString;
        }
        // All nine writes share one guard, so any record change or full refresh rewrites every
        // view, including the red row's visibility.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.buyTimeView, purchaseHistoryBuyTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.fromView, purchaseHistoryGoodsFrom);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, stringAndroidStringOrderStatus);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsNameView, purchaseHistoryGoodsName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countView, stringFormatPurchaseHistoryBuyNume0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, stringFormatPurchaseHistoryGoodsPriceA1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.costView, stringFormatPurchaseHistoryCostAnd0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.moneyView, stringFormatPurchaseHistoryRedMon0);
            // GONE rather than INVISIBLE, so a hidden red row takes no space in the layout.
            this.redLayout.setVisibility(redLayoutVISIBLE4GONE3);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void markAllDirty() {
        synchronized (this) {
            // Replacing the flags with 0x2 still satisfies every 0x3 check, so the next pass
            // rebinds everything without a pending record bit.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
