/*
 * Binds a PetState and a separate name string onto a pet card with name, breed, pet number,
 * weight, a birth-control label, a gender icon and a status strip colored by background.
 * setPetState() sets bit 0x1, setNameText() sets 0x2, and markAllDirty() sets 0x4 as the full
 * refresh. executeBindings() recomputes every pet-derived value under mask 0x5 and the name under
 * mask 0x6, then writes them. Pet fields are read through petState.getPet(), so a state without a
 * pet still binds, using default values.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentavex.business.R;
import com.fentavex.business.bean.Pet;
import com.fentavex.business.bean.PetState;
import com.fentavex.business.widget.CircleImageView;

public class ItemPagerPetBinding extends ViewDataBinding {

    public final TextView nameView;
    public final CircleImageView avatarView;
    public final TextView breedView;
    public final TextView birthControlView;
    public final ImageView genderIcon;
    public final TextView petNoView;
    private final FrameLayout rootLayout;
    private final View statusView;
    public final TextView weightView;
    private long dirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Only the avatar is registered by id, in slot 8, and it keeps its tag; executeBindings()
        // never writes to it.
        viewsWithIds.put(R.id.avatar, 8);
    }

    public ItemPagerPetBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9,
                includes, viewsWithIds);
        this.nameView = (TextView) bindings[6];
        this.nameView.setTag(null);
        this.avatarView = (CircleImageView) bindings[8];
        this.breedView = (TextView) bindings[4];
        this.breedView.setTag(null);
        this.birthControlView = (TextView) bindings[7];
        this.birthControlView.setTag(null);
        this.genderIcon = (ImageView) bindings[2];
        this.genderIcon.setTag(null);
        this.petNoView = (TextView) bindings[3];
        this.petNoView.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusView = (View) bindings[1];
        this.statusView.setTag(null);
        this.weightView = (TextView) bindings[5];
        this.weightView.setTag(null);
        setRootTag(root);
        markAllDirty();
    }

    public static ItemPagerPetBinding bind(View view, BindingComponent bindingComponent) {
        if (!"layout/item_pager_pet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPagerPetBinding(bindingComponent, view);
    }

    private PetState petState;

    public void setPetState(PetState PetState) {
        this.petState = PetState;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    private String nameText;

    public void setNameText(String nameText) {
        this.nameText = nameText;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean petStateStateEquals0 = false;
        java.lang.String stringFormatPetStateWeightAndroidS2 = null;
        java.lang.String petBreed = null;
        java.lang.String petPetNo = null;
        boolean petControlEquals1 = false;
        java.lang.String stringBirthControlTrueAndroidStri1 = null;
        boolean petSexEquals1 = false;
        int virtualViewVISIBLEAndjavalangIntege1 = 0;
        Drawable drawableGenderIconAndroidDrawableI0 = null;

        int petStateState = 0;
        int petControl = 0;
        int petSex = 0;
        float petWeight = 0;
        Pet petState_Pet = null;
        java.lang.String nameText = this.nameText;
        PetState petState = this.petState;

        // Mask 0x5 is the state bit plus the full-refresh bit; a setNameText() call alone leaves
        // flags 0x2, which skips this block and rewrites only nameView.
        if ((dirtyFlags & 0x5L) != 0) {


            if (petState != null) {
                // read petState.state
                petStateState = petState.getState();
                // read petState.pet
                petState_Pet = petState.getPet();
            }


            // read (petState.state) == (0)
            petStateStateEquals0 = (petStateState) == (0);
            // Only state 0 gives the lightGray strip, and any other value such as 1 or 3 gives a
            // transparent background; bits 0x10 and 0x8 record that branch on the local copy only,
            // like the 0x20 to 0x100 bits set below for sex and control.
            if ((dirtyFlags & 0x5L) != 0) {
                if (petStateStateEquals0) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // A null petState, or a state whose pet is null, leaves weight, control and sex at 0
            // and breed and number null. Example: setPetState(null) yields state 0, so the strip
            // turns lightGray, control 0 picks birth_control_true, sex 0 picks ic_pet_female, and
            // the breed and number views are cleared.
            if (petState_Pet != null) {
                // read petState.pet.weight
                petWeight = petState_Pet.getWeight();
                // read petState.pet.control
                petControl = petState_Pet.getControl();
                // read petState.pet.sex
                petSex = petState_Pet.getSex();
                // read petState.pet.breed
                petBreed = petState_Pet.getBreed();
                // read petState.pet.petNo
                petPetNo = petState_Pet.getPetNo();
            }


            // read petState.state == 0 ? R.color.lightGray : android.R.color.transparent
            virtualViewVISIBLEAndjavalangIntege1 = petStateStateEquals0 ? getColorFromResource(statusView, R.color.lightGray) : getColorFromResource(statusView, android.R.color.transparent);
            // format petState.pet.weight with R.string.pet_weight
            stringFormatPetStateWeightAndroidS2 = String.format(weightView.getResources().getString(R.string.pet_weight), petWeight);
            // read (petState.pet.control) == (1)
            petControlEquals1 = (petControl) == (1);
            // read (petState.pet.sex) == (1)
            petSexEquals1 = (petSex) == (1);
            // Only a control value of exactly 1 selects birth_control_false, and only a sex of
            // exactly 1 selects the male icon; any other value, such as 2 or -1, falls to
            // birth_control_true and the female icon.
            if ((dirtyFlags & 0x5L) != 0) {
                if (petControlEquals1) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (petSexEquals1) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // read petState.pet.control == 1 ? R.string.birth_control_false : R.string.birth_control_true
            stringBirthControlTrueAndroidStri1 = petControlEquals1 ? birthControlView.getResources().getString(R.string.birth_control_false) : birthControlView.getResources().getString(R.string.birth_control_true);
            // read petState.pet.sex == 1 ? R.drawable.ic_pet_male : R.drawable.ic_pet_female
            drawableGenderIconAndroidDrawableI0 = petSexEquals1 ? getDrawableFromResource(genderIcon, R.drawable.ic_pet_male) : getDrawableFromResource(genderIcon, R.drawable.ic_pet_female);
        }
        // nameText is written exactly as given, so a null name clears nameView; it is not taken
        // from the pet's own fields.
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, nameText);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.breedView, petBreed);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.birthControlView, stringBirthControlTrueAndroidStri1);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.genderIcon, drawableGenderIconAndroidDrawableI0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.petNoView, petPetNo);
            // convertColorToDrawable turns the color int resolved above into a drawable that
            // setBackground can take; a color value, not a resource id, was stored.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.statusView, android.databinding.adapters.Converters.convertColorToDrawable(virtualViewVISIBLEAndjavalangIntege1));
            // The weight text comes from String.format, which uses the default locale, so any
            // locale-sensitive conversion in the pet_weight pattern follows the device setting.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.weightView, stringFormatPetStateWeightAndroidS2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void markAllDirty() {
        synchronized (this) {
            // 0x4 is the full-refresh bit because 0x1 and 0x2 belong to the two setters; both
            // masks, 0x5 and 0x6, contain it.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
