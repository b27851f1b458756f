/*
 * Binds a Commodity to a store list row, filling the title, price, money and stock TextViews.
 * setCommodity stores the item and sets flag 0x1, markAllDirty sets 0x2, and either makes
 * executeBindings recompute every bound text. There, the commodity's type picks the data source:
 * type 1 takes its amounts from the attached RedEnvelope, while any other type takes name, price
 * and allowance from the commodity itself. The money view is shown only for type 1, and the image
 * view is left for the caller to fill.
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
import com.fentavex.business.bean.Commodity;
import com.fentavex.business.bean.RedEnvelope;

public class ItemStoreCommodityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the image is looked up by id. The root and the four bound TextViews fill slots 0 to
        // 4 without an entry here.
        sViewsWithIds.put(R.id.image, 5);
    }
    // views
    private final LinearLayout rootLayout;
    public final ImageView image;
    public final TextView title;
    public final TextView price;
    public final TextView money;
    public final TextView stock;
    // variables
    private Commodity commodity;
    // dirty flag
    private long dirtyFlags = -1L;

    public ItemStoreCommodityBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        this.price = (TextView) bindings[3];
        this.price.setTag(null);
        this.money = (TextView) bindings[1];
        this.money.setTag(null);
        this.stock = (TextView) bindings[4];
        this.stock.setTag(null);
        setRootTag(root);
        markAllDirty();
    }
    public static ItemStoreCommodityBinding bind(View view, BindingComponent bindingComponent) {
        if (!"layout/item_store_commodity_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new ItemStoreCommodityBinding(bindingComponent, view);
    }
    public void setCommodity(Commodity commodity) {
        this.commodity = commodity;
        synchronized(this) {
            // Bit 0x1 is ORed in under the lock so it cannot overwrite a pending 0x2.
            // requestRebind then schedules executeBindings.
            dirtyFlags |= 0x1L;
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String priceMoneyCommodityPriceMoney = null;
        String commodityName = null;
        RedEnvelope commodityRedEnvelope = null;
        float commodityRedEnvelopeMoney = 0f;
        final Commodity commodity = this.commodity;
        boolean commodityTypeEqualsInteger1 = false;
        String moneyMoneyCommodityPriceMoney = null;
        int moneyCommodityTypeViewVISIBLEViewGONE = 0;
        // Mask 0x3 matches after either setCommodity (0x1) or markAllDirty (0x2), and all
        // computation below depends on it.
        if ((dirtyFlags & 0x3L) != 0) {
            int commodityType = 0;
            // A null commodity leaves the type at 0, so it takes the non-type-1 path with no red
            // envelope.
            if (commodity != null) {
                commodityRedEnvelope = commodity.getRedEnvelope();
                commodityType = commodity.getType();
            }
            if (commodityRedEnvelope != null) {
                commodityRedEnvelopeMoney = commodityRedEnvelope.getMoney();
            }
            commodityTypeEqualsInteger1 = (commodityType) == (1);
            // type 1 shows the red envelope values, any other type the commodity's own
            if ((dirtyFlags & 0x3L) != 0) {
                if (commodityTypeEqualsInteger1) {
                    // These bits go only into the local copy and decide which strings are built
                    // below. For type 1, bits 0x8, 0x20 and 0x200 cause the envelope price, title
                    // and count to be formatted, and the commodity's own price, name and allowance
                    // are skipped.
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }
            // The money text is always formatted from the envelope amount, or 0f when there is no
            // envelope. For other types the view is hidden instead.
            moneyMoneyCommodityPriceMoney = String.format(money.getResources().getString(R.string.commodity_price), commodityRedEnvelopeMoney);
            moneyCommodityTypeViewVISIBLEViewGONE = (commodityTypeEqualsInteger1) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Example: type 1 with envelope money 5.0 gives the commodity_price format applied to
            // 5.0, the same text the money view gets.
            priceMoneyCommodityPriceMoney = String.format(price.getResources().getString(R.string.commodity_price), commodityRedEnvelopeMoney);
        }
        final String titleMoneyStoreRedTitleMoney = ((dirtyFlags & 0x20L) != 0) ? String.format(title.getResources().getString(R.string.store_red_title), commodityRedEnvelopeMoney) : null;
        if ((dirtyFlags & 0x10L) != 0 && commodity != null) {
            commodityName = commodity.getName();
        }
        // With no red envelope the count falls back to 0.
        final String stockNumberStoreRedCountNumber = ((dirtyFlags & 0x200L) != 0) ? String.format(stock.getResources().getString(R.string.store_red_count), (commodityRedEnvelope != null) ? commodityRedEnvelope.getNumber() : 0) : null;
        // For a null commodity this formats 0f and the stock text formats 0, while the title stays
        // null because no name is read.
        final String priceMoneyCommodityPricePrice = ((dirtyFlags & 0x4L) != 0) ? String.format(price.getResources().getString(R.string.commodity_price), (commodity != null) ? commodity.getPrice() : 0f) : null;
        final String stockNumberCommodityStockCommodityAllowance = ((dirtyFlags & 0x100L) != 0) ? String.format(stock.getResources().getString(R.string.commodity_stock), (commodity != null) ? commodity.getAllowance() : 0) : null;
        String priceCommodityTypeString = null;
        String titleCommodityTypeString = null;
        String stockCommodityTypeString = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // Each view takes the string from the branch its type chose. The other string is null
            // because its flag bit was never set.
            priceCommodityTypeString = (commodityTypeEqualsInteger1) ? priceMoneyCommodityPriceMoney : priceMoneyCommodityPricePrice;
            titleCommodityTypeString = (commodityTypeEqualsInteger1) ? titleMoneyStoreRedTitleMoney : commodityName;
            stockCommodityTypeString = (commodityTypeEqualsInteger1) ? stockNumberStoreRedCountNumber : stockNumberCommodityStockCommodityAllowance;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Views are written only when a 0x3 bit was pending.
            TextViewBindingAdapter.setText(this.title, titleCommodityTypeString);
            TextViewBindingAdapter.setText(this.price, priceCommodityTypeString);
            TextViewBindingAdapter.setText(this.money, moneyMoneyCommodityPriceMoney);
            // GONE removes the money view from the row's layout for every type except 1.
            this.money.setVisibility(moneyCommodityTypeViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.stock, stockCommodityTypeString);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    public void markAllDirty() {
        synchronized(this) {
            // 0x2 records a full refresh apart from setCommodity's 0x1, and executeBindings treats
            // the two alike.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
