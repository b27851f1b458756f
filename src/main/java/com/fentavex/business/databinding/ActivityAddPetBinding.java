/*
 * Keeps the add-pet form's views and the observable fields of an AddPetActivity in step in both
 * directions. The constructor collects the 14 views into a slot array by index and schedules a
 * full bind. Changes are recorded as bits in mDirtyFlags and a rebind is requested; these come
 * from setActivity or from any of the six observables the binding registered on. executeBindings
 * then reads only the observables whose bits are set, pushes their values into the views, and on a
 * full bind attaches inverse listeners that copy user edits back into the activity's fields.
 * Clicks on both rows go to the activity through one shared OnClickListenerImpl.
 */
package com.fentavex.business.databinding;

import android.view.View;

import com.fentavex.business.R;

public class ActivityAddPetBinding extends android.binding.ViewDataBinding {
    /**
     * No included layouts, so mapBindings is given null here.
     */
    private static final android.binding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expression to slots 9 to 13 of the bindings
     * array; mapBindings locates the expression-bound views in slots 0 to 8 itself.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    public final com.fentavex.business.widget.CircleImageView avatar;
    public final android.widget.RelativeLayout firstRow;
    public final android.widget.RelativeLayout secondRow;
    public final android.widget.RadioButton femaleButton;
    public final android.widget.RadioButton maleButton;
    /**
     * Views driven by expressions stay private: callers change them through the activity's
     * observables, not directly.
     */
    private final android.widget.ScrollView scrollView;
    private final android.widget.EditText nameInput;
    private final android.widget.RadioGroup sexGroup;
    private final android.widget.RadioGroup neuterGroup;
    private final android.widget.TextView typeText;
    private final android.widget.EditText ageInput;
    private final android.widget.EditText weightInput;
    public final android.widget.RadioButton noButton;
    public final android.widget.RadioButton yesButton;
    /**
     * The bound variable; it stays null until setActivity is called, and every listener and
     * executeBindings check it before use.
     */
    private com.fentavex.business.activity.AddPetActivity activity;
    // reused for every rebind so the rows keep one listener instance
    private OnClickListenerImpl activityClickListener;
    /**
     * Runs on each nameInput text change once executeBindings has attached it as a text watcher,
     * and copies the current text into activity.nameText. That set fires onChangeNameText, which
     * raises bit 0x8 and rebinds the same text back into nameInput. When activity or its field is
     * null the edit is dropped.
     */
    private android.databinding.InverseBindingListener nameListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activity.nameText
            java.lang.String nameInputText = android.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            // Reads the field once into a local so the null check and the use see the same
            // activity, even if setActivity runs in between.
            com.fentavex.business.activity.AddPetActivity activity_1 = activity;
            if (activity_1 != null) {
                android.databinding.ObservableField<java.lang.String> activity_nameText = activity_1.nameText;
                if (activity_nameText != null) {
                    activity_nameText.set(nameInputText);
                }
            }
        }
    };
    /**
     * Stores the checked RadioButton's view id, not an index, so sexSelection holds values such as
     * the id of male_button, or -1 once the group is cleared.
     */
    private android.databinding.InverseBindingListener sexListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activity.sexSelection
            int radioGroupGetCheckedRadioButtonId = sexGroup.getCheckedRadioButtonId();
            com.fentavex.business.activity.AddPetActivity activity_2 = activity;
            if (activity_2 != null) {
                android.databinding.ObservableInt activitySexSelection = activity_2.sexSelection;
                if (activitySexSelection != null) {
                    activitySexSelection.set(radioGroupGetCheckedRadioButtonId);
                }
            }
        }
    };
    /**
     * Same pattern as sexListener: the view id of the checked button in neuterGroup goes into
     * activity.neuterSelection.
     */
    private android.databinding.InverseBindingListener neuterListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activity.neuterSelection
            int radioGroupGetCheckedRadioButtonId = neuterGroup.getCheckedRadioButtonId();
            com.fentavex.business.activity.AddPetActivity activity_3 = activity;
            if (activity_3 != null) {
                android.databinding.ObservableInt activityNeuterSelection = activity_3.neuterSelection;
                if (activityNeuterSelection != null) {
                    activityNeuterSelection.set(radioGroupGetCheckedRadioButtonId);
                }
            }
        }
    };
    /**
     * typeText is a plain TextView, yet it still gets a watcher, so any text set on it in code is
     * also copied into activity.typeText.
     */
    private android.databinding.InverseBindingListener typeListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activity.typeText
            java.lang.String typeTextGetTextToString = android.databinding.adapters.TextViewBindingAdapter.getTextString(typeText);
            com.fentavex.business.activity.AddPetActivity activity_4 = activity;
            if (activity_4 != null) {
                android.databinding.ObservableField<java.lang.String> activity_typeText = activity_4.typeText;
                if (activity_typeText != null) {
                    activity_typeText.set(typeTextGetTextToString);
                }
            }
        }
    };
    /**
     * Copies the raw text with no parsing, so ageText may hold an empty or non-numeric string.
     */
    private android.databinding.InverseBindingListener ageListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activity.ageText
            java.lang.String ageInputGetTextToString = android.databinding.adapters.TextViewBindingAdapter.getTextString(ageInput);
            com.fentavex.business.activity.AddPetActivity activity_5 = activity;
            if (activity_5 != null) {
                android.databinding.ObservableField<java.lang.String> activity_ageText = activity_5.ageText;
                if (activity_ageText != null) {
                    activity_ageText.set(ageInputGetTextToString);
                }
            }
        }
    };
    /**
     * Like ageListener, the weight is passed through as an unparsed string.
     */
    private android.databinding.InverseBindingListener weightListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activity.weightText
            java.lang.String weightInputGetTextToString = android.databinding.adapters.TextViewBindingAdapter.getTextString(weightInput);
            com.fentavex.business.activity.AddPetActivity activity_6 = activity;
            if (activity_6 != null) {
                android.databinding.ObservableField<java.lang.String> activity_weightText = activity_6.weightText;
                if (activity_weightText != null) {
                    activity_weightText.set(weightInputGetTextToString);
                }
            }
        }
    };

    /**
     * The 6 passed to super is the number of observable slots, matching localFieldId 0 to 5 in
     * onFieldChange; the 14 is the size of the view slot array.
     */
    public ActivityAddPetBinding(android.binding.BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.avatar = ((com.fentavex.business.widget.CircleImageView) bindings[9]);
        this.firstRow = ((android.widget.RelativeLayout) bindings[1]);
        // Clears the binding tag on each expression-bound view once it has been found, leaving
        // only the root tag set by setRootTag.
        this.firstRow.setTag(null);
        this.secondRow = ((android.widget.RelativeLayout) bindings[5]);
        this.secondRow.setTag(null);
        this.femaleButton = ((android.widget.RadioButton) bindings[11]);
        this.maleButton = ((android.widget.RadioButton) bindings[10]);
        this.scrollView = ((android.widget.ScrollView) bindings[0]);
        this.scrollView.setTag(null);
        this.nameInput = ((android.widget.EditText) bindings[2]);
        this.nameInput.setTag(null);
        this.sexGroup = ((android.widget.RadioGroup) bindings[3]);
        this.sexGroup.setTag(null);
        this.neuterGroup = ((android.widget.RadioGroup) bindings[4]);
        this.neuterGroup.setTag(null);
        this.typeText = ((android.widget.TextView) bindings[6]);
        this.typeText.setTag(null);
        this.ageInput = ((android.widget.EditText) bindings[7]);
        this.ageInput.setTag(null);
        this.weightInput = ((android.widget.EditText) bindings[8]);
        this.weightInput.setTag(null);
        this.noButton = ((android.widget.RadioButton) bindings[13]);
        this.yesButton = ((android.widget.RadioButton) bindings[12]);
        this.setRootTag(root);
        // Sets bit 0x80 so the first executeBindings reads every observable and attaches all
        // listeners.
        markDirty();
    }
    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including 0x80 from markDirty before the first bind.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number used in the matching updateRegistration call in
        // executeBindings. Slot 0 is registered with activity.neuterSelection, so case 0 handles
        // neuter changes; slots 1 to 5 go to typeText, sexSelection, nameText, ageText and
        // weightText in that order.
        switch (localFieldId) {
        case 0 :
            return onChangeVaccineSelection((android.databinding.ObservableInt) object, fieldId);
        case 1 :
            return onChangeTypeText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 2 :
            return onChangeSexSelection((android.databinding.ObservableInt) object, fieldId);
        case 3 :
            return onChangeNameText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 4 :
            return onChangeAgeText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 5 :
            return onChangeWeightText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1, which only the 0xc1 masks in executeBindings test, so only neuterGroup is
     * re-read and re-checked. A fieldId other than 0 returns false and requests no rebind.
     */
    private boolean onChangeVaccineSelection(android.databinding.ObservableInt object, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * Each of these handlers ORs in one bit (0x2 type, 0x4 sex, 0x8 name, 0x10 age, 0x20 weight)
     * under the lock and returns true, so only the matching view is refreshed on the next pass.
     */
    private boolean onChangeTypeText(android.databinding.ObservableField<java.lang.String> object, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeSexSelection(android.databinding.ObservableInt object, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeNameText(android.databinding.ObservableField<java.lang.String> object, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeAgeText(android.databinding.ObservableField<java.lang.String> object, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeWeightText(android.databinding.ObservableField<java.lang.String> object, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * Bit 0x40 is part of every read mask in executeBindings(), so a new activity re-reads all six
     * observables and rebuilds the row click listener.
     */
    public void setActivity(com.fentavex.business.activity.AddPetActivity activity) {
        this.activity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        // Schedules executeBindings for later instead of running it now, so several setters in a
        // row collapse into one bind.
        super.requestRebind();
    }
    public void markDirty() {
        synchronized(this) {
            // This assigns rather than ORs, dropping other pending bits. Every mask in
            // executeBindings() contains 0x80, so nothing is lost.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Starts as all ones; the constructor's markDirty replaces it with 0x80 before any bind runs.
     */
    private long mDirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change that arrives during the bind sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int activityNeuterSelectionGetValue = 0;
        android.databinding.ObservableInt activityNeuterSelection = null;
        int activitySexSelectionGetValue = 0;
        OnClickListenerImpl activityOnClickListener = null;
        com.fentavex.business.activity.AddPetActivity activity = this.activity;
        java.lang.String activityTypeTextGetValue = null;
        java.lang.String activityAgeTextGetValue = null;
        java.lang.String activityWeightTextGetValue = null;
        java.lang.String activityNameTextGetValue = null;
        // 0xff covers all eight bits. The read phase is skipped entirely when no bit is set.
        if ((dirtyFlags & 0xffL) != 0) {
            // Worked case: if only nameText changed, the flags are 0x8. Then 0x8 & 0xc1 is 0, so
            // neuterSelection is neither read nor re-registered, while 0x8 & 0xc8 is non-zero, so
            // the name is read. Bits 0x40 and 0x80 pass every mask.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (activity != null) {
                    activityNeuterSelection = activity.neuterSelection;
                }
                // Called even with null, which moves slot 0 off the old observable, so an activity
                // that has been replaced no longer triggers rebinds.
                updateRegistration(0, activityNeuterSelection);
                if (activityNeuterSelection != null) {
                    activityNeuterSelectionGetValue = activityNeuterSelection.get();
                }
            }
            // The listener is rebuilt only for a new activity or a full bind, and only when
            // activity is non-null; otherwise activityOnClickListener stays null and both rows
            // lose their click listener below.
            if ((dirtyFlags & 0xc0L) != 0 && activity != null) {
                OnClickListenerImpl listenerImpl;
                if (activityClickListener == null) {
                    listenerImpl = new OnClickListenerImpl();
                    activityClickListener = listenerImpl;
                } else {
                    listenerImpl = activityClickListener;
                }
                // Reuses the single cached OnClickListenerImpl and points it at the current
                // activity; a non-null argument returns the same instance.
                activityOnClickListener = listenerImpl.setActivity(activity);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                android.databinding.ObservableField<java.lang.String> activityTypeText = null;
                if (activity != null) {
                    activityTypeText = activity.typeText;
                }
                updateRegistration(1, activityTypeText);
                if (activityTypeText != null) {
                    activityTypeTextGetValue = activityTypeText.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                android.databinding.ObservableInt activitySexSelection = null;
                if (activity != null) {
                    activitySexSelection = activity.sexSelection;
                }
                updateRegistration(2, activitySexSelection);
                if (activitySexSelection != null) {
                    activitySexSelectionGetValue = activitySexSelection.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                android.databinding.ObservableField<java.lang.String> activityNameText = null;
                if (activity != null) {
                    activityNameText = activity.nameText;
                }
                updateRegistration(3, activityNameText);
                if (activityNameText != null) {
                    activityNameTextGetValue = activityNameText.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                android.databinding.ObservableField<java.lang.String> activityAgeText = null;
                if (activity != null) {
                    activityAgeText = activity.ageText;
                }
                updateRegistration(4, activityAgeText);
                if (activityAgeText != null) {
                    activityAgeTextGetValue = activityAgeText.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                android.databinding.ObservableField<java.lang.String> activityWeightText = null;
                if (activity != null) {
                    activityWeightText = activity.weightText;
                }
                updateRegistration(5, activityWeightText);
                if (activityWeightText != null) {
                    activityWeightTextGetValue = activityWeightText.get();
                }
            }
        }
        // Both rows get the same listener object, so which row was clicked is known only from the
        // View passed to onClick.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.firstRow.setOnClickListener(activityOnClickListener);
            this.secondRow.setOnClickListener(activityOnClickListener);
        }
        // 0xc8 is a full rebind, a new activity, or a nameText change.
        if ((dirtyFlags & 0xc8L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(nameInput, activityNameTextGetValue);
        }
        // 0x80 is only set on a full rebind: attach the two-way listeners then
        if ((dirtyFlags & 0x80L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(nameInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameListener);
            android.databinding.adapters.RadioGroupBindingAdapter.setListeners(sexGroup, (android.widget.RadioGroup.OnCheckedChangeListener)null, sexListener);
            android.databinding.adapters.RadioGroupBindingAdapter.setListeners(neuterGroup, (android.widget.RadioGroup.OnCheckedChangeListener)null, neuterListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(typeText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, typeListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(ageInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, ageListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(weightInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, weightListener);
        }
        // When activity or sexSelection is null, the value passed is the default 0.
        if ((dirtyFlags & 0xc4L) != 0) {
            android.databinding.adapters.RadioGroupBindingAdapter.setCheckedButton(sexGroup, activitySexSelectionGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            android.databinding.adapters.RadioGroupBindingAdapter.setCheckedButton(neuterGroup, activityNeuterSelectionGetValue);
        }
        // With no activity, typeText is set to null.
        if ((dirtyFlags & 0xc2L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(typeText, activityTypeTextGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(ageInput, activityAgeTextGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(weightInput, activityWeightTextGetValue);
        }
    }
    // Forwards row clicks to the bound activity
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Set through setActivity, which executeBindings calls only with a non-null activity.
         */
        private com.fentavex.business.activity.AddPetActivity activity;
        /**
         * Returns null for a null argument so a caller can use the result directly to clear a
         * click listener.
         */
        public OnClickListenerImpl setActivity(com.fentavex.business.activity.AddPetActivity value) {
            this.activity = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings() calls setActivity only with a non-null activity and clears the rows
            // otherwise, so an attached instance always has an activity here.
            activity.onClick(arg0);
        }
    }
    static {
        // Only the five views without expressions need an id entry; their slot numbers follow on
        // from the eight expression-bound views and the root.
        sViewsWithIds = new android.util.SparseIntArray ();
        sViewsWithIds.put(R.id.avatar, 9);
        sViewsWithIds.put(R.id.male_button, 10);
        sViewsWithIds.put(R.id.female_button, 11);
        sViewsWithIds.put(R.id.yes_button, 12);
        sViewsWithIds.put(R.id.no_button, 13);
    }
    /**
     * The root view must carry the tag "layout/activity_add_pet_0"; any other tag, including null,
     * throws before any binding is built.
     */
    public static ActivityAddPetBinding bind (View view, android.binding.BindingComponent component) {
        if (!"layout/activity_add_pet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddPetBinding(component, view);
    }
}
