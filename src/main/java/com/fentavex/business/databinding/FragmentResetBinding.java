/*
 * Maps the fragment_reset form into public final fields under a private ScrollView root in slot 0:
 * two EditTexts, a captcha Button and a button named regButton. bind checks the root tag first,
 * and the constructor then maps the views, clears the root tag and calls invalidateAll. The three
 * flag methods share one word, mDirtyFlags, read and written only under this object's lock.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import com.fentavex.business.R;

public class FragmentResetBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slot numbers 1 to 4 fix which array entry each field reads. R.id.reg_button ends up in
     * regButton through slot 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.name_edit, 1);
        sViewsWithIds.put(R.id.captcha_edit, 2);
        sViewsWithIds.put(R.id.captcha_button, 3);
        sViewsWithIds.put(R.id.reg_button, 4);
    }
    // views
    public final Button captchaButton;
    public final EditText captchaEdit;
    private final ScrollView rootLayout;
    public final EditText nameEdit;
    public final Button regButton;

    /**
     * Starting at -1 sets every bit, so the binding is pending from construction.
     */
    private long mDirtyFlags = -1L;

    public FragmentResetBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots cover the root at 0 plus the four ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.captchaButton = (Button) bindings[3];
        this.captchaEdit = (EditText) bindings[2];
        // The layout's root must be a ScrollView for this cast to succeed.
        this.rootLayout = (ScrollView) bindings[0];
        this.rootLayout.setTag(null);
        this.nameEdit = (EditText) bindings[1];
        this.regButton = (Button) bindings[4];
        setRootTag(root);
        // Runs last, once every field is assigned. It leaves mDirtyFlags at 1 and requests a
        // rebind.
        invalidateAll();
    }

    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset in one locked step. After it, hasPendingBindings returns false until
        // invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true only while mDirtyFlags is nonzero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns 1 whatever the previous value was. requestRebind runs after the lock is
            // released.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

   
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so every id returns false.
        switch (localFieldId) {
            default:
            return false;
        }
    }

    public static FragmentResetBinding bind(View view, BindingComponent bindingComponent) {
        // A null tag fails equals instead of throwing a NullPointerException, and its message then
        // ends in "null".
        if (!"layout/fragment_reset_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentResetBinding(bindingComponent, view);
    }
}
