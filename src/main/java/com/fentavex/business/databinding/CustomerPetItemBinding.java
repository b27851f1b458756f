/*
 * Holds a pet row with an avatar, name, id, gender, age, weight and birth texts, and an edit
 * button. All of these are reached by id through public fields. There is no data variable, and
 * executeBindings only clears the flags, so every value and click listener on these views is set
 * by callers directly.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentavex.business.R;
import com.fentavex.business.widget.CircleImageView;

public class CustomerPetItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public final TextView ageText;

    public final CircleImageView avatar;

    public final TextView birthText;

    public final Button editButton;

    public final TextView genderText;

    public final TextView idText;
    private final LinearLayout container;

    public final TextView nameText;

    public final TextView weightText;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.id, 3);
        sViewsWithIds.put(R.id.gender, 4);
        sViewsWithIds.put(R.id.age, 5);
        sViewsWithIds.put(R.id.weight, 6);
        sViewsWithIds.put(R.id.birth, 7);
        // Slots 1 to 8 are all located by resource id; slot 0 is the root container.
        sViewsWithIds.put(R.id.edit_button, 8);
    }

    public CustomerPetItemBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root plus the eight id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ageText = (TextView) bindings[5];
        this.avatar = (CircleImageView) bindings[1];
        this.birthText = (TextView) bindings[7];
        this.editButton = (Button) bindings[8];
        this.genderText = (TextView) bindings[4];
        this.idText = (TextView) bindings[3];
        this.container = (LinearLayout) bindings[0];
        // The root is the only view whose binding tag is cleared, because every other view was
        // found by id.
        this.container.setTag((Object) null);
        this.nameText = (TextView) bindings[2];
        this.weightText = (TextView) bindings[6];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static CustomerPetItemBinding bind(View view, BindingComponent bindingComponent) {
        // Accepts only a view tagged as the root of this layout; any other tag throws.
        if (!"layout/item_customer_pet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new CustomerPetItemBinding(bindingComponent, view);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // No view is written; the pass only clears the pending bits.
            this.mDirtyFlags = 0L;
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
            // executeBindings does not check which bits are set, so this value only keeps
            // hasPendingBindings true until the next pass.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }
}
