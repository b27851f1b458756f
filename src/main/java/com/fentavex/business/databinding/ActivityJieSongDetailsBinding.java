/*
 * Gathers the pick-up details screen's texts and its two action buttons from under a LinearLayout
 * root, indexed by the id table and cast in the constructor. The screen fills the texts and
 * handles the buttons directly. The binding binds nothing, so its flag methods only track whether
 * a rebind has been requested and then cleared.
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

/**
 * View holder for the pick-up order details. The screen writes the order texts and the
 * countdown, and shows or disables the accept and reject buttons.
 */
public class ActivityJieSongDetailsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Indices 1 to 10 must match the casts below. Indices 9 and 10 are cast to Button and the rest
     * to TextView, so swapping a button id with a text id fails at construction.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.jsdetails_username, 1);
        sViewsWithIds.put(R.id.jsdetails_petname, 2);
        sViewsWithIds.put(R.id.jsdetails_juli, 3);
        sViewsWithIds.put(R.id.jsdetails_address, 4);
        sViewsWithIds.put(R.id.jsdetails_phone, 5);
        sViewsWithIds.put(R.id.jsdetails_price, 6);
        sViewsWithIds.put(R.id.jiebujiesou, 7);
        sViewsWithIds.put(R.id.jsdetails_daojishi, 8);
        sViewsWithIds.put(R.id.jsdetails_jujue, 9);
        sViewsWithIds.put(R.id.jsdetails_jieshou, 10);
    }
    // views
    private final LinearLayout rootLayout;
    public final TextView jsdetailsUsername;
    public final TextView jsdetailsPetname;
    public final TextView jsdetailsJuli;
    public final TextView jsdetailsAddress;
    public final TextView jsdetailsPhone;
    public final TextView jsdetailsPrice;
    public final TextView jiebujiesou;
    public final TextView jsdetailsDaojishi;
    public final Button jsdetailsJujue;
    public final Button jsdetailsJieshou;

    private long mDirtyFlags = -1L;

    public ActivityJieSongDetailsBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 11 slots: the root plus ten ids; the two buttons come last, reject before accept.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.jsdetailsUsername = (TextView) bindings[1];
        this.jsdetailsPetname = (TextView) bindings[2];
        this.jsdetailsJuli = (TextView) bindings[3];
        this.jsdetailsAddress = (TextView) bindings[4];
        this.jsdetailsPhone = (TextView) bindings[5];
        this.jsdetailsPrice = (TextView) bindings[6];
        this.jiebujiesou = (TextView) bindings[7];
        this.jsdetailsDaojishi = (TextView) bindings[8];
        this.jsdetailsJujue = (Button) bindings[9];
        this.jsdetailsJieshou = (Button) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityJieSongDetailsBinding bind(View view, BindingComponent bindingComponent) {
        // The tag check runs before construction, so a null or foreign tag throws and no fields
        // are touched.
        if (!"layout/activity_jie_song_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityJieSongDetailsBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so nothing here ever triggers a rebind.
        return false;
    }

    /**
     * Nothing is bound to the views, so a pass only clears the flags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing happen under one lock. An invalidateAll on another thread therefore
        // lands either before the clear and is consumed, or after it and stays pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true until the first pass and after each invalidateAll, and false otherwise.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 1 only; both the initial -1 and this 1 count as pending.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
