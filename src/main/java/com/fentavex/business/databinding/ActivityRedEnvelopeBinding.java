/*
 * Holds typed references to the views of a scrolling form layout: three image views, four text
 * inputs and a submit button. bind() verifies the root's layout tag. The constructor then casts
 * each mapped slot to its field and invalidates everything, so the base class is asked for a first
 * binding pass. mDirtyFlags, shared by invalidateAll, hasPendingBindings and executeBindings, is
 * the only state that changes after construction.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.fentavex.business.R;

public class ActivityRedEnvelopeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    public final Button submitButton;
    public final ImageView productImage1;
    public final ImageView productImage2;
    public final ImageView productImage3;
    public final EditText priceInput;
    public final EditText amountInput;
    public final EditText descriptionInput;
    public final EditText nameInput;
    private long mDirtyFlags;
    private final ScrollView scrollView;

    static {
        // These slot numbers decide which field gets which view in the constructor, so reordering
        // or renumbering them changes the casts below.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.addshangpimage, 1);
        viewIds.put(R.id.addshangpimage2, 2);
        viewIds.put(R.id.addshangpimage3, 3);
        viewIds.put(R.id.edit, 4);
        viewIds.put(R.id.price, 5);
        viewIds.put(R.id.count, 6);
        viewIds.put(R.id.date, 7);
        viewIds.put(R.id.addShangpQD, 8);
    }

    public ActivityRedEnvelopeBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 9 slots: the root ScrollView at 0 and the eight ids at 1 to 8.
        Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewIds);
        this.submitButton = (Button) bindings[8];
        this.productImage1 = (ImageView) bindings[1];
        this.productImage2 = (ImageView) bindings[2];
        this.productImage3 = (ImageView) bindings[3];
        // Field names and ids differ here. priceInput takes slot 6 (R.id.count) and amountInput
        // takes slot 7 (R.id.date). Below, nameInput takes slot 5 (R.id.price), and
        // descriptionInput takes slot 4 (R.id.edit).
        this.priceInput = (EditText) bindings[6];
        this.amountInput = (EditText) bindings[7];
        this.descriptionInput = (EditText) bindings[4];
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.nameInput = (EditText) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The full-invalidate value is a single bit, 1; any non-zero value reads as pending.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z = true;
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                z = false;
            }
        }
        return z;
    }

    public static ActivityRedEnvelopeBinding bind(View view, BindingComponent bindingComponent) {
        // The comparison uses the exact string shown, spelling included. Any other tag, or null,
        // reaches the throw.
        if ("layout/activity_red_envlope_0".equals(view.getTag())) {
            return new ActivityRedEnvelopeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables, every change report returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
