/*
 * Binds a price-list screen: an add text view above a frame that holds a swipe-refresh
 * RecyclerView and an included empty-list layout, whose binding is held as holderEmptyList. The
 * included binding's lifecycle follows this one, since invalidateAll, hasPendingBindings and
 * executeBindings each also act on it. Its change reports come back through onFieldChange and set
 * a dirty bit here. bind() accepts only a root tagged for this layout.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentavex.business.R;

public class ActivityServicePriceListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray viewIds;
    public final TextView addTextView;
    public final HolderEmptyListBinding holderEmptyList;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final LinearLayout rootLayout;
    private final FrameLayout frameLayout;
    private long mDirtyFlags;

    static {
        // The include lives in the frame at slot 1, not in the root, and its binding is placed in
        // slot 2. IncludedLayouts is sized 6 to match the six slots mapped below.
        includes.setIncludes(1, new String[]{"holder_empty_list"}, new int[]{2}, new int[]{R.layout.holder_empty_list});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.add_text, 3);
        viewIds.put(R.id.refresh, 4);
        viewIds.put(R.id.recycler, 5);
    }

    public ActivityServicePriceListBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Slots: 0 is the root LinearLayout, 1 the inner FrameLayout, 2 the included binding, and
        // 3 to 5 the ids in viewIds.
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewIds);
        this.addTextView = (TextView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.holderEmptyList = (HolderEmptyListBinding) bindings[2];
        setContainedBinding(this.holderEmptyList);
        this.frameLayout = (FrameLayout) bindings[1];
        // Like the root, the inner frame is not listed in viewIds, and its tag is cleared after
        // mapping.
        this.frameLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[5];
        this.refreshLayout = (SwipeRefreshLayout) bindings[4];
        setRootTag(root);
        // Runs after holderEmptyList is set, because invalidateAll forwards to it.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Value 2 marks a full invalidate; bit 1 is what holder change reports set.
            this.mDirtyFlags = 2;
        }
        this.holderEmptyList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true when either this binding or the included one still has work.
        if (this.holderEmptyList.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public static ActivityServicePriceListBinding bind(View view, BindingComponent bindingComponent) {
        if ("layout/activity_service_price_list_0".equals(view.getTag())) {
            return new ActivityServicePriceListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // After clearing its own flags, this runs the included binding's pending pass too.
        executeBindingsOn(this.holderEmptyList);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the included holder; other ids are not observed and return
                // false.
                return onChangeEmptyHolder((HolderEmptyListBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeEmptyHolder(HolderEmptyListBinding EmptyHolder, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // The OR keeps an existing full-invalidate bit: flags at 2 become 3, and flags
                    // at 0 become 1.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }
}
