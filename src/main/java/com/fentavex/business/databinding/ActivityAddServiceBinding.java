/*
 * Holds direct references to the views of the add-service screen so callers can reach them without
 * looking each one up. The static table maps each view id to a slot index. The constructor asks
 * mapBindings for a 13-slot array and casts every slot to its field. bind() is the checked entry
 * point and refuses a root whose tag does not match. The class holds no data variables, so the
 * dirty flags only record that a rebind is pending, and executeBindings clears them without
 * writing to any view.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fentavex.business.R;

public class ActivityAddServiceBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView icons;
    public final LinearLayout iconsLayout;
    public final ImageView logo;
    private final NestedScrollView scrollView;
    public final TextView name;
    public final EditText nameEdit;
    public final LinearLayout nameLayout;
    public final RadioButton otherButton;
    public final RecyclerView prices;
    public final RadioGroup radioGroup;
    public final RadioButton sendButton;
    public final TextView tip;
    public final TextView visitText;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 1, so a new
     * binding reports a pending rebind until executeBindings runs.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Slot 0 is not in the table because it is the root. Indexes 1 to 12 must match the casts
        // in the constructor, or a cast there fails with ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name_layout, 1);
        sViewsWithIds.put(R.id.logo, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.visit_text, 4);
        sViewsWithIds.put(R.id.icons_layout, 5);
        sViewsWithIds.put(R.id.icons, 6);
        sViewsWithIds.put(R.id.name_edit, 7);
        sViewsWithIds.put(R.id.radio_group, 8);
        sViewsWithIds.put(R.id.other_button, 9);
        sViewsWithIds.put(R.id.send_button, 10);
        sViewsWithIds.put(R.id.tip, 11);
        sViewsWithIds.put(R.id.prices, 12);
    }

    public ActivityAddServiceBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 13 is one more than the highest index in the table, so slots 0 to 12 all fit.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.icons = (RecyclerView) bindings[6];
        this.iconsLayout = (LinearLayout) bindings[5];
        this.logo = (ImageView) bindings[2];
        this.scrollView = (NestedScrollView) bindings[0];
        // Removes the root's plain tag once the views are mapped; bind() checks that tag, so it
        // must be read before this constructor runs.
        this.scrollView.setTag(null);
        this.name = (TextView) bindings[3];
        this.nameEdit = (EditText) bindings[7];
        this.nameLayout = (LinearLayout) bindings[1];
        this.otherButton = (RadioButton) bindings[9];
        this.prices = (RecyclerView) bindings[12];
        this.radioGroup = (RadioGroup) bindings[8];
        this.sendButton = (RadioButton) bindings[10];
        this.tip = (TextView) bindings[11];
        this.visitText = (TextView) bindings[4];
        setRootTag(root);
        // Sets the flags to 1 and requests a rebind, so the new binding starts out pending.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the single bit left by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    public static ActivityAddServiceBinding bind(View view, BindingComponent bindingComponent) {
        // The tag names the layout and its variant. A view inflated from another layout fails
        // here, before the constructor's casts can fail with a less clear error.
        if (!"layout/activity_add_service_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddServiceBinding(bindingComponent, view);
    }


    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int mLocalFieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and zeroed under the lock, so a change that arrives during a pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
