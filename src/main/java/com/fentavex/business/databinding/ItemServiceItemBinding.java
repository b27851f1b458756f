/*
 * Shows a ServiceItem's name in a layout whose root is itself the TextView. setItem stores the
 * item, sets dirty bit 1 and requests a rebind, and invalidateAll sets bit 2. executeBindings
 * clears the flags under the lock. If either bit was set, it reads the name, or null when there is
 * no item, and writes it to the view.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.fentavex.business.bean.ServiceItem;

public class ItemServiceItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView name;
    private ServiceItem item;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemServiceItemBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A single slot: the root is the only view, so sViewsWithIds is null.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        // The same object is both the root and the name field, so text set on it is the whole
        // layout's content.
        this.name = (TextView) bindings[0];
        this.name.setTag(null);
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


    public static ItemServiceItemBinding bind(View view, BindingComponent bindingComponent) {
        if (!"layout/item_service_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemServiceItemBinding(bindingComponent, view);
    }

    public void setItem(ServiceItem item) {
        this.item = item;
        synchronized (this) {
            // OR keeps bit 2 if a full invalidation is still pending.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags; the constructor's call leaves exactly bit 2 set.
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
        final ServiceItem item = this.item;
        final String nameAndroidBindingB;
        // Mask 3: flags 1 after setItem and 2 after invalidateAll both pass, while 0 skips both
        // reading and writing.
        if ((dirtyFlags & 3) != 0) {
            if (item != null) {
                // read item.name
                nameAndroidBindingB = item.getName();
            }else{
                // A null item passes null as the text.
                nameAndroidBindingB = null;
            }
        }else{
            nameAndroidBindingB = null;
        }

        if ((dirtyFlags & 3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, nameAndroidBindingB);
        }
    }
}
