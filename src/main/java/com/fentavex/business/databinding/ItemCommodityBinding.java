/*
 * Fills a list row from a Commodity and a selection Boolean. setSelected() marks bit 0x1 and
 * setCommodity() marks bit 0x2, while markDirty() sets 0x4, which both masks (0x5 and 0x6)
 * contain. executeBindings copies and clears the bits under the lock, then rebuilds only the view
 * groups whose mask matches. A commodity of type 1 is shown as a red envelope, with title, price
 * and count built from its envelope; other types show name, price, stock and sales.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentavex.business.R;
import com.fentavex.business.bean.Commodity;
import com.fentavex.business.bean.RedEnvelope;
import com.fentavex.business.util.DateUtils;

public class ItemCommodityBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only these four views are looked up by id; slots 1 to 7 are mapped without entries here
        // and are the ones that executeBindings writes, after their tags are cleared below.
        sViewsWithIds.put(R.id.content, 8);
        sViewsWithIds.put(R.id.image, 9);
        sViewsWithIds.put(R.id.delete, 10);
        sViewsWithIds.put(R.id.add, 11);
    }
    // views
    public final TextView addButton;
    public final LinearLayout contentLayout;
    public final TextView timeText;
    public final TextView deleteButton;
    public final ImageView imageView;
    private final LinearLayout rootLayout;
    public final TextView titleText;
    public final TextView priceText;
    public final TextView moneyText;
    public final LinearLayout checkLayout;
    public final TextView stockText;
    public final TextView salesText;
    // variables
    private Boolean selected;
    /**
     * Source of every text line and of the money/sales visibility through dirty bit 0x2.
     */
    private Commodity commodity;

    /**
     * All bits set until markDirty() in the constructor stores 4.
     */
    private long mDirtyFlags = -1L;

    public ItemCommodityBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.addButton = (TextView) bindings[11];
        this.contentLayout = (LinearLayout) bindings[8];
        this.timeText = (TextView) bindings[6];
        this.timeText.setTag(null);
        this.deleteButton = (TextView) bindings[10];
        this.imageView = (ImageView) bindings[9];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.priceText = (TextView) bindings[3];
        this.priceText.setTag(null);
        this.moneyText = (TextView) bindings[1];
        this.moneyText.setTag(null);
        this.checkLayout = (LinearLayout) bindings[7];
        this.checkLayout.setTag(null);
        this.stockText = (TextView) bindings[5];
        this.stockText.setTag(null);
        this.salesText = (TextView) bindings[4];
        this.salesText.setTag(null);
        setRootTag(root);
        markDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        long commodityAddTime = 0L;
        Boolean selected = this.selected;
        Commodity commodity = this.commodity;
        int checkLayoutViewVisibility;
        // Mask 0x5 matches setSelected's bit 0x1 or markDirty's 0x4.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null selected unboxes to false, which hides checkLayout.
            boolean selectedValue = android.databinding.DynamicUtil.safeUnbox(selected);
            if ((dirtyFlags & 0x5L) != 0) {
                if (selectedValue) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            // read selected ? View.VISIBLE : View.GONE
            checkLayoutViewVisibility = selectedValue ? 0 : 8;
        }
        else {
            checkLayoutViewVisibility = 0;
        }
        int commodityAllowance;
        float redEnvelopeMoney;
        String timeString;
        String salesString;
        int moneyTextViewVisibility;
        RedEnvelope redEnvelope;
        boolean isRedEnvelope;
        int salesTextViewVisibility;
        String moneyString;
        // Mask 0x6 matches setCommodity's bit 0x2 or markDirty's 0x4, so all commodity-driven text
        // is rebuilt together.
        if ((dirtyFlags & 0x6L) != 0) {
            int commodityAmount;
            int commodityType;
            if (commodity != null) {
                // read commodity.amount
                commodityAmount = commodity.getAmount();
                // read commodity.addTime
                commodityAddTime = commodity.getAddTime();
                // read commodity.redEnvelope
                redEnvelope = commodity.getRedEnvelope();
                // read commodity.allowance
                commodityAllowance = commodity.getAllowance();
                // read commodity.type
                commodityType = commodity.getType();
            }
            else {
                // A null commodity reads as type 0 with zero counts and no envelope, so it takes
                // the ordinary branch and shows zeroed numbers with a null title.
                commodityType = 0;
                commodityAllowance = 0;
                redEnvelope = null;
                commodityAmount = 0;
            }

            // When commodity is null, commodityAddTime keeps its 0L default and that value is
            // still passed to the formatter.
            String addTimeString = DateUtils.formatDate(timeText.getResources().getString(R.string.commodity_time_pattern), commodityAddTime);
            // Example: amount 50 with allowance 12 gives 38 in the sales line, while the stock
            // line shows the allowance, 12.
            int salesCount = commodityAmount - commodityAllowance;

            // type 1 is shown as a red envelope item
            isRedEnvelope = commodityType == 1;
            if ((dirtyFlags & 0x6L) != 0) {
                if (isRedEnvelope) {
                    // These bits in the local copy choose which strings are built below: 0x10
                    // envelope price, 0x40 envelope title and 0x400 envelope count for type 1; 0x8
                    // commodity price, 0x20 name and 0x200 stock otherwise.
                    dirtyFlags |= 0x10L | 0x40L | 0x400L | 0x1000L | 0x4000L;
                }
                else {
                    dirtyFlags |= 0x8L | 0x20L | 0x200L | 0x800L | 0x2000L;
                }
            }

            if (redEnvelope != null) {
                // read commodity.redEnvelope.money
                redEnvelopeMoney = redEnvelope.getMoney();
            }
            else {
                // Without an envelope, the money amount formats as 0.0.
                redEnvelopeMoney = 0.0F;
            }

            timeString = String.format(timeText.getResources().getString(R.string.commodity_time), addTimeString);
            salesString = String.format(salesText.getResources().getString(R.string.commodity_sales), Integer.valueOf(salesCount));
            // Type-1 items show moneyText and hide salesText (8 is View.GONE); other items do the
            // reverse.
            moneyTextViewVisibility = isRedEnvelope ? 0 : 8;
            salesTextViewVisibility = isRedEnvelope ? 8 : 0;
            // moneyString is built for every commodity, but it is visible only for type 1.
            moneyString = String.format(moneyText.getResources().getString(R.string.commodity_price), Float.valueOf(redEnvelopeMoney));
        }
        else {
            // These defaults are never written to views, because every setter that would use them
            // sits behind the same 0x6 test.
            moneyString = null;
            commodityAllowance = 0;
            redEnvelopeMoney = 0.0F;
            salesTextViewVisibility = 0;
            isRedEnvelope = false;
            moneyTextViewVisibility = 0;
            redEnvelope = null;
            timeString = null;
            salesString = null;
        }
        // Strings for the branch not taken stay null; the later ternaries pick by isRedEnvelope,
        // so none of these nulls reaches a view.
        String redEnvelopePriceString = (dirtyFlags & 0x10L) != 0
                ? String.format(priceText.getResources().getString(R.string.commodity_price), Float.valueOf(redEnvelopeMoney)) : null;
        String redEnvelopeTitleString = (dirtyFlags & 0x40L) != 0
                ? String.format(titleText.getResources().getString(R.string.store_red_title), Float.valueOf(redEnvelopeMoney)) : null;
        String stockString = (dirtyFlags & 0x200L) != 0
                ? String.format(stockText.getResources().getString(R.string.commodity_stock), Integer.valueOf(commodityAllowance))
                : null;
        // The name is read only on the ordinary branch and only if commodity is non-null.
        String commodityName = (dirtyFlags & 0x20L) != 0 && commodity != null ? commodity.getName() : null;
        String redEnvelopeCountString;
        if ((dirtyFlags & 0x400L) != 0) {
            // read commodity.redEnvelope.number
            int redEnvelopeNumber = redEnvelope != null ? redEnvelope.getNumber() : 0;
            // The envelope count uses stockText's resources because it takes the place of the
            // stock line.
            redEnvelopeCountString = String.format(stockText.getResources().getString(R.string.store_red_count), Integer.valueOf(redEnvelopeNumber));
        }
        else {
            redEnvelopeCountString = null;
        }
        String commodityPriceString;
        if ((dirtyFlags & 0x8L) != 0) {
            // read commodity.price
            float commodityPrice = commodity != null ? commodity.getPrice() : 0.0F;
            // A null commodity on this branch formats a price of 0.0.
            commodityPriceString = String.format(priceText.getResources().getString(R.string.commodity_price), Float.valueOf(commodityPrice));
        }
        else {
            commodityPriceString = null;
        }
        String stockTextValue;
        String titleTextValue;
        String priceTextValue;
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: a type-1 commodity whose envelope holds 5.0 money and 3 envelopes gets its
            // title and price from 5.0 and its stock line from 3, instead of from its name, price
            // and allowance.
            stockTextValue = isRedEnvelope ? redEnvelopeCountString : stockString;
            titleTextValue = isRedEnvelope ? redEnvelopeTitleString : commodityName;
            priceTextValue = isRedEnvelope ? redEnvelopePriceString : commodityPriceString;
        }
        else {
            stockTextValue = null;
            titleTextValue = null;
            priceTextValue = null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Every text and both visibilities are written together, so a commodity change fully
            // replaces the previous row content.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, timeString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceTextValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.moneyText, moneyString);
            this.moneyText.setVisibility(moneyTextViewVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.stockText, stockTextValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.salesText, salesString);
            this.salesText.setVisibility(salesTextViewVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Applied only when selection or a full refresh is pending, independently of the
            // commodity.
            this.checkLayout.setVisibility(checkLayoutViewVisibility);
        }
    }

    public static ItemCommodityBinding bind(View view, BindingComponent bindingComponent) {
        if (!"layout/item_commodity_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ItemCommodityBinding(bindingComponent, view);
    }
    /**
     * Sets bit 0x1 under the lock, so the scheduled pass refreshes only checkLayout unless other
     * bits are also pending.
     */
    public void setSelected(Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, so the next pass rebuilds all text and the money/sales visibility and leaves
     * checkLayout unchanged.
     */
    public void setCommodity(Commodity Commodity) {
        this.commodity = Commodity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        return false;
    }

    public void markDirty() {
        synchronized (this) {
            // 4 lies inside both the 0x5 and 0x6 masks, so a full refresh reapplies every bound
            // view.
            mDirtyFlags = 4;
        }
        requestRebind();
    }
}
