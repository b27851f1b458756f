package com.fentavex.business.databinding;

import android.binding.d_2;
import android.binding.p;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.fentavex.business.R;

/**
 * Holds the views of include_commodity. None takes a bound value, so a refresh only clears pending
 * flags.
 */
public class IncludeCommodityBinding extends p  {

    private static final p.b_2 sIncludes = null;
    /**
     * Slot 0 is the scroll view root, and the four ids take slots 1 to 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.price, 2);
        sViewsWithIds.put(R.id.stock, 3);
        sViewsWithIds.put(R.id.description, 4);
    }
    // views
    public final TextView descriptionText;
    public final TextView nameText;
    public final TextView priceText;
    public final NestedScrollView scrollView;
    public final TextView stockText;

    private long mDirtyFlags = -1L;

    public IncludeCommodityBinding(d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 slots: the root plus the four ids, matching indices 0 to 4 read below.
        final Object[] bindings = a(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.descriptionText = (TextView) bindings[4];
        this.nameText = (TextView) bindings[1];
        this.priceText = (TextView) bindings[2];
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.stockText = (TextView) bindings[3];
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
        // The flags are read and reset under the lock that markDirty also takes.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static IncludeCommodityBinding bind(View view, d_2 bindingComponent) {
        // Any other tag, or none, throws before a binding is built.
        if (!"layout/include_commodity_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new IncludeCommodityBinding(bindingComponent, view);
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
