/*
 * Holds the ID card form's views: the number edit, a frame layout and an image for each side of
 * the card, and the submit button, all under a scroll view root. The constructor collects them
 * through mapBindings into a seven-slot array keyed by sViewsWithIds, casts each slot to its
 * public field, ties the binding to the root and requests a first pass. bind refuses any view not
 * tagged for this layout. No data is bound, so executeBindings and hasPendingBindings work only on
 * the dirty flag.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.fentavex.business.R;

/**
 * View holder for the ID card form: the number edit, a frame and image for each side of the
 * card, and the submit button.
 */
public class ActivityUploadIdCardBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Seven slots in all: 0 for the root, 1 for the number edit, 2 and 3 for the positive side, 4
     * and 5 for the negative side, and 6 for the submit button.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.id_card_input, 1);
        sViewsWithIds.put(R.id.positive_id_layout, 2);
        sViewsWithIds.put(R.id.positive_image, 3);
        sViewsWithIds.put(R.id.negative_id_layout, 4);
        sViewsWithIds.put(R.id.negative_image, 5);
        sViewsWithIds.put(R.id.submit_button, 6);
    }
    // views
    private final ScrollView rootLayout;
    public final EditText idCardInput;
    public final FrameLayout positiveIdLayout;
    public final ImageView positiveImage;
    public final FrameLayout negativeIdLayout;
    public final ImageView negativeImage;
    public final Button submitButton;

    private long mDirtyFlags = -1L;

    public ActivityUploadIdCardBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each side takes two consecutive slots, its frame and then its image.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (ScrollView) bindings[0];
        // Clears the plain tag that mapBindings matched the root on, before setRootTag ties this
        // binding to the root.
        this.rootLayout.setTag(null);
        this.idCardInput = (EditText) bindings[1];
        this.positiveIdLayout = (FrameLayout) bindings[2];
        this.positiveImage = (ImageView) bindings[3];
        this.negativeIdLayout = (FrameLayout) bindings[4];
        this.negativeImage = (ImageView) bindings[5];
        this.submitButton = (Button) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityUploadIdCardBinding bind(View view, BindingComponent bindingComponent) {
        if (!"layout/activity_upload_id_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUploadIdCardBinding(bindingComponent, view);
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
        // Takes and clears the flag in one locked step, so a mark made after this point waits for
        // the next pass.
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
