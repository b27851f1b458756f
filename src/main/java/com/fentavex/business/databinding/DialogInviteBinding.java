/*
 * Gives typed handles to the QR code image and the weixinFriends, weixinMoments and paste layouts
 * of the dialog_invite layout. mapBindings fills a five-slot array using the static id table, with
 * the root at slot 0. The constructor casts each slot before markDirty flags the binding and
 * requests a rebind. Nothing is bound from data, so executeBindings only resets the flag that
 * hasPendingBindings reports.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fentavex.business.R;

public class DialogInviteBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps qr_code to 1, weixin_friends to 2, weixin_moments to 3 and paste to 4; the
     * constructor's casts use these same indexes.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout pasteLayout;
    public final ImageView qrCodeImage;
    public final LinearLayout weixinFriendsLayout;
    public final LinearLayout weixinMomentsLayout;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public DialogInviteBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.pasteLayout = (LinearLayout) bindings[4];
        this.qrCodeImage = (ImageView) bindings[1];
        this.weixinFriendsLayout = (LinearLayout) bindings[2];
        this.weixinMomentsLayout = (LinearLayout) bindings[3];
        setRootTag(root);
        markDirty();
    }

    static {
        sViewsWithIds.put(R.id.qr_code, 1);
        sViewsWithIds.put(R.id.weixin_friends, 2);
        sViewsWithIds.put(R.id.weixin_moments, 3);
        sViewsWithIds.put(R.id.paste, 4);
    }

    /**
     * Each call sets the flag to 1; repeated calls before a rebind leave it at 1 and just request
     * the rebind again.
     */
    public void markDirty() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means a rebind is pending; only executeBindings sets it back to 0.
            return this.dirtyFlags != 0;
        }
    }

    /**
     * This is the static entry point: it checks the tag, then builds the binding, which itself
     * schedules the first rebind.
     */
    public static DialogInviteBinding bind(View view, BindingComponent bindingComponent) {
        if("layout/dialog_invite_0".equals(view.getTag())) {
            return new DialogInviteBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            default:
                return false;
        }
    }
}
