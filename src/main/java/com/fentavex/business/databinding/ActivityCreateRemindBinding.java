/*
 * Wraps the create-remind layout. It holds a title text, an edit field, a date text with its label
 * and a confirm button, all found by id under a LinearLayout root. Nothing is bound to data. A
 * rebind only clears the flags, and calling code works with the public view fields directly.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentavex.business.R;

public class ActivityCreateRemindBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();

        // R.id.date is cast to dateText and R.id.date_text to dateLabelText; the slot numbers here
        // must match the casts in the constructor.
        sViewsWithIds.put(R.id.title, 1);

        sViewsWithIds.put(R.id.edit, 2);

        sViewsWithIds.put(R.id.date, 3);

        sViewsWithIds.put(R.id.date_text, 4);

        sViewsWithIds.put(R.id.confirm, 5);

    }

    public final Button confirmButton;

    public final TextView dateText;

    public final TextView dateLabelText;

    public final EditText editText;

    private final LinearLayout root;

    public final TextView titleText;

    private long mDirtyFlags = -1L;

    public ActivityCreateRemindBinding(BindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 0);

        // Six slots: the root at index 0 plus the five id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, sViewsWithIds);

        this.confirmButton = (Button) bindings[5];

        this.dateText = (TextView) bindings[3];

        this.dateLabelText = (TextView) bindings[4];

        this.editText = (EditText) bindings[2];

        this.root = (LinearLayout) bindings[0];

        this.root.setTag(null);

        this.titleText = (TextView) bindings[1];

        // The parameter root hides the field inside the constructor, so the View passed in is what
        // setRootTag receives.
        setRootTag(root);

        invalidateAll();

    }

    public static ActivityCreateRemindBinding bind(View view, BindingComponent component) {

        // Throws on a null or different tag, so only an activity_create_remind root is wrapped.
        if (!"layout/activity_create_remind_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        }

        return new ActivityCreateRemindBinding(component, view);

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

        return false;

    }

    /**
     * 数据绑定
     */
    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;

        synchronized(this) {

            // A pass only resets the flags, because no view content is derived from data.
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

    }

    /**
     * 判断是否还有未执行的绑定
     *
     * @return 是否有未执行的绑定
     */
    @Override
    public boolean hasPendingBindings() {

        synchronized(this) {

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

        synchronized(this) {

            // Replaces earlier bits with 0x1, keeping hasPendingBindings true until the requested
            // pass clears them.
            mDirtyFlags = 0x1L;

        }

        requestRebind();

    }

}
