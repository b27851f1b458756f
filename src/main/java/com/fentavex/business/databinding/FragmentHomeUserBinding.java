/*
 * Maps the twelve id-tagged views of fragment_home_user into public final fields by slot number: a
 * CircleImageView avatar and eleven TextViews. The LinearLayout root is held privately in slot 0.
 * bind checks the root's tag before construction, and the constructor then maps, clears the root
 * tag and calls invalidateAll. The single mutable word mDirtyFlags is locked on this object:
 * invalidateAll sets it to 1, executeBindings sets it to 0, and hasPendingBindings reports whether
 * it is nonzero. No field changes are observed and no values are written into the views.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentavex.business.R;
import com.fentavex.business.widget.CircleImageView;

/**
 * View holder for layout fragment_home_user. It finds twelve views by id and holds them as fields
 * for callers to fill in.
 */
public class FragmentHomeUserBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Indexes 1 to 12 are slots in the mapBindings array, and slot 0 is the root layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.user_avatar, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.user_account, 3);
        sViewsWithIds.put(R.id.user_asset, 4);
        sViewsWithIds.put(R.id.user_agreement, 5);
        sViewsWithIds.put(R.id.user_invite, 6);
        sViewsWithIds.put(R.id.user_versions, 7);
        sViewsWithIds.put(R.id.version, 8);
        sViewsWithIds.put(R.id.user_service, 9);
        sViewsWithIds.put(R.id.user_mall, 10);
        sViewsWithIds.put(R.id.user_purchase, 11);
        sViewsWithIds.put(R.id.user_red_envelope, 12);
    }
    // views
    private final LinearLayout rootLayout;
    public final TextView name;
    public final TextView userAccount;
    public final TextView userAgreement;
    public final TextView userAsset;
    public final CircleImageView userAvatar;
    public final TextView userInvite;
    public final TextView userMall;
    public final TextView userPurchase;
    public final TextView userRedEnvelope;
    public final TextView userService;
    public final TextView userVersions;
    public final TextView version;

    /**
     * All 64 bits start set, so the object counts as pending even before invalidateAll first runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * Needs a root whose view tree holds every id from sViewsWithIds with the types cast below. A
     * wrong type at any slot throws ClassCastException before the object is usable.
     */
    public FragmentHomeUserBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 13 slots hold the root plus the twelve ids above. Adding an id means raising this count.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        // The cast requires the layout's root to be a LinearLayout.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Assignment order differs from slot order on purpose only in the sense that each field is
        // matched purely by index. For example, userAvatar reads slot 1 because R.id.user_avatar
        // was put at 1, and reordering these lines does not change which view each field gets.
        this.name = (TextView) bindings[2];
        this.userAccount = (TextView) bindings[3];
        this.userAgreement = (TextView) bindings[5];
        this.userAsset = (TextView) bindings[4];
        this.userAvatar = (CircleImageView) bindings[1];
        this.userInvite = (TextView) bindings[6];
        this.userMall = (TextView) bindings[10];
        this.userPurchase = (TextView) bindings[11];
        this.userRedEnvelope = (TextView) bindings[12];
        this.userService = (TextView) bindings[9];
        this.userVersions = (TextView) bindings[7];
        this.version = (TextView) bindings[8];
        setRootTag(root);
        // Leaves mDirtyFlags at 1 and requests a rebind, so construction ends with pending work.
        invalidateAll();
    }

    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the zeroing happen under one lock, so no invalidateAll can slip in
        // between them. Afterwards hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock so that a value written by another thread in invalidateAll or
            // executeBindings is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any earlier value collapses to 1; for example, the
            // initial -1 becomes 1 here.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

   
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every localFieldId falls to the default and gives false, so change notifications never
        // dirty this binding.
        switch (localFieldId) {
            default:
            return false;
        }
    }

    public static FragmentHomeUserBinding bind(View view, BindingComponent bindingComponent) {
        // For example, a root tagged "layout/fragment_home_user_0" passes. An untagged root throws
        // with the message "view tag isn't correct on view:null".
        if (!"layout/fragment_home_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeUserBinding(bindingComponent, view);
    }
}
