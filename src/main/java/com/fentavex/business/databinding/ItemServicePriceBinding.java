/*
 * Holds the views of one price entry, a content block, logo and name, in fields for an adapter to
 * fill. The constructor maps four slots through the static id table, and bind() checks the root's
 * layout tag first. There are no data variables, so the dirty flags only mark that a rebind is
 * pending, and executeBindings clears them without writing to any view.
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

public class ItemServicePriceBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout content;
    public final ImageView logo;
    /**
     * Private, unlike the other view fields; the class itself only uses it to clear the root's
     * tag.
     */
    private final LinearLayout root;
    public final TextView name;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.logo, 2);
        sViewsWithIds.put(R.id.name, 3);
    }

    public ItemServicePriceBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 plus content, logo and name at 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.content = (RelativeLayout) bindings[1];
        this.logo = (ImageView) bindings[2];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.name = (TextView) bindings[3];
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


    public static ItemServicePriceBinding bind(View view, BindingComponent bindingComponent) {
        // Throws before construction, so a view from another layout is never cast to these field
        // types.
        if (!"layout/item_service_price_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemServicePriceBinding(bindingComponent, view);
    }


    public void invalidateAll() {
        synchronized (this) {
            // The constructor's call leaves bit 1 set, so hasPendingBindings reports true until
            // the first executeBindings.
            mDirtyFlags = 1;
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
    }
}
