/*
 * Exposes the four TextViews and the NestedScrollView root of one inflated layout so that callers
 * can fill them directly. bind() verifies the root's layout tag, the constructor maps the views by
 * slot, and invalidateAll() marks the binding pending and schedules a rebind. Since no variables
 * are declared, executeBindings only consumes the pending flag.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.fentavex.business.R;

public class IncludeCommodityBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 4 for the text views; the root scroll view takes slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.price, 2);
        sViewsWithIds.put(R.id.stock, 3);
        sViewsWithIds.put(R.id.description, 4);
    }
    // views
    public final TextView descriptionText;
    public final TextView nameText;
    public final TextView priceText;
    public final NestedScrollView scrollView;
    public final TextView stockText;

    /**
     * Starts fully set, so the binding counts as pending until invalidateAll() stores 1.
     */
    private long mDirtyFlags = -1L;

    public IncludeCommodityBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots; each cast must match the view type found at that slot in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.descriptionText = (TextView) bindings[4];
        this.nameText = (TextView) bindings[1];
        this.priceText = (TextView) bindings[2];
        this.scrollView = (NestedScrollView) bindings[0];
        // Clears the root's tag after mapBindings has used it.
        this.scrollView.setTag(null);
        this.stockText = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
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
        // The flags are read and reset under the lock that invalidateAll also takes.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static IncludeCommodityBinding bind(View view, BindingComponent bindingComponent) {
        // Refuses a view from any other layout before casting its children.
        if (!"layout/include_commodity_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new IncludeCommodityBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never cause a rebind.
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings() true; executeBindings only clears it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
