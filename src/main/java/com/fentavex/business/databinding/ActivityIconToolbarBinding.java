/*
 * Sets up a toolbar header from one title string. Whether the title is empty decides the icon's
 * visibility and the title text's size, and the title is also passed to the icon's image loader.
 * setTitle() and invalidateAll() flag a change under the object's lock and request a rebind.
 * executeBindings() then clears the flags, reads the title once and applies all three results
 * together. The app bar, toolbar, divider and content frame are only handed out as fields.
 */
package com.fentavex.business.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentavex.business.R;
import com.fentavex.business.activity.IconToolbarActivity;
import com.fentavex.business.widget.CircleImageView;

public class ActivityIconToolbarBinding extends android.binding.ViewDataBinding {
    private static final android.binding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AppBarLayout appBarLayout;
    public final View divider;
    public final CircleImageView icon;
    public final FrameLayout contentLayout;
    private final RelativeLayout rootLayout;
    public final TextView titleText;
    public final Toolbar toolbar;
    /**
     * Null until setTitle() runs, so the first pass treats the title as empty.
     */
    private String title;
    private long dirtyFlags = -1;

    static {
        // R.id.layout maps to contentLayout at slot 3. Icon and titleText, at slots 1 and 2, are
        // not in the map and are the views executeBindings() sets.
        sViewsWithIds.put(R.id.layout, 3);
        sViewsWithIds.put(R.id.appbar_layout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }

    public ActivityIconToolbarBinding(android.binding.BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are seven slots: the root, the icon, the title text, then four views found by id.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.appBarLayout = (AppBarLayout) bindings[4];
        this.divider = (View) bindings[6];
        this.icon = (CircleImageView) bindings[1];
        this.icon.setTag(null);
        this.contentLayout = (FrameLayout) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.toolbar = (Toolbar) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityIconToolbarBinding bind(View view, android.binding.BindingComponent bindingComponent) {
        if ("layout/activity_icon_toolbar_0".equals(view.getTag())) {
            return new ActivityIconToolbarBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setTitle(String title) {
        // The title is assigned before the flag is set, so the pass requested here reads the new
        // value.
        this.title = title;
        synchronized(this) {
            this.dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int titleJavaLangStringNullBindingUtilsGONEViewVISIBLEIconGONEView = 0;
        float titleFloat = 0;
        String title = null;
        boolean titleEmpty = false;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The title is read once, so visibility, image and text size all follow the same value.
        title = this.title;
        if ((dirtyFlags & 0x3) != 0) {

            // Null and "" both count as empty here.
            titleEmpty = TextUtils.isEmpty(title);
            if ((dirtyFlags & 0x3) != 0) {
                if(titleEmpty) {
                    dirtyFlags |= 0x8;
                    dirtyFlags |= 0x20;
                } else {
                    dirtyFlags |= 0x4;
                    dirtyFlags |= 0x10;
                }
            }


            // without a value the icon is hidden and the title uses the plain text size
            titleJavaLangStringNullBindingUtilsGONEViewVISIBLEIconGONEView = titleEmpty? View.GONE : View.VISIBLE;
            // For example, an empty title uses R.dimen.title, while "Shop" shows the icon and uses
            // R.dimen.title_with_icon. getDimension() returns the size in pixels.
            titleFloat = titleEmpty? this.titleText.getResources().getDimension(R.dimen.title) : this.titleText.getResources().getDimension(R.dimen.title_with_icon);
        }
        if ((dirtyFlags & 0x3) != 0) {




            this.icon.setVisibility(titleJavaLangStringNullBindingUtilsGONEViewVISIBLEIconGONEView);

            // The loader receives the title itself, even when the title is empty and the icon has
            // just been hidden.
            IconToolbarActivity.loadImage(this.icon, title);
            android.databinding.adapters.TextViewBindingAdapter.setTextSize(this.titleText, titleFloat);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Bit 0x2 is handled like 0x1 by executeBindings(), so the whole title state is recomputed.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x2;
        }
        requestRebind();
    }
}
