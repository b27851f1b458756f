package com.fentavex.business.databinding;

import android.binding.d_2;
import android.binding.p;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.fentavex.business.R;
import com.fentavex.business.widget.SquareRelativeLayout;

/**
 * Holds only the logo and the square root layout. Nothing is bound, so a refresh only clears
 * flags.
 */
public class ItemAddButtonBinding extends p  {

    private static final p.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.logo, 1);
    }
    // views
    public final ImageView logoImage;
    private final SquareRelativeLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ItemAddButtonBinding(d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 2 slots: the root at 0 and the logo at 1.
        final Object[] bindings = a(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.logoImage = (ImageView) bindings[1];
        this.rootLayout = (SquareRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // The flags are read and reset under the same lock as markDirty.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ItemAddButtonBinding bind(View view, d_2 bindingComponent) {
        // A view without this layout's tag throws instead of being bound.
        if (!"layout/item_add_button_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ItemAddButtonBinding(bindingComponent, view);
    }

    @Override
    protected boolean a(int mLocalFieldId, Object object, int fieldId) {
        return false;
    }

    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        f();
    }
}
