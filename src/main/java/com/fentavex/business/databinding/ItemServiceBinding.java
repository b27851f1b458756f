/*
 * Caches the item layout's views, including its three price editors, in public fields so an
 * adapter can fill them in directly. The constructor maps a 9-slot view array through the static
 * id table and casts each slot. bind() first checks the root's layout tag. No data variables are
 * bound here, so the dirty flags only record that a rebind is pending.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentavex.business.R;

public class ItemServiceBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final EditText firstPrice;
    public final LinearLayout root;
    public final ImageView logo;
    public final EditText name;
    public final TextView nameText;
    public final EditText secondPrice;
    public final EditText thirdPrice;
    public final TextView tip;
    public final TextView visit;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indexes 1 to 8 are the slots the constructor casts; slot 0, the root, is not in the
        // table.
        sViewsWithIds.put(R.id.logo, 1);
        sViewsWithIds.put(R.id.tip, 2);
        sViewsWithIds.put(R.id.name_text, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.visit, 5);
        sViewsWithIds.put(R.id.first_price, 6);
        sViewsWithIds.put(R.id.second_price, 7);
        sViewsWithIds.put(R.id.third_price, 8);
    }


    public ItemServiceBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0 plus the eight ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        // Clears the root's tag after mapping; bind() reads that tag, so its check has to come
        // before construction.
        this.root.setTag(null);
        this.firstPrice = (EditText) bindings[6];
        this.logo = (ImageView) bindings[1];
        this.name = (EditText) bindings[4];
        this.nameText = (TextView) bindings[3];
        this.secondPrice = (EditText) bindings[7];
        this.thirdPrice = (EditText) bindings[8];
        this.tip = (TextView) bindings[2];
        this.visit = (TextView) bindings[5];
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

    public static ItemServiceBinding bind(View view, BindingComponent bindingComponent) {
        // A mismatch throws a RuntimeException naming the tag found, which prints as null for a
        // view without a tag.
        if (!"layout/item_service_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemServiceBinding(bindingComponent, view);
    }


    public void invalidateAll() {
        synchronized (this) {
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
        // Flags are read and reset together under the lock. No view is written, because this class
        // holds no data variables.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
