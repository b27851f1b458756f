/*
 * Fills a category row from a Category and a selection Boolean: name and formatted count text come
 * from the category, and the selection chooses whether an enabled action layout or a disabled icon
 * is visible. executeBindings takes and clears the dirty bits under the lock, applies text when
 * mask 0x5 matches and visibility when mask 0x6 matches. markDirty() stores 4, which satisfies
 * both masks. The edit, delete and sort icons are only exposed for callers and are never written
 * here.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentavex.business.R;
import com.fentavex.business.bean.Category;

public class ItemCommodityCategoryBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the three action icons are found by id; slots 1 to 4 are mapped without entries here
     * and are the views that executeBindings fills or toggles.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.edit, 5);
        sViewsWithIds.put(R.id.delete, 6);
        sViewsWithIds.put(R.id.sort, 7);
    }
    // views
    public final LinearLayout enabledLayout;
    public final ImageView disabledIcon;
    public final TextView countText;
    public final ImageView deleteIcon;
    public final ImageView editIcon;
    private final RelativeLayout rootLayout;
    public final TextView nameText;
    public final ImageView sortIcon;
    // variables
    private Category category;
    /**
     * Read under mask 0x6 to choose between enabledLayout and disabledIcon.
     */
    private Boolean selected;

    /**
     * All bits set until the constructor's markDirty() stores 4.
     */
    private long mDirtyFlags = -1L;

    public ItemCommodityCategoryBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.enabledLayout = (LinearLayout) bindings[4];
        this.enabledLayout.setTag(null);
        this.disabledIcon = (ImageView) bindings[3];
        this.disabledIcon.setTag(null);
        this.countText = (TextView) bindings[2];
        this.countText.setTag(null);
        this.deleteIcon = (ImageView) bindings[6];
        this.editIcon = (ImageView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.sortIcon = (ImageView) bindings[7];
        setRootTag(root);
        // The first pass fills both text and visibility because 4 matches both masks.
        markDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String categoryName = null;
        Category category = this.category;
        int categoryCount = 0;
        Boolean selected = this.selected;
        String countTextString = null;
        // With a null category the name stays null and the count formats as 0.
        if ((dirtyFlags & 0x5L) != 0) {
            if (category != null) {
                // read category.name
                categoryName = category.getName();
                // read category.count
                categoryCount = category.getCount();
            }
            // Example: a category with count 7 gets the category_count pattern formatted with 7.
            countTextString = String.format(countText.getResources().getString(R.string.category_count), Integer.valueOf(categoryCount));
        }
        else {
            categoryName = null;
        }
        int enabledLayoutViewVisibility;
        int disabledIconViewVisibility;
        if ((dirtyFlags & 0x6L) != 0) {
            // A null selected unboxes to false: enabledLayout is hidden and disabledIcon is shown.
            boolean selectedValue = android.databinding.DynamicUtil.safeUnbox(selected);
            if ((dirtyFlags & 0x6L) != 0) {
                if (selectedValue) {
                    dirtyFlags |= 0x10L | 0x40L;
                }
                else {
                    dirtyFlags |= 0x8L | 0x20L;
                }
            }
            // read selected ? View.VISIBLE : View.GONE
            enabledLayoutViewVisibility = selectedValue ? 0 : 8;
            disabledIconViewVisibility = selectedValue ? 8 : 0;
        }
        else {
            disabledIconViewVisibility = 0;
            enabledLayoutViewVisibility = 0;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Both views are updated in the same pass so that they never show the same state.
            enabledLayout.setVisibility(enabledLayoutViewVisibility);
            disabledIcon.setVisibility(disabledIconViewVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Text is written only when mask 0x5 matched, which leaves visibility-only passes free
            // of string formatting.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countText, countTextString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, categoryName);
        }
    }

    public static ItemCommodityCategoryBinding bind(View view, BindingComponent bindingComponent) {
        if (!"layout/item_commodity_category_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ItemCommodityCategoryBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        return false;
    }

    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }
}
