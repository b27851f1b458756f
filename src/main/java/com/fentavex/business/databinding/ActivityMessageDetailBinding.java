/*
 * Holds the message detail layout: a scroll view root and the content text view inside it, exposed
 * as the public field content for other code to fill. The constructor collects both views into a
 * two-slot array through mapBindings, where the root takes slot 0 and the content id maps to slot
 * 1, and then requests the first pass. No value is bound, so each pass only sets and clears the
 * dirty flag.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fentavex.business.R;

/**
 * View holder for the message detail: one text inside a scroll view.
 */
public class ActivityMessageDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.content, 1);
    }
    // views
    private final ScrollView rootLayout;
    public final TextView content;

    private long mDirtyFlags = -1L;

    public ActivityMessageDetailBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (ScrollView) bindings[0];
        this.rootLayout.setTag(null);
        // The cast assumes the content view is a TextView; a layout with another type at this id
        // throws ClassCastException at construction.
        this.content = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityMessageDetailBinding bind(View view, BindingComponent bindingComponent) {
        if (!"layout/activity_message_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMessageDetailBinding(bindingComponent, view);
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
        // Read under the same lock that executeBindings and invalidateAll use to write the flag.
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
