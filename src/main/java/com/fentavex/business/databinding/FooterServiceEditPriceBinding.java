package com.fentavex.business.databinding;

import android.binding.d_2;
import android.binding.p;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.fentavex.business.R;

public class FooterServiceEditPriceBinding extends p {
    private static final p.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final FrameLayout rootLayout;
    public final Button addButton;
    private long dirtyFlags = -1L;

    public FooterServiceEditPriceBinding(d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = a(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.addButton = (Button) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        a(root);
        markDirty();
    }

    static {
        sViewsWithIds.put(R.id.add, 1);
    }

    public void markDirty() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        this.f();
    }

    @Override
    public boolean d() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    public static FooterServiceEditPriceBinding bind(View view, d_2 bindingComponent) {
        if("layout/footer_service_edit_price_0".equals(view.getTag())) {
            return new FooterServiceEditPriceBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    @Override
    protected void c() {
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            default:
                return false;
        }
    }
}
