/*
 * Maps the home screen's root, frame, radio group with five buttons, a plain view and two unread
 * labels into typed fields in one mapBindings() call. The root is the only view found without an
 * id; the other ten come from sViewsWithIds. invalidateAll(), executeBindings() and
 * hasPendingBindings() share one bit, which marks a single pending pass after construction or
 * invalidation.
 */
package com.fentavex.business.databinding;

import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentavex.business.R;

/**
 * Exposes the home screen's tab buttons, unread labels and frame. No variable is bound, so
 * executeBindings() only clears flags.
 */
public class ActivityHomeBinding extends android.binding.ViewDataBinding {
    private static final android.binding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ten ids map to slots 1 to 10, and slot 0, the root, is reached without an id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RadioButton crmButton;
    public final RadioButton homeButton;
    public final CoordinatorLayout homeFrame;
    public final RadioGroup homeGroup;
    private final RelativeLayout rootLayout;
    public final RadioButton msgButton;
    public final TextView unread;
    public final TextView unreadJs;
    public final RadioButton userButton;
    public final RadioButton videoButton;
    public final View view;
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.home_frame, 1);
        sViewsWithIds.put(R.id.home_group, 2);
        sViewsWithIds.put(R.id.video_button, 3);
        sViewsWithIds.put(R.id.msg_button, 4);
        sViewsWithIds.put(R.id.home_button, 5);
        sViewsWithIds.put(R.id.crm_button, 6);
        sViewsWithIds.put(R.id.user_button, 7);
        sViewsWithIds.put(R.id.view, 8);
        sViewsWithIds.put(R.id.unread, 9);
        sViewsWithIds.put(R.id.unread_js, 10);
    }

    public ActivityHomeBinding(android.binding.BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are eleven slots, one for each view field.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.crmButton = (RadioButton) bindings[6];
        this.homeButton = (RadioButton) bindings[5];
        this.homeFrame = (CoordinatorLayout) bindings[1];
        this.homeGroup = (RadioGroup) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root's tag is cleared, because every other view is found by id.
        this.rootLayout.setTag(null);
        this.msgButton = (RadioButton) bindings[4];
        this.unread = (TextView) bindings[9];
        this.unreadJs = (TextView) bindings[10];
        this.userButton = (RadioButton) bindings[7];
        this.videoButton = (RadioButton) bindings[3];
        this.view = (View) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityHomeBinding bind(View view, android.binding.BindingComponent bindingComponent) {
        // Only a root tagged for this layout is bound; a null or different tag throws.
        if ("layout/activity_home_0".equals(view.getTag())) {
            return new ActivityHomeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no field is registered for observation.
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

    /**
     * Reports pending only between invalidateAll() and the next executeBindings(), since nothing
     * else sets a bit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag this binding ever sets.
            this.dirtyFlags = 0x1;
        }
        requestRebind();
    }
}
