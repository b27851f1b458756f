/*
 * Holds view references for a row whose root is a TableLayout, with two EditText fields,
 * priceInput and countInput, and a dateView text. It binds no variables, so executeBindings() only
 * clears the dirty flags. The constructor finds the views through mapBindings, clears the tag on
 * the root table only, and calls markAllDirty(), which sets bit 0x1 and requests a rebind.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;

import com.fentavex.business.R;

public class ItemRedEnvelopeModelBinding extends ViewDataBinding {

    public final EditText countInput;
    public final TextView dateView;
    private final TableLayout tableLayout;
    public final EditText priceInput;
    private long dirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.price, 1);
        viewsWithIds.put(R.id.count, 2);
        // price, count and date are registered by id in slots 1 to 3, so the constructor reads
        // them from the bindings array without clearing their tags.
        viewsWithIds.put(R.id.date, 3);
    }

    public ItemRedEnvelopeModelBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4,
                includes, viewsWithIds);
        this.countInput = (EditText) bindings[2];
        this.dateView = (TextView) bindings[3];
        this.tableLayout = (TableLayout) bindings[0];
        this.tableLayout.setTag(null);
        this.priceInput = (EditText) bindings[1];
        setRootTag(root);
        markAllDirty();
    }

    public static ItemRedEnvelopeModelBinding bind(View view, BindingComponent bindingComponent) {
        // A null tag fails this check too, since equals() on the literal returns false for null.
        if (!"layout/item_red_envelope_model_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRedEnvelopeModelBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing bound, a pass only clears the flags, so hasPendingBindings() returns false
        // after it.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void markAllDirty() {
        synchronized (this) {
            // 0x1 is the only bit this class uses; hasPendingBindings() stays true from here until
            // the next executeBindings() pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
