/*
 * Connects a CRMSearchPhoneActivity to a phone search screen. setActivity stores the activity, and
 * executeBindings reads three of its observables. phoneInput fills the phone EditText, while
 * alreadyCustomer and searchVisible together decide whether searchLayout is shown; the activity's
 * editor listener, text watcher and an import click listener are attached as well. Each observable
 * is registered in its own local slot, so a later change arrives through onFieldChange, sets one
 * dirty bit and schedules a pass that redoes only the work under that bit. Typed text flows back
 * the other way: textListener copies the EditText content into phoneInput.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.binding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentavex.business.R;
import com.fentavex.business.activity.CRMSearchPhoneActivity;
import com.fentavex.business.widget.CircleImageView;

/**
 * Binds CRMSearchPhoneActivity to the phone search views: two-way phone text, search layout
 * visibility, and the click and editor listeners. Dirty bits: 0x1 searchVisible, 0x2 phoneInput,
 * 0x4 alreadyCustomer, 0x8 setActivity, 0x10 invalidateAll.
 */
public class ActivityCrmSearchPhoneBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();

        // avatar and name are matched by id at slots 4 and 5; the edit text, search layout and
        // search text at slots 1 to 3 come from binding tags.
        sViewsWithIds.put(R.id.avatar, 4);

        sViewsWithIds.put(R.id.name, 5);

    }

    public final CircleImageView avatar;

    public final LinearLayout searchLayout;

    private final LinearLayout root;

    private final TextView search;

    public final TextView nameText;

    public final EditText phoneEdit;

    private CRMSearchPhoneActivity activity;

    /**
     * Created on the first pass that has an activity and reused after that; each such pass points
     * it at the current activity through withActivity.
     */
    private ActivityCrmSearchPhoneBinding.ImportClickListener clickListener;

    // 输入框文字变化时写回 activity 的 phoneInput
    private InverseBindingListener textListener = new InverseBindingListener() {

        @Override
        public void onChange() {

            String phone = TextViewBindingAdapter.getTextString(phoneEdit);

            // The field is read once into a local, so both null checks and the write use the same
            // activity.
            CRMSearchPhoneActivity currentActivity = activity;

            // With no activity, or a null phoneInput, the typed text is dropped instead of
            // throwing.
            boolean searchEnabled = currentActivity != null;

            ObservableField<String> phoneInput = null;

            if (searchEnabled) {

                phoneInput = currentActivity.phoneInput;

                searchEnabled = phoneInput != null;

            }

            if (searchEnabled) {

                phoneInput.set(phone);

            }

        }

    };

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public ActivityCrmSearchPhoneBinding(BindingComponent bindingComponent, View root) {

        // Three local observable slots, matching the updateRegistration calls: 0 searchVisible, 1
        // phoneInput, 2 alreadyCustomer.
        super(bindingComponent, root, 3);

        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, sViewsWithIds);

        this.avatar = (CircleImageView) bindings[4];

        this.searchLayout = (LinearLayout) bindings[2];

        this.searchLayout.setTag(null);

        this.root = (LinearLayout) bindings[0];

        this.root.setTag(null);

        this.search = (TextView) bindings[3];

        this.search.setTag(null);

        this.nameText = (TextView) bindings[5];

        this.phoneEdit = (EditText) bindings[1];

        this.phoneEdit.setTag(null);

        setRootTag(root);

        invalidateAll();

    }

    public static ActivityCrmSearchPhoneBinding bind(View view, BindingComponent component) {

        if (!"layout/activity_crm_search_phone_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        }

        return new ActivityCrmSearchPhoneBinding(component, view);

    }

    /**
     * Slot 0, activity.searchVisible: field id 0 sets 0x1 so the next pass recomputes visibility;
     * other field ids are ignored.
     */
    private boolean onChangeActivityQueryState(ObservableBoolean observable, int fieldId) {

        switch (fieldId) {

            case 0: {

                synchronized (this) {

                    mDirtyFlags |= 0x1L;

                }

                return true;

            }

        }

        return false;

    }

    /**
     * Slot 1, activity.phoneInput: field id 0 sets 0x2 so the next pass rewrites the EditText;
     * other field ids are ignored.
     */
    private boolean onChangeActivityKeyword(ObservableField<String> observable, int fieldId) {

        switch (fieldId) {

            case 0: {

                synchronized (this) {

                    mDirtyFlags |= 0x2L;

                }

                return true;

            }

        }

        return false;

    }

    /**
     * Local field 2 (activity.alreadyCustomer). fieldId 0 sets 0x4.
     */
    private boolean onChangePhoneState(ObservableBoolean observable, int fieldId) {

        switch (fieldId) {

            case 0: {

                synchronized (this) {

                    mDirtyFlags |= 0x4L;

                }

                return true;

            }

        }

        return false;

    }

    public void setActivity(CRMSearchPhoneActivity activity) {

        this.activity = activity;

        synchronized (this) {

            // 0x8 is in every mask executeBindings tests (0x1a, 0x1d and 0x18), so a new activity
            // re-reads every observable and reattaches every listener.
            mDirtyFlags |= 0x8L;

        }

        notifyPropertyChanged(1);

        super.requestRebind();

    }

    /**
     * 字段变化回调
     *
     * @param localFieldId 本地字段id
     * @param object       字段
     * @param fieldId      字段id
     * @return 是否监听到变化
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // The local field id is the slot number given to updateRegistration; an unknown slot
        // returns false and schedules nothing.
        switch (localFieldId) {

            case 0:

                return onChangeActivityQueryState((ObservableBoolean) object, fieldId);

            case 1:

                return onChangeActivityKeyword((ObservableField<String>) object, fieldId);

            case 2:

                return onChangePhoneState((ObservableBoolean) object, fieldId);

        }

        return false;

    }

    /**
     * 数据绑定
     */
    @Override
    protected void executeBindings() {

        long dirtyFlags;

        boolean importEnabled = false;

        String phoneText = null;

        boolean netState = false;

        TextView.OnEditorActionListener netRefreshListener = null;

        int netLayoutVisibility = 0;

        TextViewBindingAdapter.AfterTextChanged textListener = null;

        boolean phoneFlag = false;

        ActivityCrmSearchPhoneBinding.ImportClickListener activityOnClickImportAndroidViewViewOnClickListener = null;

        ObservableField<String> keyword = null;

        ObservableBoolean openState = null;

        ObservableBoolean phoneState = null;

        synchronized (this) {

            // Taking and clearing the flags under the lock lets a change reported mid-pass set its
            // bit again for the next pass.
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

        CRMSearchPhoneActivity activity = this.activity;

        // 0x1f is every bit that the observers, setActivity and invalidateAll can set; the higher
        // bits are only added to the local copy during this pass.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x1a is a phoneInput change (0x2), a new activity (0x8) or invalidateAll (0x10);
            // only these re-read the text.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (activity != null) {

                    keyword = activity.phoneInput;

                }

                // Called even when keyword is null, so slot 1 always follows the current
                // activity's phoneInput.
                updateRegistration(1, keyword);

                if (keyword != null) {

                    phoneText = keyword.get();

                }

            }

            // 0x1d means searchVisible (0x1), alreadyCustomer (0x4), a new activity (0x8), or
            // invalidateAll (0x10).
            if ((dirtyFlags & 0x1dL) != 0) {

                if (activity != null) {

                    phoneState = activity.alreadyCustomer;

                }

                // Like slot 1, slot 2 is re-pointed even when phoneState is null.
                updateRegistration(2, phoneState);

                // The local importEnabled is the negation of activity.alreadyCustomer. A null
                // observable counts as true.
                importEnabled = phoneState != null ? !phoneState.get() : true;

                if ((dirtyFlags & 0x1dL) != 0) {

                    // 0x100 tells the block below that searchVisible is needed; it is set only
                    // when importEnabled is true.
                    if (importEnabled) {

                        dirtyFlags |= 0x100L;

                    } else {

                        dirtyFlags |= 0x80L;

                    }

                }

            }

            // 0x18 is a new activity or invalidateAll; a change in one of the observables alone
            // never reattaches listeners.
            if ((dirtyFlags & 0x18L) != 0) {

                if (activity != null) {

                    if (clickListener == null) {

                        clickListener = new ActivityCrmSearchPhoneBinding.ImportClickListener();

                    }

                    // The activity is non-null in this branch, so withActivity returns the reused
                    // listener itself.
                    activityOnClickImportAndroidViewViewOnClickListener = clickListener.withActivity(activity);

                    netRefreshListener = activity.createEditorActionListener();

                    textListener = activity.createPhoneTextWatcher();

                }

            }

        }

        // searchVisible is read and registered only when importEnabled is true, because phoneFlag
        // ignores it otherwise: with alreadyCustomer true, netState stays false.
        if ((dirtyFlags & 0x100L) != 0) {

            if (activity != null) {

                openState = activity.searchVisible;

            }

            updateRegistration(0, openState);

            // A null searchVisible counts as false, which hides the layout.
            netState = openState != null ? openState.get() : false;

        }

        if ((dirtyFlags & 0x1dL) != 0) {

            // Example: activity.alreadyCustomer false and searchVisible true shows the layout (0).
            // activity.alreadyCustomer true hides it (8, View.GONE).
            phoneFlag = importEnabled ? netState : false;

            if ((dirtyFlags & 0x1dL) != 0) {

                if (phoneFlag) {

                    dirtyFlags |= 0x40L;

                } else {

                    dirtyFlags |= 0x20L;

                }

            }

            // 0 is View.VISIBLE and 8 is View.GONE.
            netLayoutVisibility = phoneFlag ? 0 : 8;

        }

        // Example: a change to alreadyCustomer alone (0x4) redoes only this visibility, leaving
        // the text and listeners untouched.
        if ((dirtyFlags & 0x1dL) != 0) {

            this.searchLayout.setVisibility(netLayoutVisibility);

        }

        // When the activity is null, all three locals stay null, so this clears the click, editor
        // and text listeners.
        if ((dirtyFlags & 0x18L) != 0) {

            this.search.setOnClickListener(activityOnClickImportAndroidViewViewOnClickListener);

            this.phoneEdit.setOnEditorActionListener(netRefreshListener);

            // The activity's watcher runs after each text change, and this.textListener is passed
            // as the inverse listener that copies the text into phoneInput.
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, textListener, this.textListener);

        }

        // Only 0x1a rewrites the text, so changes to searchVisible or alreadyCustomer never
        // overwrite what the user typed.
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.phoneEdit, phoneText);

        }

    }

    /**
     * 判断是否还有未执行的绑定
     *
     * @return 是否有未执行的绑定
     */
    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            // Only this binding's own flags are checked; it has no included bindings.
            if (mDirtyFlags != 0) {

                return true;

            }

        }

        return false;

    }

    /**
     * 刷新所有控件
     */
    @Override
    public void invalidateAll() {

        synchronized (this) {

            // 0x10 alone falls inside all three masks (0x1a, 0x1d and 0x18), so invalidateAll
            // redoes every step of executeBindings.
            mDirtyFlags = 0x10L;

        }

        requestRebind();

    }

    /**
     * Click adapter reused across passes; it keeps the activity last given to withActivity and
     * forwards each click to that activity's onClickImport.
     */
    public static class ImportClickListener implements View.OnClickListener {

        private CRMSearchPhoneActivity activity;

        public ActivityCrmSearchPhoneBinding.ImportClickListener withActivity(CRMSearchPhoneActivity activity) {

            this.activity = activity;

            // Returns null for a null activity, so setOnClickListener then removes the listener
            // instead of installing one with no target.
            return activity == null ? null : this;

        }

        @Override
        public void onClick(View view) {

            activity.onClickImport(view);

        }

    }

}
