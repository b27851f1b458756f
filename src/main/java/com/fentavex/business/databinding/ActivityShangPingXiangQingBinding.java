/*
 * Holds typed references to a product-detail screen inside a ScrollView. It covers an app bar with
 * toolbar and title, a name text, an image Banner, several description texts, and edit and delete
 * buttons. bind() checks the root's layout tag, and the constructor casts thirteen mapped slots
 * into fields and invalidates. The dirty-flag methods then share mDirtyFlags under the instance
 * lock without writing to any view.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fentavex.business.R;
import com.youth.banner.Banner;

public class ActivityShangPingXiangQingBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    public final AppBarLayout appBarLayout;
    public final Banner bannerView;
    public final Button deleteButton;
    public final TextView titleText;
    public final View dividerView;
    public final Button editButton;
    public final TextView spxq1Text;
    public final TextView spxq2Text;
    public final TextView spxqJiesaoText;
    public final TextView spxqNameText;
    public final TextView spxqXinghaoText;
    public final Toolbar toolbar;
    private long mDirtyFlags;
    private final ScrollView scrollView;

    static {
        // Here the app bar and toolbar come from R.id.appbar_layout2 and R.id.toolbar2, in slots 1
        // and 2.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.appbar_layout2, 1);
        viewIds.put(R.id.toolbar2, 2);
        viewIds.put(R.id.title_text, 3);
        viewIds.put(R.id.divider, 4);
        viewIds.put(R.id.spxq_name, 5);
        viewIds.put(R.id.spxq_banner, 6);
        viewIds.put(R.id.spxq_jiesao, 7);
        viewIds.put(R.id.spxq_xinghao, 8);
        // Slot order and id names cross here: R.id.spxq2 is slot 9 and becomes spxq2Text, while
        // R.id.spxq1 is slot 10 and becomes spxq1Text.
        viewIds.put(R.id.spxq2, 9);
        viewIds.put(R.id.spxq1, 10);
        // R.id.xiugai (slot 11) is assigned to editButton, and R.id.shanchu (slot 12) to
        // deleteButton.
        viewIds.put(R.id.xiugai, 11);
        viewIds.put(R.id.shanchu, 12);
    }

    public ActivityShangPingXiangQingBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 13 slots: the root ScrollView at 0 and ids 1 to 12.
        Object[] bindings = mapBindings(bindingComponent, root, 13, includes, viewIds);
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.dividerView = (View) bindings[4];
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.deleteButton = (Button) bindings[12];
        this.spxq1Text = (TextView) bindings[10];
        this.spxq2Text = (TextView) bindings[9];
        // The cast to Banner, from the com.youth.banner library, throws ClassCastException if the
        // view at R.id.spxq_banner is of any other class.
        this.bannerView = (Banner) bindings[6];
        this.spxqJiesaoText = (TextView) bindings[7];
        this.spxqNameText = (TextView) bindings[5];
        this.spxqXinghaoText = (TextView) bindings[8];
        this.titleText = (TextView) bindings[3];
        this.toolbar = (Toolbar) bindings[2];
        this.editButton = (Button) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 1 marks everything dirty until executeBindings clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z = true;
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                z = false;
            }
        }
        return z;
    }

    public static ActivityShangPingXiangQingBinding bind(View view, BindingComponent bindingComponent) {
        // Requires an exact match on this tag string; otherwise a RuntimeException names the tag
        // found.
        if ("layout/activity_shang_ping_xiang_qing_0".equals(view.getTag())) {
            return new ActivityShangPingXiangQingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            // The pass only clears the flags.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so change reports all return false.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
