package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.fentavex.business.R;

/**
 * Binding for the manage-commodity layout: the included sale/sold header above the frame that
 * holds the current page.
 */
public class ActivityManageCommodityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three slots: the root at 0, the included header at 1 and the frame at 2. The include's
        // id (R.id.header) replaces the id of the header's root, so the header is found by its
        // layout tag, not by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"header_manage_commodity"},
                new int[] {1}, new int[] {R.layout.header_manage_commodity});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame, 2);
    }
    // views
    public final FrameLayout frame;
    public final HeaderManageCommodityBinding header;
    private final LinearLayout rootLayout;
    // runtime
    private long mDirtyFlags = -1L;

    public ActivityManageCommodityBinding(BindingComponent bindingComponent, View root) {
        // One observed-field slot, for the included header as local field id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.frame = (FrameLayout) bindings[2];
        this.header = (HeaderManageCommodityBinding) bindings[1];
        setContainedBinding(this.header);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityManageCommodityBinding bind(View view, BindingComponent bindingComponent) {
        if (!"layout/activity_manage_commodity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityManageCommodityBinding(bindingComponent, view);
    }

    /**
     * Only field id 0 of the header marks bit 0x1 dirty. Any other id reports no change.
     */
    private boolean onChangeHeader(HeaderManageCommodityBinding header, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((HeaderManageCommodityBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing of its own is bound; the pass only runs the header's pending bindings.
        executeBindingsOn(this.header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll(){
        synchronized(this) {
                // 0x2 stands for a full rebind and replaces any partial bits.
                mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

}
