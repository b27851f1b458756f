package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fentavex.business.R;

/**
 * View holder for the license upload: the license image and the upload button. The root is
 * public too, because the screen turns off its clicks once a license is on file.
 */
public class ActivityUploadLicenseBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.license_image, 1);
        sViewsWithIds.put(R.id.upload_button, 2);
    }
    // views
    public final LinearLayout rootLayout;
    public final ImageView licenseImage;
    public final Button uploadButton;

    private long mDirtyFlags = -1L;

    public ActivityUploadLicenseBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The root has the id root_layout, but it takes slot 0 by its tag, so the id is not in the
        // table.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.licenseImage = (ImageView) bindings[1];
        this.uploadButton = (Button) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityUploadLicenseBinding bind(View view, BindingComponent bindingComponent) {
        if (!"layout/activity_upload_license_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUploadLicenseBinding(bindingComponent, view);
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
