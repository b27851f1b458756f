/*
 * Gives typed access to a registration screen's views: an app bar with toolbar and title, a round
 * header image, name and captcha inputs with their buttons, and a result text. Construction goes
 * through bind(), which accepts only a root tagged for this layout. The constructor maps eleven
 * slots, clears the root's tag, attaches itself to the root and invalidates. After that,
 * invalidateAll, hasPendingBindings and executeBindings coordinate only through mDirtyFlags, and
 * this class sets no view content.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentavex.business.R;
import com.fentavex.business.widget.CircleImageView;

public class ActivityRegisterBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    public final AppBarLayout appBarLayout;
    public final Button captchaButton;
    public final EditText captchaEdit;
    public final View dividerView;
    public final TextView jieguoText;
    public final EditText nameEdit;
    public final Button regButton;
    public final CircleImageView registerHeaderView;
    public final LinearLayout rootLayout;
    public final TextView titleText;
    public final Toolbar toolbar;
    private long mDirtyFlags;

    static {
        // Ten ids fill slots 1 to 10. With the root in slot 0, that gives the 11 passed to
        // mapBindings.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.appbar_layout, 1);
        viewIds.put(R.id.toolbar, 2);
        viewIds.put(R.id.title_text, 3);
        viewIds.put(R.id.divider, 4);
        viewIds.put(R.id.register_header_view, 5);
        viewIds.put(R.id.name_edit, 6);
        viewIds.put(R.id.captcha_edit, 7);
        viewIds.put(R.id.captcha_button, 8);
        viewIds.put(R.id.reg_button, 9);
        viewIds.put(R.id.jieguo, 10);
    }

    public ActivityRegisterBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 11, includes, viewIds);
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.captchaButton = (Button) bindings[8];
        this.captchaEdit = (EditText) bindings[7];
        // Slot 4 (R.id.divider) is cast only to View, so any view type in the layout is accepted
        // there.
        this.dividerView = (View) bindings[4];
        this.jieguoText = (TextView) bindings[10];
        this.nameEdit = (EditText) bindings[6];
        this.regButton = (Button) bindings[9];
        // The cast to CircleImageView throws ClassCastException if the view at
        // R.id.register_header_view is of another type.
        this.registerHeaderView = (CircleImageView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root in slot 0 is also exposed publicly as rootLayout. Its tag is cleared before
        // setRootTag attaches this binding.
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.toolbar = (Toolbar) bindings[2];
        setRootTag(root);
        // Leaves mDirtyFlags at 1, so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z = true;
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                // Any non-zero value, including the constructor's -1, counts as pending.
                z = false;
            }
        }
        return z;
    }

    public static ActivityRegisterBinding bind(View view, BindingComponent bindingComponent) {
        // A root without this exact tag, null included, raises a RuntimeException carrying the tag
        // it found.
        if ("layout/activity_register_0".equals(view.getTag())) {
            return new ActivityRegisterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            // Only resets the flags; a later invalidateAll is needed to make the binding pending
            // again.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so change reports all return false.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
