/*
 * Maps the item_video row's views and keeps the shootTime TextView in step with the video passed
 * to setVideo. setVideo sets flag 0x1 and markAllDirty sets 0x2. Either makes the next
 * executeBindings read the video's shoot time and pass it to DateUtils.formatDate together with
 * two patterns from string resources. The views content, thumb, play and title sit at slots 2 to
 * 5, and shootTime at slot 1 is the only view the bind writes.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentavex.business.R;
import com.fentavex.business.bean.PetVideo;
import com.fentavex.business.util.DateUtils;

/**
 * Binds a PetVideo, given to setVideo, to a list row. Only the shoot time text is bound; the other
 * views are exposed for the caller to fill.
 */
public class ItemVideoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 1 has no entry because shootTime, the bound view, is mapped without an id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.thumb, 3);
        sViewsWithIds.put(R.id.play, 4);
        sViewsWithIds.put(R.id.title, 5);
    }
    // views
    public final LinearLayout content;
    public final TextView shootTime;
    private final LinearLayout rootLayout;
    public final ImageView play;
    public final ImageView thumb;
    public final TextView title;
    // variables
    private PetVideo video;
    // dirty flag
    private long dirtyFlags = -1L;

    public ItemVideoBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.content = (LinearLayout) bindings[2];
        this.shootTime = (TextView) bindings[1];
        this.shootTime.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.play = (ImageView) bindings[4];
        this.thumb = (ImageView) bindings[3];
        this.title = (TextView) bindings[5];
        setRootTag(root);
        markAllDirty();
    }
    public static ItemVideoBinding bind(View view, BindingComponent bindingComponent) {
        if (!"layout/item_video_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new ItemVideoBinding(bindingComponent, view);
    }
    /**
     * Stores the video and ORs in bit 0x1 under the lock. requestRebind then schedules
     * executeBindings, which redoes the time text even for a null video.
     */
    public void setVideo(PetVideo video) {
        this.video = video;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        String shootTimeShootTime = null;
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final com.fentavex.business.bean.PetVideo videoShootTime = video;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null video leaves the raw time null, and that null is still passed to
            // DateUtils.formatDate.
            if (videoShootTime != null) {
                shootTimeShootTime = videoShootTime.getShootTime();
            }
            // The raw time, the video_time_from_pattern string and the video_time_to_pattern
            // string go to DateUtils.formatDate in that order. The result replaces the raw value
            // in the same local.
            shootTimeShootTime = DateUtils.formatDate(shootTimeShootTime, shootTime.getResources().getString(R.string.video_time_from_pattern), shootTime.getResources().getString(R.string.video_time_to_pattern));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The text is written only after setVideo or markAllDirty has left a 0x3 bit pending.
            TextViewBindingAdapter.setText(this.shootTime, shootTimeShootTime);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    public void markAllDirty() {
        synchronized(this) {
            // 0x2 is distinct from setVideo's 0x1, but both pass the 0x3 mask, so either triggers
            // the same rebind.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
