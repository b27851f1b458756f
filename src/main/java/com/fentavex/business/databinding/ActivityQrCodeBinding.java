/*
 * Holds the QR-code screen's root RelativeLayout and the image view that shows the code. It binds
 * no variables and observes no fields. The rebind only clears the dirty flag, so callers set the
 * image through the public qrCode field.
 */
package com.fentavex.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;

public class ActivityQrCodeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The QR image is looked up through the id image and stored in slot 1 as qrCode.
        sViewsWithIds.put(com.fentavex.business.R.id.image, 1);
    }
    // views
    public final ImageView qrCode;
    /**
     * This field holds the RelativeLayout from slot 0. Inside the constructor the parameter named
     * root hides it, so setRootTag receives the View argument rather than this field.
     */
    public final RelativeLayout root;
    // runtime
    private long mDirtyFlags = -1L;

    public ActivityQrCodeBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.qrCode = (ImageView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityQrCodeBinding bind(View view, BindingComponent bindingComponent) {
        // A missing or different tag raises a RuntimeException; a null tag is rejected as well.
        if (!"layout/activity_qr_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityQrCodeBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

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
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll(){
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
