/*
 * Locates the improve-info form's image, texts, edits, three spinners and submit button under the
 * root and exposes them as public final fields. The id table and the constructor must agree slot
 * for slot, because each slot is cast to the widget type its field expects; a mismatch fails at
 * construction. No values flow through bindings, so the dirty flags only mark whether a rebind was
 * requested, and a pass clears them.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.fentavex.business.R;

/**
 * View holder for the improve-user-info form. The screen sets the spinner adapters, reads the
 * edits on submit and opens the upload screens from the three texts.
 */
public class ActivityImproveUserInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take indices 1 to 12 with no gaps, and the slot count of 13 passed to mapBindings must
     * stay one more than the highest index here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.avatar_image, 1);
        sViewsWithIds.put(R.id.sample_text, 2);
        sViewsWithIds.put(R.id.store_name_edit, 3);
        sViewsWithIds.put(R.id.id_edit, 4);
        sViewsWithIds.put(R.id.province_spinner, 5);
        sViewsWithIds.put(R.id.city_spinner, 6);
        sViewsWithIds.put(R.id.district_spinner, 7);
        sViewsWithIds.put(R.id.store_addr_edit, 8);
        sViewsWithIds.put(R.id.id_card_text, 9);
        sViewsWithIds.put(R.id.bank_card_text, 10);
        sViewsWithIds.put(R.id.license_text, 11);
        sViewsWithIds.put(R.id.next_button, 12);
    }
    // views
    private final ScrollView rootLayout;
    public final ImageView avatarImage;
    public final TextView sampleText;
    public final EditText storeNameEdit;
    public final EditText idEdit;
    public final Spinner provinceSpinner;
    public final Spinner citySpinner;
    public final Spinner districtSpinner;
    public final EditText storeAddrEdit;
    public final TextView idCardText;
    public final TextView bankCardText;
    public final TextView licenseText;
    public final Button nextButton;

    private long mDirtyFlags = -1L;

    public ActivityImproveUserInfoBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 13 slots: the root plus twelve ids, numbered in layout order.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.rootLayout = (ScrollView) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (ImageView) bindings[1];
        this.sampleText = (TextView) bindings[2];
        this.storeNameEdit = (EditText) bindings[3];
        this.idEdit = (EditText) bindings[4];
        // The three spinners are held separately; any link between the province, city and district
        // choices is the screen's work, not the binding's.
        this.provinceSpinner = (Spinner) bindings[5];
        this.citySpinner = (Spinner) bindings[6];
        this.districtSpinner = (Spinner) bindings[7];
        this.storeAddrEdit = (EditText) bindings[8];
        this.idCardText = (TextView) bindings[9];
        this.bankCardText = (TextView) bindings[10];
        this.licenseText = (TextView) bindings[11];
        this.nextButton = (Button) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityImproveUserInfoBinding bind(View view, BindingComponent bindingComponent) {
        // Only a view tagged with this layout's name is accepted; a view from any other layout, or
        // one with no tag, throws before any field is cast.
        if (!"layout/activity_improve_user_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityImproveUserInfoBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields declared in the constructor, no change can be reported, so
        // this answers false.
        return false;
    }

    /**
     * Nothing is bound to the views, so a pass only clears the flags.
     */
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
        // True from construction, because of the -1 start and invalidateAll, until the first
        // executeBindings zeroes the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // This is the only flag bit used, so setting it again before a pass has no further
            // effect.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
