/*
 * Maps the login form of fragment_login, two EditTexts and two Buttons, into public final fields,
 * with a ScrollView root kept privately in slot 0. bind verifies the root tag and builds the
 * object, and the constructor maps the views, clears the root tag and calls invalidateAll.
 * mDirtyFlags, guarded by the object's monitor, is the only state shared by invalidateAll,
 * executeBindings and hasPendingBindings.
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

public class FragmentLoginBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 4 follow the order of the puts. R.id.login_btn reaches the field loginButton
     * through slot 4, and R.id.pwd_edit reaches pwdEdit through slot 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.name_edit, 1);
        sViewsWithIds.put(R.id.pwd_edit, 2);
        sViewsWithIds.put(R.id.captcha_button, 3);
        sViewsWithIds.put(R.id.login_btn, 4);
    }
    // views
    public final Button captchaButton;
    public final Button loginButton;
    private final ScrollView rootLayout;
    public final EditText nameEdit;
    public final EditText pwdEdit;

    /**
     * All bits start set, so hasPendingBindings is true until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentLoginBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 5 is the four ids plus the root in slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.captchaButton = (Button) bindings[3];
        this.loginButton = (Button) bindings[4];
        // Requires the layout's root to be a ScrollView, or the cast throws.
        this.rootLayout = (ScrollView) bindings[0];
        this.rootLayout.setTag(null);
        this.nameEdit = (EditText) bindings[1];
        this.pwdEdit = (EditText) bindings[2];
        setRootTag(root);
        // Called after all fields are set, leaving mDirtyFlags at 1 and a rebind requested.
        invalidateAll();
    }

    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and the reset happen under one lock, so a concurrent invalidateAll is either
        // cleared by this reset or left pending after it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean work is pending. For example, right after construction the value
            // is 1, so this returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // The value 1 replaces whatever bits were there before.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

   
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every localFieldId gives false, so field changes never set mDirtyFlags.
        switch (localFieldId) {
            default:
            return false;
        }
    }

    public static FragmentLoginBinding bind(View view, BindingComponent bindingComponent) {
        // A root whose tag is not exactly "layout/fragment_login_0", including a null tag, throws
        // before any view is cast.
        if (!"layout/fragment_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLoginBinding(bindingComponent, view);
    }
}
