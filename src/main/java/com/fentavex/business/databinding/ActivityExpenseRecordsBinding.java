/*
 * Binds the expense-records layout, which embeds holder_empty_list as a nested binding inside its
 * frame layout. The parent has no variables of its own and passes the work to the nested binding.
 * executeBindings() runs the child's bindings, hasPendingBindings() also asks the child, and
 * invalidateAll() resets both. A change the child reports for field id 0 sets bit 0x1, which keeps
 * the parent pending until its next pass.
 */
package com.fentavex.business.databinding;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentavex.business.R;

public class ActivityExpenseRecordsBinding extends android.binding.ViewDataBinding {
    /**
     * There is room for 13 slots, matching the array size passed to mapBindings() below.
     */
    private static final android.binding.ViewDataBinding.IncludedLayouts sIncludes = new android.binding.ViewDataBinding.IncludedLayouts(13);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final HolderEmptyListBinding emptyList;
    public final View listDivider;
    public final LinearLayout listLayout;
    private final RelativeLayout rootLayout;
    private final FrameLayout frameLayout;
    public final TextView name;
    public final View nameDivider;
    public final RelativeLayout nameLayout;
    public final RecyclerView recordsList;
    public final SwipeRefreshLayout refresh;
    public final Button remindButton;
    public final TextView sum;
    public final LinearLayout sumLayout;
    private long dirtyFlags = -1;

    static {
        // The include sits in slot 1, the frame layout, and its binding lands in slot 2. That slot
        // has no id in sViewsWithIds, so the child is placed through this include entry.
        sIncludes.setIncludes(1, new String[]{"holder_empty_list"}, new int[]{2}, new int[]{R.layout.holder_empty_list});
        sViewsWithIds.put(R.id.name_layout, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.remind_button, 5);
        sViewsWithIds.put(R.id.name_divider, 6);
        sViewsWithIds.put(R.id.list_layout, 7);
        sViewsWithIds.put(R.id.list_divider, 8);
        sViewsWithIds.put(R.id.refresh, 9);
        sViewsWithIds.put(R.id.records_list, 10);
        sViewsWithIds.put(R.id.sum_layoaut, 11);
        sViewsWithIds.put(R.id.sum, 12);
    }

    public ActivityExpenseRecordsBinding(android.binding.BindingComponent bindingComponent, View root) {
        // Declares one observed local field, id 0, which onFieldChange() routes to the included
        // binding.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.emptyList = (HolderEmptyListBinding) bindings[2];
        // Links the child to this binding before the first pass runs.
        setContainedBinding(this.emptyList);
        this.listDivider = (View) bindings[8];
        this.listLayout = (LinearLayout) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.name = (TextView) bindings[4];
        this.nameDivider = (View) bindings[6];
        this.nameLayout = (RelativeLayout) bindings[3];
        this.recordsList = (RecyclerView) bindings[10];
        this.refresh = (SwipeRefreshLayout) bindings[9];
        this.remindButton = (Button) bindings[5];
        this.sum = (TextView) bindings[12];
        this.sumLayout = (LinearLayout) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityExpenseRecordsBinding bind(View view, android.binding.BindingComponent bindingComponent) {
        if ("layout/activity_expense_records_0".equals(view.getTag())) {
            return new ActivityExpenseRecordsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Field id 0 marks the child itself as changed: the parent sets 0x1 and returns true. Any
     * other id is ignored and returns false.
     */
    private boolean onChangeEmptyListHolder(HolderEmptyListBinding EmptyListHolder, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 0x1;
                }
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one and always holds the included empty-list binding.
                return onChangeEmptyListHolder((HolderEmptyListBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The child is bound on every pass, whatever the flags hold, because the parent has no
        // values of its own to check.
        executeBindingsOn(this.emptyList);
    }

    // pending as well while the included empty-list layout still has changes to bind
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.emptyList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Resets the included binding as well, so its hasPendingBindings() also reports pending until
     * it is bound.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x2;
        }
        // The child is invalidated before the parent requests its rebind, so the parent's next
        // pass finds the child pending.
        this.emptyList.invalidateAll();
        requestRebind();
    }
}
