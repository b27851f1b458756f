/*
 * Binds an ExpenseRecord to a row of item, time and cost texts, coloring all three by the record's
 * type. setExpenseRecord stores the record, sets bit 0 and requests a rebind, and invalidateAll
 * sets bit 1. executeBindings takes and clears the flags, then, if either bit is set, reads the
 * record once, reformats its time through TimeUtil and picks the colors. It then sets each view's
 * color and then its text.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentavex.business.R;
import com.fentavex.business.bean.ExpenseRecord;
import com.fentavex.business.util.TimeUtil;

public class ExpenseRecordItemBinding extends ViewDataBinding {

    private static final IncludedLayouts includes;
    private static final SparseIntArray sViewsWithIds;

    public final TextView itemText;

    public final TextView timeText;
    private final LinearLayout container;
    public final TextView costText;

    private ExpenseRecord expenseRecord;
    private long mDirtyFlags = -1L;

    static {
        includes = null;
        // No view is located by id; all four are found through their binding tags.
        sViewsWithIds = null;
    }

    public ExpenseRecordItemBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root, slot 1 the time, slot 2 the item and slot 3 the cost.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, sViewsWithIds);
        this.itemText = (TextView) bindings[2];
        this.itemText.setTag((Object) null);
        this.timeText = (TextView) bindings[1];
        this.timeText.setTag((Object) null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag((Object) null);
        this.costText = (TextView) bindings[3];
        this.costText.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ExpenseRecordItemBinding bind(View view, BindingComponent bindingComponent) {
        if (!"layout/item_expense_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ExpenseRecordItemBinding(bindingComponent, view);
        }
    }

    public void setExpenseRecord(ExpenseRecord expenseRecord) {
        this.expenseRecord = expenseRecord;
        // Locked so that a concurrent executeBindings cannot zero the flags between the read and
        // the write of this OR.
        synchronized (this) {
            this.mDirtyFlags = mDirtyFlags | 1L;
        }

        // Notifies property listeners, then schedules executeBindings.
        this.notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        int type = 0;
        int itemColor = 0;
        int timeColor = 0;
        int costColor = 0;
        long dirtyFlags = 0L;
        boolean useSecondaryColor = false;
        String timeString = null;
        String costString = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Read into a local once, so every value below comes from the same record even if the
        // setter runs mid-pass.
        ExpenseRecord record = this.expenseRecord;
        String item = null;
        String time = null;
        float cost = 0.0F;
        if ((dirtyFlags & 3L) != 0L) {
            // A null record leaves item and time null, type 0 and cost 0, so the row shows the
            // cost "0.0" in primary colors.
            if (record != null) {
                item = record.getItem();
                time = record.getTime();
                type = record.getType();
                cost = record.getCost();
            }

            // The raw time goes to TimeUtil.reformat with two pattern strings read from resources;
            // a null time is passed as it is.
            timeString = TimeUtil.reformat(time, this.timeText.getResources().getString(R.string.video_time_from_pattern), this.timeText.getResources().getString(R.string.video_time_to_pattern));
            // records of type 1 are shown in the secondary text color
            useSecondaryColor = type == 1;
            // String.valueOf on a float: 12.5 gives "12.5" and 3 gives "3.0".
            costString = String.valueOf(cost);
            if ((dirtyFlags & 3L) != 0L) {
                if (useSecondaryColor) {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 4L;
                    dirtyFlags |= 16L;
                    dirtyFlags |= 64L;
                }
            }

            // Each color is resolved against the view it will be applied to; type 1 picks
            // textSecondary for all three views, and any other type picks textPrimary.
            itemColor = useSecondaryColor ? this.getColorFromResource(this.itemText, R.color.textSecondary) : this.getColorFromResource(this.itemText, R.color.textPrimary);
            timeColor = useSecondaryColor ? this.getColorFromResource(this.timeText, R.color.textSecondary) : this.getColorFromResource(this.timeText, R.color.textPrimary);
            costColor = useSecondaryColor ? this.getColorFromResource(this.costText, R.color.textSecondary) : this.getColorFromResource(this.costText, R.color.textPrimary);
        }

        // Nothing is written unless bit 0 or bit 1 was pending, and then all three views are
        // updated together.
        if ((dirtyFlags & 3L) != 0L) {
            this.itemText.setTextColor(itemColor);
            TextViewBindingAdapter.setText(this.itemText, item);
            this.timeText.setTextColor(timeColor);
            TextViewBindingAdapter.setText(this.timeText, timeString);
            this.costText.setTextColor(costColor);
            TextViewBindingAdapter.setText(this.costText, costString);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is within the mask 3, so the next pass rereads the record even without a
            // setter call.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }
}
