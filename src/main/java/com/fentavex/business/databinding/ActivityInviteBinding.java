/*
 * Holds the invite screen's QR image and its share rows, found under a LinearLayout root through
 * the id table and cast in the constructor. A binding pass clears the dirty flags and does nothing
 * else, since no fields are bound.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fentavex.business.R;

/**
 * View holder for the invite screen: the QR code image and the three share rows.
 */
public class ActivityInviteBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * qr_code, weixin_friends, weixin_moments and paste take slots 1 to 4, and slot 0 is the root,
     * which gives the count of 5 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.qr_code, 1);
        sViewsWithIds.put(R.id.weixin_friends, 2);
        sViewsWithIds.put(R.id.weixin_moments, 3);
        sViewsWithIds.put(R.id.paste, 4);
    }
    // views
    private final LinearLayout rootLayout;
    public final ImageView qrCode;
    public final LinearLayout weixinFriends;
    public final LinearLayout weixinMoments;
    public final LinearLayout paste;

    private long mDirtyFlags = -1L;

    public ActivityInviteBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // The root must be a LinearLayout here. rootLayout stays private, so callers reach the
        // views only through the four public fields.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.qrCode = (ImageView) bindings[1];
        this.weixinFriends = (LinearLayout) bindings[2];
        this.weixinMoments = (LinearLayout) bindings[3];
        this.paste = (LinearLayout) bindings[4];
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so a first pass runs even though it binds
        // nothing.
        invalidateAll();
    }

    public static ActivityInviteBinding bind(View view, BindingComponent bindingComponent) {
        // A missing tag also compares unequal, so bind throws rather than wrap a view from the
        // wrong layout.
        if (!"layout/activity_invite_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInviteBinding(bindingComponent, view);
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
