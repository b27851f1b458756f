/*
 * Exposes the views of the activity_change_user_info layout: the EditText fields userInfo,
 * cardNumberEdit, nameEdit and addressEdit, the LinearLayouts changeLayout, addressLayout and
 * userAddress, and the confirmButton, with the RelativeLayout root kept private. The constructor
 * maps eight ids plus the root into a nine-slot array and casts each slot to its widget type. If
 * the layout changes a view's type, that cast throws when the binding is built. Nothing is bound
 * from data, so executeBindings only resets the flags set by markAllDirty.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fentavex.business.R;

public class ActivityChangeUserInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots follow this order. R.id.userchanger_address at 5 becomes userAddress and
        // R.id.linear_address at 6 becomes addressLayout, so these two LinearLayouts are told
        // apart only by slot.
        sViewsWithIds.put(R.id.change_lin, 1);
        sViewsWithIds.put(R.id.change_user_info, 2);
        sViewsWithIds.put(R.id.change_user_info_kahao, 3);
        sViewsWithIds.put(R.id.change_user_info_xinming, 4);
        sViewsWithIds.put(R.id.userchanger_address, 5);
        sViewsWithIds.put(R.id.linear_address, 6);
        sViewsWithIds.put(R.id.edit_address, 7);
        sViewsWithIds.put(R.id.queren_userInfo, 8);
    }
    // views
    public final LinearLayout changeLayout;
    public final EditText userInfo;
    public final EditText cardNumberEdit;
    public final EditText nameEdit;
    public final EditText addressEdit;
    public final LinearLayout addressLayout;
    private final RelativeLayout rootLayout;
    public final Button confirmButton;
    public final LinearLayout userAddress;
    // dirty flag
    private long dirtyFlags = -1L;

    public ActivityChangeUserInfoBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count is 9: the root plus the eight ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.changeLayout = (LinearLayout) bindings[1];
        this.userInfo = (EditText) bindings[2];
        this.cardNumberEdit = (EditText) bindings[3];
        this.nameEdit = (EditText) bindings[4];
        this.addressEdit = (EditText) bindings[7];
        this.addressLayout = (LinearLayout) bindings[6];
        // This root is a RelativeLayout, not a LinearLayout. Its tag is cleared once it is mapped.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmButton = (Button) bindings[8];
        this.userAddress = (LinearLayout) bindings[5];
        setRootTag(root);
        markAllDirty();
    }
    public static ActivityChangeUserInfoBinding bind(View view, BindingComponent bindingComponent) {
        // A view whose tag is not exactly layout/activity_change_user_info_0, or is null, throws a
        // RuntimeException naming the tag found.
        if (!"layout/activity_change_user_info_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new ActivityChangeUserInfoBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is nonzero after construction or markAllDirty, and zero again once
            // executeBindings has taken the flags.
            return dirtyFlags != 0;
        }
    }
    public void markAllDirty() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
