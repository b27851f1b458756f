/*
 * Binds an OrderService and a separate note string onto a row of item, price and note text. Each
 * input has its own dirty bit, 0x2 for the service and 0x1 for the note, and markAllDirty() sets
 * 0x4 as a full refresh. executeBindings() rewrites the item and price views only under mask 0x6
 * and the note view only under mask 0x5, so changing one input leaves the other's views untouched.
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
import com.fentavex.business.bean.OrderService;

public class ItemOrderServiceBinding extends ViewDataBinding {

    public final TextView priceView;
    private final LinearLayout rootLayout;
    public final TextView itemView;
    public final TextView noteView;
    public final ImageView typeImage;
    private long dirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // typeImage is registered by id in slot 4 and keeps its tag; the root and the three text
        // views come from slots 0 to 3 and have their tags cleared.
        viewsWithIds.put(R.id.type_image, 4);
    }

    public ItemOrderServiceBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5,
                includes, viewsWithIds);
        this.priceView = (TextView) bindings[3];
        this.priceView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemView = (TextView) bindings[1];
        this.itemView.setTag(null);
        this.noteView = (TextView) bindings[2];
        this.noteView.setTag(null);
        this.typeImage = (ImageView) bindings[4];
        setRootTag(root);
        markAllDirty();
    }

    public static ItemOrderServiceBinding bind(View view, BindingComponent bindingComponent) {
        if (!"layout/item_order_service_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderServiceBinding(bindingComponent, view);
    }

    private OrderService orderService;

    public void setOrderService(OrderService OrderService) {
        this.orderService = OrderService;
        synchronized (this) {
            // Bit 0x2 belongs to this input alone; setNote() uses 0x1, and the two share only the
            // full-refresh checks.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    private String note;

    public void setNote(String note) {
        this.note = note;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(20);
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
            this.dirtyFlags = 0;
        }
        java.lang.String orderServiceItem = null;
        java.lang.Float orderServiceTotalPrice = null;
        java.lang.String classToStringOrderServiceTo = null;

        java.lang.String note = this.note;
        OrderService orderService = this.orderService;

        // Example: after only setNote(), the flags are 0x1, so 0x1 & 0x6 = 0 skips the service
        // reads and 0x1 & 0x5 = 1 rewrites just noteView.
        if ((dirtyFlags & 0x6L) != 0) {


            if (orderService != null) {
                // read orderService.item
                orderServiceItem = orderService.getItem();
                // read orderService.totalPrice
                orderServiceTotalPrice = orderService.getTotalPrice();
            }


            // read orderService.totalPrice.toString()
            if (orderServiceTotalPrice != null) {
                // A null service or a null totalPrice leaves the price text null; otherwise
                // Float.toString is used, so 12.5f shows as "12.5" with no fixed number of
                // decimals.
                classToStringOrderServiceTo = orderServiceTotalPrice.toString();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, classToStringOrderServiceTo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemView, orderServiceItem);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.noteView, note);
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
            // The full-refresh bit is 0x4 here because 0x1 and 0x2 belong to the two inputs; both
            // masks 0x6 and 0x5 include it, so one pass rewrites every bound view.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
