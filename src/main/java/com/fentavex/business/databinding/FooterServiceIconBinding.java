package com.fentavex.business.databinding;

import android.binding.d_2;
import android.binding.p;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.fentavex.business.R;
import com.fentavex.business.widget.SquareRelativeLayout;

public class FooterServiceIconBinding extends p {
    private static final p.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView iconImage;
    private final SquareRelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    public FooterServiceIconBinding(d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = a(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.iconImage = (ImageView) bindings[1];
        this.rootLayout = (SquareRelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        a(root);
        markDirty();
    }

    static {
        sViewsWithIds.put(R.id.icon, 1);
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

    public static FooterServiceIconBinding bind(View view, d_2 bindingComponent) {
        if("layout/footer_service_icon_0".equals(view.getTag())) {
            return new FooterServiceIconBinding(bindingComponent, view);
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
