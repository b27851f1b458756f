/*
 * Holds the video upload screen's views for other code to drive: the toolbar, the background image
 * and its select button, the time text, the all-members check box, the name and pet layouts with
 * their edits and progress bars, the tag flow and the upload button. The constructor has
 * mapBindings gather the root and thirteen id-mapped views into a fourteen-slot array, casts each
 * slot to its field, attaches the binding to the root and calls invalidateAll. No value is bound
 * from data, so the dirty flag only records whether the scheduled pass has run.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fentavex.business.R;
import com.fentavex.business.widget.DelayAutoCompleteTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * View holder for the video upload screen, which has its own toolbar: the preview with its
 * select button, the time, the all-members check, the member and pet pickers with their
 * progress bars, the selected-pet tag flow and the upload button.
 */
public class ActivityUploadVideoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id maps to its slot in layout order, from the toolbar at 1 to the upload button at 13;
     * slot 0 is the root, which has no entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.background, 2);
        sViewsWithIds.put(R.id.select_button, 3);
        sViewsWithIds.put(R.id.time_text, 4);
        sViewsWithIds.put(R.id.check_all, 5);
        sViewsWithIds.put(R.id.name_layout, 6);
        sViewsWithIds.put(R.id.user_edit, 7);
        sViewsWithIds.put(R.id.user_progress, 8);
        sViewsWithIds.put(R.id.pet_layout, 9);
        sViewsWithIds.put(R.id.pet_edit, 10);
        sViewsWithIds.put(R.id.pet_progress, 11);
        sViewsWithIds.put(R.id.flow_layout, 12);
        sViewsWithIds.put(R.id.upload_button, 13);
    }
    // views
    private final LinearLayout rootLayout;
    public final Toolbar toolbar;
    public final ImageView background;
    public final Button selectButton;
    public final TextView timeText;
    public final CheckBox checkAll;
    public final LinearLayout nameLayout;
    /**
     * Typed as the project's DelayAutoCompleteTextView, so the layout must declare that class at
     * this id, or the constructor's cast fails.
     */
    public final DelayAutoCompleteTextView userEdit;
    public final ProgressBar userProgress;
    public final LinearLayout petLayout;
    /**
     * Unlike the user edit, this one is a plain AutoCompleteTextView.
     */
    public final AutoCompleteTextView petEdit;
    public final ProgressBar petProgress;
    public final TagFlowLayout flowLayout;
    public final Button uploadButton;

    private long mDirtyFlags = -1L;

    public ActivityUploadVideoBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 14 slots: the root plus thirteen ids in layout order.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.background = (ImageView) bindings[2];
        this.selectButton = (Button) bindings[3];
        this.timeText = (TextView) bindings[4];
        this.checkAll = (CheckBox) bindings[5];
        this.nameLayout = (LinearLayout) bindings[6];
        this.userEdit = (DelayAutoCompleteTextView) bindings[7];
        this.userProgress = (ProgressBar) bindings[8];
        this.petLayout = (LinearLayout) bindings[9];
        this.petEdit = (AutoCompleteTextView) bindings[10];
        this.petProgress = (ProgressBar) bindings[11];
        this.flowLayout = (TagFlowLayout) bindings[12];
        this.uploadButton = (Button) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityUploadVideoBinding bind(View view, BindingComponent bindingComponent) {
        // Calling equals on the constant means a view with no tag fails the check and throws this
        // RuntimeException, not a NullPointerException.
        if (!"layout/activity_upload_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUploadVideoBinding(bindingComponent, view);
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
            // Stays true from construction until executeBindings runs, because the constructor's
            // invalidateAll sets the flag to 1.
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
