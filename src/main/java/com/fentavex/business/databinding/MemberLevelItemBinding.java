/*
 * Shows a MemberLevel's discount as plain decimal text in a row. setMemberLevel stores the level,
 * sets bit 0 and requests a rebind, and invalidateAll sets bit 1. executeBindings takes and clears
 * the flags and, if either bit is set, writes the discount into the single text view.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentavex.business.bean.MemberLevel;

public class MemberLevelItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout container;
    /**
     * Private and found through its binding tag, so it is written only by executeBindings.
     */
    private final TextView discountText;

    private MemberLevel memberLevel;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public MemberLevelItemBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root container and the discount text.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag((Object) null);
        this.discountText = (TextView) bindings[1];
        this.discountText.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static MemberLevelItemBinding bind(View view, BindingComponent bindingComponent) {
        if (!"layout/item_member_level_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new MemberLevelItemBinding(bindingComponent, view);
        }
    }

    public void setMemberLevel(MemberLevel memberLevel) {
        this.memberLevel = memberLevel;
        // Locked so that this OR cannot interleave with the read-and-clear in executeBindings.
        synchronized (this) {
            this.mDirtyFlags = mDirtyFlags | 1L;
        }

        // Notifies property listeners, then schedules executeBindings.
        this.notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        String discountString = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        MemberLevel level = this.memberLevel;
        if ((dirtyFlags & 3L) != 0L) {
            // A null level counts as a discount of 0.0; for example, a discount of 0.85 gives
            // "0.85" and null gives "0.0".
            float discount = level != null ? level.getDiscount() : 0.0F;
            discountString = String.valueOf(discount);
        }

        if ((dirtyFlags & 3L) != 0L) {
            // Written only when bit 0 or bit 1 was pending.
            TextViewBindingAdapter.setText(this.discountText, discountString);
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
            // Bit 1 is within the mask 3 tested in executeBindings, so the next pass rewrites the
            // discount.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }
}
