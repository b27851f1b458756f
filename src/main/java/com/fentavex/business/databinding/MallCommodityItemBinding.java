/*
 * Binds a Commodity to a mall tile that shows its name, formatted price and formatted stock.
 * setCommodity stores the commodity, sets bit 0 and requests a rebind, and invalidateAll sets bit
 * 1. executeBindings takes and clears the flags under the instance lock and, if either bit is set,
 * reads the commodity once and writes the three texts. The image is found by id and never written
 * here, so callers load it through the public field.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentavex.business.R;
import com.fentavex.business.bean.Commodity;

public class MallCommodityItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public final ImageView image;
    private final FrameLayout container;

    public final TextView nameText;
    public final TextView priceText;

    public final TextView stockText;

    private Commodity commodity;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the image is id-mapped, into slot 4; the name, price and stock texts are in slots 1
        // to 3 and found through binding tags.
        sViewsWithIds.put(R.id.image, 4);
    }

    public MallCommodityItemBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[4];
        this.container = (FrameLayout) bindings[0];
        this.container.setTag((Object) null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag((Object) null);
        this.priceText = (TextView) bindings[2];
        this.priceText.setTag((Object) null);
        this.stockText = (TextView) bindings[3];
        this.stockText.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static MallCommodityItemBinding bind(View view, BindingComponent bindingComponent) {
        if (!"layout/item_mall_commodity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new MallCommodityItemBinding(bindingComponent, view);
        }
    }

    public void setCommodity(Commodity commodity) {
        this.commodity = commodity;
        synchronized (this) {
            // Locked because executeBindings reads and zeroes the flags under the same lock.
            this.mDirtyFlags = mDirtyFlags | 1L;
        }

        // Notifies property listeners, then schedules executeBindings.
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        int allowance = 0;
        String priceString = null;
        String name = null;
        String stockString = null;
        float price = 0.0F;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Read into a local once per pass so that all three texts describe the same commodity.
        Commodity currentCommodity = this.commodity;
        if ((dirtyFlags & 3L) != 0L) {
            // A null commodity leaves the name null, the price 0.0 and the allowance 0, and those
            // zeros are still formatted into the price and stock strings.
            if (currentCommodity != null) {
                name = currentCommodity.getName();
                price = currentCommodity.getPrice();
                allowance = currentCommodity.getAllowance();
            }

            // The price is passed to commodity_price as a boxed Float, and the allowance to
            // commodity_stock as a boxed Integer.
            priceString = String.format(this.priceText.getResources().getString(R.string.commodity_price), new Object[]{price});
            stockString = String.format(this.stockText.getResources().getString(R.string.commodity_stock), new Object[]{allowance});
        }

        // All three texts are written together once every value is ready.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, name);
            TextViewBindingAdapter.setText(this.priceText, priceString);
            TextViewBindingAdapter.setText(this.stockText, stockString);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is within mask 3, so the next pass rereads the commodity.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }
}
