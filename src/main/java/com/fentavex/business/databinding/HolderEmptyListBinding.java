package com.fentavex.business.databinding;

import android.binding.d_2;
import android.binding.p;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Binds visible to the empty-list frame: the frame is shown when the value is true and gone
 * otherwise.
 */
public class HolderEmptyListBinding extends p  {

    private static final p.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final FrameLayout emptyLayout;
    // variables
    private Boolean visible;

    /**
     * -1 sets every bit, so the first refresh applies the visibility.
     */
    private long mDirtyFlags = -1L;

    public HolderEmptyListBinding(d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = a(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.emptyLayout = (FrameLayout) bindings[0];
        this.emptyLayout.setTag(null);
        a(root);
        markDirty();
    }

    @Override
    public boolean d() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void c() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean visible = this.visible;
        int viewVisibility = 0;

        // Mask 0x3 joins bit 0x1 from setVisible and bit 0x2 from markDirty, so either one
        // reapplies the visibility.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean visibleValue = android.a.f.a(visible);

            if ((dirtyFlags & 0x3L) != 0) {
                if (visibleValue) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }

            // read visible ? View.VISIBLE : View.GONE
            if (!visibleValue) {
                // 8 is View.GONE. viewVisibility stays 0, View.VISIBLE, when visibleValue is true.
                viewVisibility = 8;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.emptyLayout.setVisibility(viewVisibility);
        }
    }

    public static HolderEmptyListBinding bind(View view, d_2 bindingComponent) {
        if (!"layout/holder_empty_list_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new HolderEmptyListBinding(bindingComponent, view);
    }
    public void setVisible(Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            // The flag is set under the same lock c() uses, so a change made during a refresh is
            // not lost.
            mDirtyFlags |= 0x1L;
        }
        a(23);
        super.f();
    }

    @Override
    protected boolean a(int mLocalFieldId, Object object, int fieldId) {
        return false;
    }

    public void markDirty() {
        synchronized (this) {
            // Bit 0x2 falls in mask 0x3, so the current visible value is reapplied.
            mDirtyFlags = 2;
        }
        f();
    }
}
