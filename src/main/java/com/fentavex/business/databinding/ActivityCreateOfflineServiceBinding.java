/*
 * Wraps the create-offline-service layout. It has two RelativeLayout rows, item and date, each
 * holding two texts, plus a price input with its label and a confirm button, all found by id
 * around the FrameLayout root. Nothing is bound to data: calling code sets and reads these widgets
 * itself, and a rebind only clears the flags.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentavex.business.R;

public class ActivityCreateOfflineServiceBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();

        // R.id.item goes to itemText and R.id.item_text to itemLabelText; the date pair follows
        // the other way round, with R.id.date to dateText and R.id.date_text to dateLabelText, so
        // match ids rather than field names.
        sViewsWithIds.put(R.id.item_layout, 1);

        sViewsWithIds.put(R.id.item, 2);

        sViewsWithIds.put(R.id.item_text, 3);

        sViewsWithIds.put(R.id.date_layout, 4);

        sViewsWithIds.put(R.id.date, 5);

        sViewsWithIds.put(R.id.date_text, 6);

        sViewsWithIds.put(R.id.price_tag, 7);

        sViewsWithIds.put(R.id.price, 8);

        sViewsWithIds.put(R.id.confirm, 9);

    }

    public final Button confirmButton;

    public final TextView dateText;

    public final RelativeLayout dateLayout;

    public final TextView dateLabelText;

    public final TextView itemText;

    public final RelativeLayout itemLayout;

    public final TextView itemLabelText;

    private final FrameLayout root;

    public final EditText priceEdit;

    public final TextView priceLabelText;

    private long mDirtyFlags = -1L;

    public ActivityCreateOfflineServiceBinding(BindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 0);

        // Ten slots: the root at index 0 and indices 1 to 9 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, sViewsWithIds);

        this.confirmButton = (Button) bindings[9];

        this.dateText = (TextView) bindings[5];

        this.dateLayout = (RelativeLayout) bindings[4];

        this.dateLabelText = (TextView) bindings[6];

        this.itemText = (TextView) bindings[2];

        this.itemLayout = (RelativeLayout) bindings[1];

        this.itemLabelText = (TextView) bindings[3];

        this.root = (FrameLayout) bindings[0];

        this.root.setTag(null);

        this.priceEdit = (EditText) bindings[8];

        this.priceLabelText = (TextView) bindings[7];

        // The constructor parameter root hides the field, so setRootTag gets the inflated View
        // passed in, not the stored FrameLayout.
        setRootTag(root);

        invalidateAll();

    }

    public static ActivityCreateOfflineServiceBinding bind(View view, BindingComponent component) {

        // A null tag also fails equals and throws, so a view that did not come from
        // activity_create_offline_service is rejected.
        if (!"layout/activity_create_offline_service_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        }

        return new ActivityCreateOfflineServiceBinding(component, view);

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

        // No observable is ever registered, so every notification is ignored.
        return false;

    }

    /**
     * 数据绑定
     */
    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;

        synchronized(this) {

            // The flags are cleared and nothing else is done, since no view value depends on data.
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

            // Replaces the bits with 0x1 so hasPendingBindings stays true until the requested pass
            // clears them.
            mDirtyFlags = 0x1L;

        }

        requestRebind();

    }

}
