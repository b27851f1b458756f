/*
 * Holds typed references to the views of the activity_alter_password layout: three EditText
 * fields, a Button and the root LinearLayout. The constructor maps the view tree once through
 * mapBindings, which uses sViewsWithIds to put each id at a fixed slot of the returned array, and
 * then marks the binding dirty. No data variable is declared, so executeBindings only clears the
 * pending flag, and the caller fills and reads the views.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fentavex.business.R;

public class ActivityAlterPasswordBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to the slot the constructor reads back. Slot 0 holds the root, so the ids
        // take slots 1 to 4.
        sViewsWithIds.put(R.id.pwd_old_edit, 1);
        sViewsWithIds.put(R.id.pwd_new_edit, 2);
        sViewsWithIds.put(R.id.pwd_again_edit, 3);
        sViewsWithIds.put(R.id.pwd_button, 4);
    }
    // views
    public final LinearLayout rootLayout;
    public final EditText againPwdEdit;
    public final Button pwdButton;
    public final EditText newPwdEdit;
    public final EditText oldPwdEdit;
    // dirty flag
    private long dirtyFlags = -1L;

    public ActivityAlterPasswordBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 5 is the root plus the four ids above, so adding an id means raising it.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.againPwdEdit = (EditText) bindings[3];
        this.pwdButton = (Button) bindings[4];
        this.newPwdEdit = (EditText) bindings[2];
        this.oldPwdEdit = (EditText) bindings[1];
        setRootTag(root);
        markAllDirty();
    }
    public static ActivityAlterPasswordBinding bind(View view, BindingComponent bindingComponent) {
        // A null or different tag fails this equals, so a view inflated from another layout throws
        // here rather than at a later cast.
        if (!"layout/activity_alter_password_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new ActivityAlterPasswordBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under one lock, so a markAllDirty from another thread
        // cannot slip in between the two steps and be lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    public void markAllDirty() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
