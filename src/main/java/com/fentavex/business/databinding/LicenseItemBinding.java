/*
 * Binds a License and a separate expired flag to a card with an amount text, an expiry text and a
 * background. setLicense sets bit 0, setExpired sets bit 1 and invalidateAll sets bit 2.
 * executeBindings uses mask 5 (license or full) to rebuild both texts and mask 6 (expired or full)
 * to pick the container's background. Each setter therefore refreshes only its own views, while a
 * full rebind refreshes everything.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.databinding.DynamicUtil;
import android.binding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentavex.business.R;
import com.fentavex.business.bean.License;

public class LicenseItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * This is the root frame in slot 0; the background is applied to the inner container in slot
     * 1, not to this frame.
     */
    private final FrameLayout stateContainer;
    // bit 0: license changed, bit 1: expired changed, bit 2: full rebind requested
    private long mDirtyFlags = -1L;

    public final LinearLayout container;

    public final TextView expireText;

    public final TextView amountText;

    /**
     * May be null, which executeBindings treats as not expired.
     */
    private Boolean expired;

    private License license;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LicenseItemBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots, all found through binding tags: root frame, container, amount text and
        // expiry text.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag((Object) null);
        this.expireText = (TextView) bindings[3];
        this.expireText.setTag((Object) null);
        this.stateContainer = (FrameLayout) bindings[0];
        this.stateContainer.setTag((Object) null);
        this.amountText = (TextView) bindings[2];
        this.amountText.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static LicenseItemBinding bind(View view, BindingComponent bindingComponent) {
        if (!"layout/item_license_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new LicenseItemBinding(bindingComponent, view);
        }
    }

    public void setLicense(License license) {
        this.license = license;
        synchronized (this) {
            this.mDirtyFlags = mDirtyFlags | 1L;
        }

        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * For example, setExpired(true) with nothing else pending leaves the flags at 2: mask 6
     * matches and the background changes, while mask 5 does not match and the texts keep their old
     * values.
     */
    public void setExpired(Boolean expired) {
        this.expired = expired;
        synchronized (this) {
            this.mDirtyFlags = mDirtyFlags | 2L;
        }

        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        boolean isExpired = false;
        Drawable background = null;
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Both fields are read into locals once per pass, so the two halves of the pass see
        // consistent values.
        License currentLicense = this.license;
        int amount = 0;
        String expireTime = null;
        String amountString = null;
        Boolean expiredValue = this.expired;
        String expireString = null;
        if ((dirtyFlags & 5L) != 0L) {
            if (currentLicense != null) {
                amount = currentLicense.getAmount();
                expireTime = currentLicense.getExpireTime();
            }

            // A null license gives amount "0" and a null time passed to the format string.
            amountString = String.valueOf(amount);
            // The expiry time is passed to the license_time_up format string.
            expireString = String.format(this.expireText.getResources().getString(R.string.license_time_up), new Object[]{expireTime});
        }

        if ((dirtyFlags & 6L) != 0L) {
            // DynamicUtil.safeUnbox turns a null Boolean into false.
            isExpired = DynamicUtil.safeUnbox(expiredValue);
            if ((dirtyFlags & 6L) != 0L) {
                if (isExpired) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            // Picks bg_license_expire when expired and bg_license_normal otherwise, resolved
            // against the container.
            background = isExpired ? this.getDrawableFromResource(this.container, R.drawable.bg_license_expire) : this.getDrawableFromResource(this.container, R.drawable.bg_license_normal);
        }

        if ((dirtyFlags & 6L) != 0L) {
            ViewBindingAdapter.setBackground(this.container, background);
        }

        if ((dirtyFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(this.expireText, expireString);
            TextViewBindingAdapter.setText(this.amountText, amountString);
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
            // Bit 2 falls in both masks 5 and 6, so a full rebind rewrites the background and both
            // texts.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }
}
