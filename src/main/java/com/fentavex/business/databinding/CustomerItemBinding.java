/*
 * Shows a Customer's name and count in a row with a circular avatar. executeBindings reads and
 * clears the flags under the instance lock. If bit 0 or bit 1 is set, it reads the customer once
 * and writes the name and the count as decimal text. The avatar is located by id and never written
 * here, so its image comes from callers through the public field.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentavex.business.R;
import com.fentavex.business.bean.Customer;
import com.fentavex.business.widget.CircleImageView;

public class CustomerItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout container;
    private final TextView countText;
    private long mDirtyFlags = -1L;

    public final CircleImageView avatar;

    public final TextView nameText;
    /**
     * Read once per pass; when null, the name is set to null and the count shows "0".
     */
    private Customer customer;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the avatar is found by id, in slot 3; the name in slot 1 and the count in slot 2
        // are found through their binding tags.
        sViewsWithIds.put(R.id.avatar, 3);
    }

    public CustomerItemBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.avatar = (CircleImageView) bindings[3];
        this.container = (LinearLayout) bindings[0];
        this.container.setTag((Object) null);
        this.countText = (TextView) bindings[2];
        this.countText.setTag((Object) null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag((Object) null);
        this.setRootTag(root);
        // Sets bit 1 so the first pass writes both texts.
        this.invalidateAll();
    }

    public static CustomerItemBinding bind(View view, BindingComponent bindingComponent) {
        if (!"layout/item_customer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new CustomerItemBinding(bindingComponent, view);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        String name = null;
        String countString = null;
        long dirtyFlags = 0L;
        int count = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Customer currentCustomer = this.customer;
        // Mask 3 covers both bit 0 and the full-rebind bit 1.
        if ((dirtyFlags & 3L) != 0L) {
            if (currentCustomer != null) {
                name = currentCustomer.getName();
                count = currentCustomer.getCount();
            }

            // For example, a count of 3 gives "3", and a null customer gives "0".
            countString = String.valueOf(count);
        }

        // Both texts are written only after both values are ready.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.countText, countString);
            TextViewBindingAdapter.setText(this.nameText, name);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, and after every invalidateAll.
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is within the mask 3 that executeBindings tests.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }
}
