/*
 * Finds the account screen's rows and value texts under an inflated root and keeps them in public
 * final fields for the screen to read and fill. The id table gives each view its slot, and the
 * constructor casts each slot to its widget type. Since no data is bound, the dirty-flag methods
 * only track whether a rebind is due.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fentavex.business.R;

/**
 * View holder for activity_account: the shop name, address and real name rows with their value
 * texts, and the improve-info and QR code rows. Nothing is bound; callers fill the views.
 */
public class ActivityAccountBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id maps to the slot index the constructor reads. A new view needs an entry here, a
     * larger slot count in mapBindings, and a matching field and cast.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.shop_name_layout, 1);
        sViewsWithIds.put(R.id.shop_name_text, 2);
        sViewsWithIds.put(R.id.address_layout, 3);
        sViewsWithIds.put(R.id.address_text, 4);
        sViewsWithIds.put(R.id.real_name_layout, 5);
        sViewsWithIds.put(R.id.real_name_text, 6);
        sViewsWithIds.put(R.id.improve_info_layout, 7);
        sViewsWithIds.put(R.id.qr_code_layout, 8);
    }
    // views
    private final ScrollView rootLayout;
    public final LinearLayout shopNameLayout;
    public final TextView shopNameText;
    public final LinearLayout addressLayout;
    public final TextView addressText;
    public final LinearLayout realNameLayout;
    public final TextView realNameText;
    public final LinearLayout improveInfoLayout;
    public final LinearLayout qrCodeLayout;

    /**
     * Starts at -1 with every bit set, so the binding counts as pending until invalidateAll
     * narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityAccountBinding(BindingComponent bindingComponent, View root) {
        // The 0 declares no observed fields, which is why onFieldChange always answers false.
        super(bindingComponent, root, 0);
        // Nine slots: the root, then each row followed by its value text where it has one.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Slot 0 is the root; if the layout's root is not a ScrollView, this cast throws
        // ClassCastException.
        this.rootLayout = (ScrollView) bindings[0];
        this.rootLayout.setTag(null);
        this.shopNameLayout = (LinearLayout) bindings[1];
        this.shopNameText = (TextView) bindings[2];
        this.addressLayout = (LinearLayout) bindings[3];
        this.addressText = (TextView) bindings[4];
        this.realNameLayout = (LinearLayout) bindings[5];
        this.realNameText = (TextView) bindings[6];
        this.improveInfoLayout = (LinearLayout) bindings[7];
        this.qrCodeLayout = (LinearLayout) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityAccountBinding bind(View view, BindingComponent bindingComponent) {
        // Calling equals on the literal keeps a null tag from throwing NullPointerException; a
        // null or different tag ends in the RuntimeException instead.
        if (!"layout/activity_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAccountBinding(bindingComponent, view);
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

    /**
     * Takes the same lock as executeBindings and hasPendingBindings, but requests the rebind only
     * after releasing it.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
