/*
 * Holds the views of an item_video_detail row: a date TextView, thumb and play ImageViews and a
 * private RelativeLayout root. The constructor maps the three ids into slots 1 to 3 and marks the
 * binding dirty. Nothing is bound from data, so the caller sets the date text and images, and
 * executeBindings only clears the flag.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentavex.business.R;

public class ItemVideoDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // thumb, play and date take slots 1, 2 and 3, the indices the constructor casts.
        sViewsWithIds.put(R.id.thumb, 1);
        sViewsWithIds.put(R.id.play, 2);
        sViewsWithIds.put(R.id.date, 3);
    }
    // views
    public final TextView date;
    private final RelativeLayout rootLayout;
    public final ImageView play;
    public final ImageView thumb;
    // dirty flag
    private long dirtyFlags = -1L;

    public ItemVideoDetailBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count is 4: the root plus the three ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.date = (TextView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.play = (ImageView) bindings[2];
        this.thumb = (ImageView) bindings[1];
        setRootTag(root);
        markAllDirty();
    }
    public static ItemVideoDetailBinding bind(View view, BindingComponent bindingComponent) {
        // A null or mismatched tag throws, so only an item_video_detail root yields a binding.
        if (!"layout/item_video_detail_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new ItemVideoDetailBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from construction until executeBindings takes the 0x1 flag.
            return dirtyFlags != 0;
        }
    }
    public void markAllDirty() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
