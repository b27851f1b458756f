/*
 * Fills the customer screen's text views and sets the nickname row's visibility from one Customer
 * object. setCustomer() and invalidateAll() set a bit in dirtyFlags under the object's lock and
 * request a rebind. executeBindings() later takes the flags and zeroes them under the same lock,
 * reads the customer's getters once and writes every bound view in one pass. Views that
 * executeBindings() never touches, such as tab, pager and the buttons, are only handed out as
 * public fields. The constructor ends with invalidateAll(), so the first pass covers every bound
 * view even before a customer is set.
 */
package com.fentavex.business.databinding;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentavex.business.R;
import com.fentavex.business.bean.Customer;
import com.fentavex.business.widget.CircleImageView;

/**
 * Binds a Customer into the customer layout. Bit 0x1 of dirtyFlags marks a new customer, and bit
 * 0x2 marks the full rebind requested by invalidateAll().
 */
public class ActivityCustomerBinding extends android.binding.ViewDataBinding {
    private static final android.binding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the bindings array. Slots 1 to 7 hold the views that
     * executeBindings() fills, so the array size of 16 must stay above the highest slot, 15.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView addImage;
    public final CircleImageView avatar;
    public final ImageView background;
    public final TextView petCount;
    public final TextView focusDate;
    public final TextView userState;
    private final FrameLayout rootLayout;
    private final LinearLayout nickNameLayout;
    private final TextView nickName;
    public final TextView name;
    public final ViewPager pager;
    public final TextView phone;
    public final LinearLayout phoneLayout;
    public final TextView discount;
    public final TextView setRemark;
    public final TabLayout tab;
    private Customer customer;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll() replaces this with 0x2.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.background, 8);
        sViewsWithIds.put(R.id.avatar, 9);
        sViewsWithIds.put(R.id.set_remark, 10);
        sViewsWithIds.put(R.id.set_discount, 11);
        sViewsWithIds.put(R.id.phone_layout, 12);
        sViewsWithIds.put(R.id.add_image, 13);
        sViewsWithIds.put(R.id.tab, 14);
        sViewsWithIds.put(R.id.pager, 15);
    }

    public ActivityCustomerBinding(android.binding.BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each cast below relies on its slot holding the view type the layout declares there. A
        // mismatched layout fails in this constructor with a ClassCastException, not later during
        // binding.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.addImage = (ImageView) bindings[13];
        this.avatar = (CircleImageView) bindings[9];
        this.background = (ImageView) bindings[8];
        this.petCount = (TextView) bindings[7];
        // Only the views in slots 0 to 7, which are absent from sViewsWithIds, get their tags
        // cleared. Views found through an id keep their tags.
        this.petCount.setTag(null);
        this.focusDate = (TextView) bindings[5];
        this.focusDate.setTag(null);
        this.userState = (TextView) bindings[6];
        this.userState.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nickNameLayout = (LinearLayout) bindings[2];
        this.nickNameLayout.setTag(null);
        this.nickName = (TextView) bindings[3];
        this.nickName.setTag(null);
        this.name = (TextView) bindings[1];
        this.name.setTag(null);
        this.pager = (ViewPager) bindings[15];
        this.phone = (TextView) bindings[4];
        this.phone.setTag(null);
        this.phoneLayout = (LinearLayout) bindings[12];
        this.discount = (TextView) bindings[11];
        this.setRemark = (TextView) bindings[10];
        this.tab = (TabLayout) bindings[14];
        setRootTag(root);
        // With no customer set yet, this first pass writes null text to the text views and shows
        // the pet count as "0".
        invalidateAll();
    }

    public static ActivityCustomerBinding bind(View view, android.binding.BindingComponent bindingComponent) {
        // A null or different tag fails the equals() test, so only a root carrying this layout's
        // tag is bound. Any other view throws, and the tag appears in the message.
        if ("layout/activity_customer_0".equals(view.getTag())) {
            return new ActivityCustomerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * The field is written outside the lock and only the flag inside it, so executeBindings() may
     * pick up a new customer before its flag lands. The late flag then causes one extra pass.
     */
    public void setCustomer(Customer customer) {
        this.customer = customer;
        synchronized(this) {
            this.dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers no observed fields, so there is never a field change to handle
        // and this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String customerFocusDate = null;
        String customerPhone = null;
        String customerPetCountCustomerUserState = null;
        String customerUserState = null;
        int customerPetCount = 0;
        int customerNickNameCustomerNameCustomerNickNameIsEmptyViewVISIBLEViewGONE = 0;
        String customerName = null;
        String customerNickName = null;
        boolean customerNickNameIsEmpty = false;
        // Taking the flags and zeroing them in one locked step means a setter that runs during the
        // pass sets a fresh bit. That change then gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The field is read once into a local, so every view in this pass comes from the same
        // customer even if setCustomer() replaces it midway.
        Customer customer = this.customer;
        // Bits 0x1 and 0x2 are treated alike: either a new customer or a full invalidation
        // recomputes every value.
        if ((dirtyFlags & 0x3) != 0) {

            // With a null customer the locals keep their defaults: null text, a count of 0 and a
            // null nickname, which hides the nickname row.
            if (customer != null) {
                customerFocusDate = customer.getFocusDate();
                customerPhone = customer.getPhone();
                customerPetCount = customer.getPetCount();
                customerUserState = customer.getUserState();
                customerName = customer.getName();
                customerNickName = customer.getNickName();
            }


            // The count is converted to a String so setText() receives text. For example, a pet
            // count of 3 is shown as "3".
            customerPetCountCustomerUserState = String.valueOf(customerPetCount);
            // TextUtils.isEmpty() treats null and "" alike, so either one hides the nickname row.
            customerNickNameIsEmpty = TextUtils.isEmpty(customerNickName);
            if ((dirtyFlags & 0x3) != 0) {
                if(customerNickNameIsEmpty) {
                    dirtyFlags |= 0x8;
                } else {
                    dirtyFlags |= 0x4;
                }
            }


            // the nickname row is hidden when the customer has no nickname
            customerNickNameCustomerNameCustomerNickNameIsEmptyViewVISIBLEViewGONE = customerNickNameIsEmpty? View.GONE : 0;
        }
        if ((dirtyFlags & 0x3) != 0) {




            android.databinding.adapters.TextViewBindingAdapter.setText(this.petCount, customerPetCountCustomerUserState);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.focusDate, customerFocusDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userState, customerUserState);
            this.nickNameLayout.setVisibility(customerNickNameCustomerNameCustomerNickNameIsEmptyViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickName, customerNickName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, customerName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phone, customerPhone);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from any setter or invalidateAll() call until executeBindings() takes
            // the flags and zeroes them.
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Assigns rather than ORs. Because executeBindings() treats 0x1 and 0x2 alike, a pending
     * customer change is still bound.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x2;
        }
        requestRebind();
    }
}
