/*
 * Holds the bank card form's views for other code to use: three edits for the bank, branch and
 * card number, and two images for the card's sides, all under a scroll view root. The constructor
 * has mapBindings place each view in a six-slot array at the slot that sViewsWithIds gives its id,
 * then casts each slot to its field. Nothing is bound from data, so the dirty flag, set by
 * invalidateAll and cleared by executeBindings, only says whether a pass is due.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.fentavex.business.R;

/**
 * View holder for the bank card form: the bank, branch and card number edits and the images
 * of both sides of the card.
 */
public class ActivityUploadBankCardBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slot numbers here must match the indexes the constructor reads; a mismatch would cast
     * the wrong view and throw ClassCastException.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bank_input, 1);
        sViewsWithIds.put(R.id.p_bank_input, 2);
        sViewsWithIds.put(R.id.bank_card_input, 3);
        sViewsWithIds.put(R.id.bank_positive_image, 4);
        sViewsWithIds.put(R.id.bank_negative_image, 5);
    }
    // views
    private final ScrollView rootLayout;
    public final EditText bankInput;
    public final EditText pBankInput;
    public final EditText bankCardInput;
    public final ImageView bankPositiveImage;
    public final ImageView bankNegativeImage;

    private long mDirtyFlags = -1L;

    public ActivityUploadBankCardBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // R.id.p_bank_input becomes pBankInput, the branch edit, in slot 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (ScrollView) bindings[0];
        this.rootLayout.setTag(null);
        this.bankInput = (EditText) bindings[1];
        this.pBankInput = (EditText) bindings[2];
        this.bankCardInput = (EditText) bindings[3];
        // Slot 4 holds the positive side and slot 5 the negative side, following the order of
        // their ids in the table.
        this.bankPositiveImage = (ImageView) bindings[4];
        this.bankNegativeImage = (ImageView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityUploadBankCardBinding bind(View view, BindingComponent bindingComponent) {
        if (!"layout/activity_upload_bank_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUploadBankCardBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound to the views, so a pass only clears the flags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Replacing the flags with 1 keeps hasPendingBindings true until the pass that
            // requestRebind schedules runs executeBindings.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
