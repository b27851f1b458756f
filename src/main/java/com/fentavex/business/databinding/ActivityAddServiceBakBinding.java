/*
 * Holds typed references to eight views of one inflated layout: a root LinearLayout, a tip
 * TextView, a logo ImageView, a RadioGroup with two RadioButtons, an EditText and a RecyclerView.
 * bind() checks the root's layout tag before the constructor maps the views by slot index.
 * markDirty() then schedules a rebind, and the rebind only clears the pending flag because no
 * variables are declared.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fentavex.business.R;

public class ActivityAddServiceBakBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is not listed
     * and is cast to the root LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tip, 1);
        sViewsWithIds.put(R.id.logo, 2);
        sViewsWithIds.put(R.id.radio_group, 3);
        sViewsWithIds.put(R.id.other_button, 4);
        sViewsWithIds.put(R.id.send_button, 5);
        sViewsWithIds.put(R.id.content, 6);
        sViewsWithIds.put(R.id.recycler, 7);
    }
    // views
    public final EditText contentEdit;
    public final ImageView logoImage;
    private final LinearLayout rootLayout;
    public final RadioButton otherButton;
    public final RadioGroup radioGroup;
    public final RecyclerView recycler;
    public final RadioButton sendButton;
    public final TextView tipText;

    /**
     * Starts with every bit set, so hasPendingBindings() reports true until the constructor's
     * markDirty() replaces the value with 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddServiceBakBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 8 covers the root at slot 0 plus the seven ids above; each cast below must match
        // the view type that the layout has at that slot, or a ClassCastException is thrown.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.contentEdit = (EditText) bindings[6];
        this.logoImage = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag on the slot-0 view once mapBindings has read it.
        this.rootLayout.setTag(null);
        this.otherButton = (RadioButton) bindings[4];
        this.radioGroup = (RadioGroup) bindings[3];
        this.recycler = (RecyclerView) bindings[7];
        this.sendButton = (RadioButton) bindings[5];
        this.tipText = (TextView) bindings[1];
        setRootTag(root);
        markDirty();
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
        synchronized (this) {
            // The flags are read and zeroed under one lock, so a markDirty() from another thread
            // is either consumed here or left pending for the next pass; no view is written.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityAddServiceBakBinding bind(View view, BindingComponent bindingComponent) {
        // A view tagged for any other layout is refused before its children could be cast into
        // these fields.
        if (!"layout/activity_add_service_bak_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ActivityAddServiceBakBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change never asks for a rebind.
        return false;
    }

    public void markDirty() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings() report pending work.
            mDirtyFlags = 1;
        }
        // Asks the base class to schedule executeBindings after the lock is released.
        requestRebind();
    }
}
