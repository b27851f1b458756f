/*
 * Gives typed access to the cancel and ok texts and the year, month, day, hour and minute
 * WheelView columns of the dialog_date_picker layout. mapBindings walks the root into an
 * eight-slot array guided by the static id table, with the root at slot 0. The constructor casts
 * each slot to its field before calling markDirty. The single dirty flag is set by markDirty,
 * reset by executeBindings and read by hasPendingBindings, each under this object's lock.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentavex.business.R;
import com.fentavex.business.widget.wheel.WheelView;

public class DialogDatePickerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView cancelText;
    public final WheelView dayWheel;
    public final WheelView hourWheel;
    public final WheelView minuteWheel;
    public final WheelView monthWheel;
    public final TextView okText;
    public final WheelView yearWheel;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public DialogDatePickerBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots hold the root plus seven ids; the wheels take slots 3 to 7 in year, month,
        // day, hour, minute order.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.cancelText = (TextView) bindings[1];
        this.dayWheel = (WheelView) bindings[5];
        this.hourWheel = (WheelView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.minuteWheel = (WheelView) bindings[7];
        this.monthWheel = (WheelView) bindings[4];
        this.okText = (TextView) bindings[2];
        this.yearWheel = (WheelView) bindings[3];
        setRootTag(root);
        markDirty();
    }

    static {
        // The constructor's casts depend on these numbers: for example, R.id.day maps to 5, so
        // bindings[5] becomes dayWheel. Renumbering an entry means changing its cast too.
        sViewsWithIds.put(R.id.cancel, 1);
        sViewsWithIds.put(R.id.ok, 2);
        sViewsWithIds.put(R.id.year, 3);
        sViewsWithIds.put(R.id.month, 4);
        sViewsWithIds.put(R.id.day, 5);
        sViewsWithIds.put(R.id.hour, 6);
        sViewsWithIds.put(R.id.minute, 7);
    }

    public void markDirty() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until the first executeBindings, because the flag
            // starts at -1 and markDirty sets it to 1.
            return this.dirtyFlags != 0;
        }
    }

    public static DialogDatePickerBinding bind(View view, BindingComponent bindingComponent) {
        if("layout/dialog_date_picker_0".equals(view.getTag())) {
            return new DialogDatePickerBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            default:
                return false;
        }
    }
}
