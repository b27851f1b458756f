/*
 * Holds typed references to the views of the video detail layout so screen code can reach them
 * without lookups. The constructor has mapBindings walk the inflated tree once and fill an array.
 * Slot 0 is the root and slots 1 to 7 are the views keyed by id in sViewsWithIds; the constructor
 * casts each slot into a field. No values are bound to the views, so the dirty flag only tracks
 * whether a binding pass is still due.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.fentavex.business.R;

/**
 * View holder for the video detail screen: its own toolbar, the preview image under the video
 * frame and play button, the upload time and the pet list.
 */
public class ActivityVideoDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each number here is the slot the constructor casts. If a layout view's type no longer
        // fits its cast, the constructor fails with ClassCastException.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.background, 2);
        sViewsWithIds.put(R.id.video_layout, 3);
        sViewsWithIds.put(R.id.video, 4);
        sViewsWithIds.put(R.id.play_button, 5);
        sViewsWithIds.put(R.id.time_text, 6);
        sViewsWithIds.put(R.id.list, 7);
    }
    // views
    private final LinearLayout rootLayout;
    public final Toolbar toolbar;
    public final ImageView background;
    public final FrameLayout videoLayout;
    public final VideoView video;
    public final ImageView playButton;
    public final TextView timeText;
    public final RecyclerView list;

    /**
     * Starts with every bit set, so hasPendingBindings reports true before any pass has run.
     */
    private long mDirtyFlags = -1L;

    public ActivityVideoDetailBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 8 is the slot count: the root plus the seven ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.background = (ImageView) bindings[2];
        this.videoLayout = (FrameLayout) bindings[3];
        this.video = (VideoView) bindings[4];
        this.playButton = (ImageView) bindings[5];
        this.timeText = (TextView) bindings[6];
        this.list = (RecyclerView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityVideoDetailBinding bind(View view, BindingComponent bindingComponent) {
        // A null or different tag, as on a view inflated from another layout, also fails here,
        // because equals is called on the literal.
        if (!"layout/activity_video_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVideoDetailBinding(bindingComponent, view);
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
        // Reading and clearing the flag under the lock that invalidateAll also takes means a
        // concurrent invalidation is either taken by this pass or left set for the next one.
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
