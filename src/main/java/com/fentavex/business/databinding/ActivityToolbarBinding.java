package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentavex.business.R;

/**
 * Frame of every toolbar screen: the toolbar with its title and sign-in texts, the divider
 * under it and the content frame that inflateContent fills. Nothing is bound.
 */
public class ActivityToolbarBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.qiandao_text, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }
    // views
    private final RelativeLayout rootLayout;
    public final FrameLayout layout;
    public final Toolbar toolbar;
    public final TextView titleText;
    public final TextView qiandaoText;
    public final View divider;

    private long mDirtyFlags = -1L;

    public ActivityToolbarBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots. R.id.layout, the content frame, is slot 1: it comes first in the layout,
        // before the toolbar and the divider it is placed under.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layout = (FrameLayout) bindings[1];
        this.toolbar = (Toolbar) bindings[2];
        this.titleText = (TextView) bindings[3];
        this.qiandaoText = (TextView) bindings[4];
        this.divider = (View) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityToolbarBinding bind(View view, BindingComponent bindingComponent) {
        if (!"layout/activity_toolbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityToolbarBinding(bindingComponent, view);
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
