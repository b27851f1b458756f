/*
 * Holds the single typed reference of the full-screen player layout. The constructor lets
 * mapBindings fill a two-slot array, with the root in slot 0 and the video view in slot 1, and
 * casts both into fields. Nothing is bound, so the dirty flag only records whether a binding pass
 * is still pending.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.fentavex.business.R;

/**
 * View holder for the full-screen player: one video view in a black frame.
 */
public class ActivityVideoPlayerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.video, 1);
    }
    // views
    private final FrameLayout rootLayout;
    public final VideoView video;

    /**
     * -1L sets every bit, so a pass counts as pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityVideoPlayerBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        // The root's layout tag is no longer needed once bind has checked it; setRootTag below
        // then attaches this binding to the root view.
        this.rootLayout.setTag(null);
        this.video = (VideoView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityVideoPlayerBinding bind(View view, BindingComponent bindingComponent) {
        // Only a view carrying this layout tag is accepted; any other tag, null included, throws.
        if (!"layout/activity_video_player_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVideoPlayerBinding(bindingComponent, view);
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
