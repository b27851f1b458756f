/*
 * Maps the eleven id-tagged views of fragment_home_video into public final fields under a private
 * LinearLayout root in slot 0. The views are an ImageView, four RelativeLayouts each followed in
 * slot order by a TextView, one LinearLayout and one more TextView. bind checks the root tag, and
 * the constructor maps, clears the root tag and calls invalidateAll. mDirtyFlags, guarded by this
 * object's monitor, is the only state the three flag methods share; nothing is ever written into
 * the views.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentavex.business.R;

public class FragmentHomeVideoBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids and field names do not always match. R.id.yestaday, R.id.thisMone and
     * R.id.lasterMonth_nubmer reach the fields yesterday, thisMonth and lasterMonthNumber only
     * through slots 5, 7 and 10.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bigImage, 1);
        sViewsWithIds.put(R.id.today, 2);
        sViewsWithIds.put(R.id.today_number, 3);
        sViewsWithIds.put(R.id.zhengfangxing, 4);
        sViewsWithIds.put(R.id.yestaday, 5);
        sViewsWithIds.put(R.id.yesterday_number, 6);
        sViewsWithIds.put(R.id.thisMone, 7);
        sViewsWithIds.put(R.id.thisMonth_number, 8);
        sViewsWithIds.put(R.id.lastYear, 9);
        sViewsWithIds.put(R.id.lasterMonth_nubmer, 10);
        sViewsWithIds.put(R.id.myDian, 11);
    }
    // views
    public final ImageView bigImage;
    public final RelativeLayout lastYear;
    public final TextView lasterMonthNumber;
    private final LinearLayout rootLayout;
    public final TextView myDian;
    public final RelativeLayout thisMonth;
    public final TextView thisMonthNumber;
    public final RelativeLayout today;
    public final TextView todayNumber;
    public final RelativeLayout yesterday;
    public final TextView yesterdayNumber;
    public final LinearLayout zhengfangxing;

    /**
     * The value -1 means every bit is set, so the binding is pending from creation.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeVideoBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 12 is the highest slot, 11, plus one. An id added at slot 12 would need 13 here.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.bigImage = (ImageView) bindings[1];
        // Each field reads the slot its id was given in the static block. Reordering these lines
        // does not change the result, but changing a slot number there without changing it here
        // hands a field the wrong view or a failing cast.
        this.lastYear = (RelativeLayout) bindings[9];
        this.lasterMonthNumber = (TextView) bindings[10];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.myDian = (TextView) bindings[11];
        this.thisMonth = (RelativeLayout) bindings[7];
        this.thisMonthNumber = (TextView) bindings[8];
        this.today = (RelativeLayout) bindings[2];
        this.todayNumber = (TextView) bindings[3];
        this.yesterday = (RelativeLayout) bindings[5];
        this.yesterdayNumber = (TextView) bindings[6];
        this.zhengfangxing = (LinearLayout) bindings[4];
        setRootTag(root);
        // Sets mDirtyFlags to 1 and requests a rebind as the last step, after every field is
        // assigned.
        invalidateAll();
    }

    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears mDirtyFlags in one locked step. Its only effect on this object is that
        // hasPendingBindings turns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true exactly when mDirtyFlags is nonzero; there is no contained binding to ask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any previous bits with 1, then calls requestRebind outside the lock.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

   
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field id is handled, so the method returns false for every input.
        switch (localFieldId) {
            default:
            return false;
        }
    }

    public static FragmentHomeVideoBinding bind(View view, BindingComponent bindingComponent) {
        // A null or different tag fails the equals test and throws a RuntimeException naming the
        // tag, so the constructor never runs on the wrong layout.
        if (!"layout/fragment_home_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeVideoBinding(bindingComponent, view);
    }
}
