/*
 * Shows a promotion limit: one Integer sets both the edit field's maximum input length and the
 * text of a label formatted from the promotion_max string. setMaxCount() and invalidateAll() flag
 * a change under the object's lock and request a rebind. executeBindings() then clears the flags,
 * reads the value once and writes both views together. The commit button is only handed out as a
 * field.
 */
package com.fentavex.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fentavex.business.R;

public class ActivityEditPromotionBinding extends android.binding.ViewDataBinding {
    private static final android.binding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button commit;
    public final EditText maxCountEdit;
    private final FrameLayout rootLayout;
    private final TextView maxCountLabel;
    private Integer maxCount;
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.commit, 3);
    }

    public ActivityEditPromotionBinding(android.binding.BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are four slots: the root, the label, the edit field and the commit button, which
        // is the only one found by id.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.commit = (Button) bindings[3];
        this.maxCountEdit = (EditText) bindings[2];
        this.maxCountEdit.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.maxCountLabel = (TextView) bindings[1];
        this.maxCountLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityEditPromotionBinding bind(View view, android.binding.BindingComponent bindingComponent) {
        if ("layout/activity_edit_promotion_0".equals(view.getTag())) {
            return new ActivityEditPromotionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Bit 0x1 marks a new value; invalidateAll() uses 0x2, and executeBindings() responds to
     * either.
     */
    public void setMaxCount(Integer maxCount) {
        this.maxCount = maxCount;
        synchronized(this) {
            this.dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        Integer maxCount = null;
        int maxCountMaxCount = 0;
        String maxCountLabelAndroidStringPromotionMaxMaxCount = null;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The value is read once, so the length limit and the label agree within one pass.
        maxCount = this.maxCount;
        if ((dirtyFlags & 0x3) != 0) {

            // safeUnbox() turns a null maxCount into 0 instead of throwing. For example, a value
            // of 20 gives a maximum input length of 20.
            maxCountMaxCount = android.databinding.DynamicUtil.safeUnbox(maxCount);
            // The format string comes from the label's own resources. The boxed Integer, not the
            // unboxed count, is passed as the format argument.
            maxCountLabelAndroidStringPromotionMaxMaxCount = String.format(this.maxCountLabel.getResources().getString(R.string.promotion_max), maxCount);
        }
        if ((dirtyFlags & 0x3) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.maxCountEdit, maxCountMaxCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.maxCountLabel, maxCountLabelAndroidStringPromotionMaxMaxCount);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // This replaces any pending 0x1 with 0x2. executeBindings() handles both bits the same
            // way, so a pending value change is still written.
            this.dirtyFlags = 0x2;
        }
        requestRebind();
    }
}
