/*
 * Holds typed references to the pet-list screen's views: an avatar, name, gender, id and phone
 * text views with their tag labels, a name row and a RecyclerView for pets, all under a root
 * LinearLayout. It binds no variables and observes no fields. The constructor maps ten slots from
 * the view tree and schedules a rebind. The rebind only clears the dirty flag, and no view values
 * are set here.
 */
package com.fentavex.business.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import com.fentavex.business.widget.CircleImageView;

public class ActivityPetListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 9 come from these ids; slot 0 is always the root, giving the array size of
        // ten passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fentavex.business.R.id.user_name_layout, 1);
        sViewsWithIds.put(com.fentavex.business.R.id.name, 2);
        sViewsWithIds.put(com.fentavex.business.R.id.gender, 3);
        sViewsWithIds.put(com.fentavex.business.R.id.avatar, 4);
        sViewsWithIds.put(com.fentavex.business.R.id.id_tag, 5);
        sViewsWithIds.put(com.fentavex.business.R.id.id, 6);
        sViewsWithIds.put(com.fentavex.business.R.id.phone_tag, 7);
        sViewsWithIds.put(com.fentavex.business.R.id.phone, 8);
        sViewsWithIds.put(com.fentavex.business.R.id.pet_list, 9);
    }
    // views
    public final CircleImageView avatar;
    public final TextView gender;
    public final TextView id;
    public final TextView idTag;
    private final LinearLayout rootView;
    public final TextView name;
    public final RecyclerView petList;
    public final TextView phone;
    public final TextView phoneTag;
    public final LinearLayout userNameLayout;
    // runtime
    private long mDirtyFlags = -1L;

    public ActivityPetListBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each lookup below casts its slot to the view type expected for that id, so a layout
        // whose view at that id has a different type fails here with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.avatar = (CircleImageView) bindings[4];
        this.gender = (TextView) bindings[3];
        this.id = (TextView) bindings[6];
        this.idTag = (TextView) bindings[5];
        this.rootView = (LinearLayout) bindings[0];
        // The root's tag is cleared after it is stored; setRootTag then marks the root view as
        // owned by this binding.
        this.rootView.setTag(null);
        this.name = (TextView) bindings[2];
        this.petList = (RecyclerView) bindings[9];
        this.phone = (TextView) bindings[8];
        this.phoneTag = (TextView) bindings[7];
        this.userNameLayout = (LinearLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityPetListBinding bind(View view, BindingComponent bindingComponent) {
        // A missing or different tag raises a RuntimeException; a null tag fails the equals check
        // as well.
        if (!"layout/activity_pet_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPetListBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change report can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll(){
        synchronized(this) {
                // Any nonzero value here keeps hasPendingBindings true until executeBindings sets
                // the flag back to zero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
