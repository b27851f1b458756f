/*
 * Wraps the add-customer screen's inflated view tree and exposes its four rows as typed public
 * fields, each row with a text view and an image view. A caller gets an instance through bind(),
 * which checks the root's layout tag before the constructor maps the views. The constructor then
 * marks everything dirty so the base class is asked for a first pass. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the instance lock, and
 * executeBindings only clears it, so no view is written here. setActivity only stores the activity
 * reference.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentavex.business.R;
import com.fentavex.business.activity.AddCustomerActivity;

public class ActivityAddCustomerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id in the layout to its slot in the array that mapBindings returns. For
     * example, R.id.jiantou1 maps to slot 2, so bindings[2] becomes jiantou1. No id here maps to
     * slot 0, which the constructor reads as the root layout.
     */
    private static final SparseIntArray viewIds;
    public final RelativeLayout addHuiYuanLine1;
    public final RelativeLayout addHuiYuanLine2;
    public final RelativeLayout addHuiYuanLine3;
    public final RelativeLayout addHuiYuanLine4;
    public final TextView addhuiyuan1;
    public final TextView addhuiyuan2;
    public final TextView addhuiyuan3;
    public final TextView addhuiyuan4;
    public final ImageView jiantou1;
    public final ImageView jiantou2;
    public final ImageView jiantou3;
    public final ImageView jiantou4;
    private AddCustomerActivity mActivity;
    /**
     * Holds the pending-work bits; any non-zero value makes hasPendingBindings report true.
     * Outside the constructor it is only read or written under the instance lock.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.addHuiYuanLine1, 1);
        viewIds.put(R.id.jiantou1, 2);
        viewIds.put(R.id.addhuiyuan1, 3);
        viewIds.put(R.id.addHuiYuanLine2, 4);
        viewIds.put(R.id.jiantou2, 5);
        viewIds.put(R.id.addhuiyuan2, 6);
        viewIds.put(R.id.addHuiYuanLine3, 7);
        viewIds.put(R.id.jiantou3, 8);
        viewIds.put(R.id.addhuiyuan3, 9);
        viewIds.put(R.id.addHuiYuanLine4, 10);
        viewIds.put(R.id.jiantou4, 11);
        viewIds.put(R.id.addhuiyuan4, 12);
    }

    public ActivityAddCustomerBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 13 is the highest slot used (12) plus one, so the array covers the root at 0 and the
        // twelve ids listed in viewIds.
        Object[] bindings = mapBindings(bindingComponent, root, 13, includes, viewIds);
        this.addHuiYuanLine1 = (RelativeLayout) bindings[1];
        this.addHuiYuanLine2 = (RelativeLayout) bindings[4];
        this.addHuiYuanLine3 = (RelativeLayout) bindings[7];
        this.addHuiYuanLine4 = (RelativeLayout) bindings[10];
        this.addhuiyuan1 = (TextView) bindings[3];
        this.addhuiyuan2 = (TextView) bindings[6];
        this.addhuiyuan3 = (TextView) bindings[9];
        this.addhuiyuan4 = (TextView) bindings[12];
        this.jiantou1 = (ImageView) bindings[2];
        this.jiantou2 = (ImageView) bindings[5];
        this.jiantou3 = (ImageView) bindings[8];
        this.jiantou4 = (ImageView) bindings[11];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag string that bind() matched on this view, before setRootTag
        // attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the invalidate-all value 2 and requests a rebind, so a new
        // instance ends construction with pending bindings.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any earlier bits are dropped. hasPendingBindings
            // and executeBindings only test the value against zero.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z = true;
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                z = false;
            }
        }
        return z;
    }

    public static ActivityAddCustomerBinding bind(View view, BindingComponent bindingComponent) {
        // The tag must equal this exact layout string. A null tag makes equals return false and
        // falls through to the exception, whose message then ends in "null".
        if ("layout/activity_add_customer_0".equals(view.getTag())) {
            return new ActivityAddCustomerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            // Clearing the flags under the lock is the whole pass, so afterwards
            // hasPendingBindings returns false until invalidateAll runs again.
            this.mDirtyFlags = 0;
        }
    }

    public void setActivity(AddCustomerActivity Activity) {
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers no observable fields (it passes 0), so every id falls to the
        // default and change reports are ignored.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
