package com.fentavex.business.databinding;

import android.binding.d_2;
import android.binding.p;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentavex.business.R;

public class FooterCrmBinding extends p {
    private static final p.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView addText;
    public final TextView smsText;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public FooterCrmBinding(d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = a(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.addText = (TextView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.smsText = (TextView) bindings[2];
        a(root);
        markDirty();
    }

    static {
        sViewsWithIds.put(R.id.add, 1);
        sViewsWithIds.put(R.id.sms, 2);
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

    public static FooterCrmBinding bind(View view, d_2 bindingComponent) {
        if("layout/footer_crm_0".equals(view.getTag())) {
            return new FooterCrmBinding(bindingComponent, view);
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
