/*
 * Gives screen code the web view and loading bar of the browser layout as typed fields.
 * mapBindings fills three slots: the root at 0 and the two ids registered in sViewsWithIds at 1
 * and 2. The constructor then casts each slot into its field. Binding passes carry no values;
 * executeBindings just clears the dirty flag that invalidateAll sets.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.fentavex.business.R;

/**
 * View holder for the in-app browser: the web view with a loading bar over its top edge.
 */
public class ActivityWebviewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // An id's number here is the slot the constructor casts, so the two must change together.
        sViewsWithIds.put(R.id.web_view, 1);
        sViewsWithIds.put(R.id.loading_progress, 2);
    }
    // views
    private final FrameLayout rootLayout;
    public final WebView webView;
    public final ProgressBar loadingProgress;

    private long mDirtyFlags = -1L;

    public ActivityWebviewBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.webView = (WebView) bindings[1];
        this.loadingProgress = (ProgressBar) bindings[2];
        setRootTag(root);
        // Marks the binding dirty and asks for a pass, so hasPendingBindings stays true until that
        // pass runs.
        invalidateAll();
    }

    public static ActivityWebviewBinding bind(View view, BindingComponent bindingComponent) {
        if (!"layout/activity_webview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWebviewBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever asks for a rebind.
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
            // A nonzero flag, from the initial -1L or from invalidateAll, means a pass is still
            // owed.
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
