package com.fentavex.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fentavex.business.R;

/**
 * Binds maxCount into both the edit field and the label text.
 */
public class ActivityEditPromotionBinding extends android.a.p {
    private static final android.a.p.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button commit;
    public final EditText maxCountEdit;
    private final FrameLayout rootLayout;
    private final TextView maxCountLabel;
    private Integer maxCount;
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.commit, 3);
    }

    public ActivityEditPromotionBinding(android.a.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root, the label, the edit field, and the commit button. The button is
        // the only one looked up by id.
        Object[] bindings = a(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.commit = (Button) bindings[3];
        this.maxCountEdit = (EditText) bindings[2];
        this.maxCountEdit.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.maxCountLabel = (TextView) bindings[1];
        this.maxCountLabel.setTag(null);
        a(root);
        j();
    }

    public static ActivityEditPromotionBinding bind(View view, android.a.d_2 bindingComponent) {
        if ("layout/activity_edit_promotion_0".equals(view.getTag())) {
            return new ActivityEditPromotionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Bit 0x1 marks a new value; j() uses 0x2, and c() responds to either.
     */
    public void setMaxCount(Integer maxCount) {
        this.maxCount = maxCount;
        synchronized(this) {
            this.dirtyFlags |= 0x1;
        }
        a(15);
        super.f();
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void c() {
        long dirtyFlags = 0;
        Integer maxCount = null;
        int maxCountMaxCount = 0;
        String maxCountLabelAndroidStringPromotionMaxMaxCount = null;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read after the flags are cleared. A value set in between is bound now, and its flag
        // triggers one extra pass.
        maxCount = this.maxCount;
        if ((dirtyFlags & 0x3) != 0) {

            maxCountMaxCount = android.a.f.a(maxCount);
            // The label is formatted on every pass from the promotion_max string, using the
            // label's own resources, with maxCount as the only argument.
            maxCountLabelAndroidStringPromotionMaxMaxCount = String.format(this.maxCountLabel.getResources().getString(R.string.promotion_max), maxCount);
        }
        if ((dirtyFlags & 0x3) != 0) {

            android.a.a.e.a(this.maxCountEdit, maxCountMaxCount);
            android.a.a.e.a(this.maxCountLabel, maxCountLabelAndroidStringPromotionMaxMaxCount);
        }
    }

    @Override
    public boolean d() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    public void j() {
        synchronized(this) {
            this.dirtyFlags = 0x2;
        }
        f();
    }
}
