/*
 * Holds typed references to the text views and the message list of the activity_xiao_xi_details
 * layout, and tracks whether a rebind is pending. The constructor has mapBindings walk the root
 * view into a six-slot array. Each view is placed by the static id-to-slot table, the root sits at
 * slot 0, and each slot is then cast into its field. It ends with markDirty, which sets the flag
 * and schedules a rebind; executeBindings later resets the flag and hasPendingBindings reports it.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentavex.business.R;

public class ActivityXiaoXiDetailsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the mapBindings array; the ids use slots 1 to 5 and slot 0
     * is the root, hence the size of 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView phoneText;
    public final TextView addTimeText;
    public final TextView goodsText;
    public final TextView userNameText;
    public final RecyclerView messageList;
    private final LinearLayout rootLayout;
    /**
     * Starts as -1 so a rebind counts as pending even before the constructor reaches markDirty; it
     * is read and written only under this object's lock.
     */
    private long dirtyFlags = -1L;

    public ActivityXiaoXiDetailsBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.phoneText = (TextView) bindings[3];
        this.addTimeText = (TextView) bindings[2];
        this.goodsText = (TextView) bindings[4];
        this.userNameText = (TextView) bindings[1];
        this.messageList = (RecyclerView) bindings[5];
        setRootTag(root);
        markDirty();
    }

    static {
        sViewsWithIds.put(R.id.txdetails_userName, 1);
        sViewsWithIds.put(R.id.txdetails_addtime_context, 2);
        sViewsWithIds.put(R.id.txdetaile_pohone, 3);
        sViewsWithIds.put(R.id.txdetails_shangping, 4);
        sViewsWithIds.put(R.id.xiaoxixiangqing_recycle, 5);
    }

    public void markDirty() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    public static ActivityXiaoXiDetailsBinding bind(View view, BindingComponent bindingComponent) {
        // Accepts only a view tagged with this layout's name; any other tag, including none,
        // throws.
        if("layout/activity_xiao_xi_details_0".equals(view.getTag())) {
            return new ActivityXiaoXiDetailsBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            default:
                return false;
        }
    }
}
