/*
 * Wraps the create-message layout. It holds typed references to a title input, a content label, a
 * content input and a commit button, all found by id, plus the private FrameLayout root. No data
 * is bound, so executeBindings only clears the flags set by the constructor's invalidateAll.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fentavex.business.R;

public class ActivityCreateMessageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();

        // The two EditTexts sit at slots 1 and 3, the label between them at 2 and the button at 4,
        // matching the casts in the constructor.
        sViewsWithIds.put(R.id.title, 1);

        sViewsWithIds.put(R.id.content_tag, 2);

        sViewsWithIds.put(R.id.content, 3);

        sViewsWithIds.put(R.id.commit, 4);

    }

    public final Button commitButton;

    public final EditText contentEdit;

    public final TextView contentTagText;

    private final FrameLayout root;

    public final EditText titleEdit;

    private long mDirtyFlags = -1L;

    public ActivityCreateMessageBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at index 0 and four views mapped by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, sViewsWithIds);
        this.commitButton = (Button)bindings[4];
        this.contentEdit = (EditText)bindings[3];
        this.contentTagText = (TextView)bindings[2];
        this.root = (FrameLayout)bindings[0];
        this.root.setTag(null);
        this.titleEdit = (EditText)bindings[1];
        // The parameter root hides the field here, so setRootTag receives the View passed in.
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityCreateMessageBinding bind(View view, BindingComponent component) {
        // Throws on a null or different tag, so only an activity_create_message root is wrapped.
        if (!"layout/activity_create_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCreateMessageBinding(component, view);
    }

    /**
     * 字段变化回调
     *
     * @param localFieldId 本地字段id
     * @param object       字段
     * @param fieldId      字段id
     * @return 是否监听到变化
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }

    /**
     * 数据绑定
     */
    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;

        synchronized(this) {

            // Reading and resetting under the lock is the whole pass; hasPendingBindings turns
            // false afterwards.
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

    }

    /**
     * 判断是否还有未执行的绑定
     *
     * @return 是否有未执行的绑定
     */
    @Override
    public boolean hasPendingBindings() {

        synchronized(this) {

            if (mDirtyFlags != 0) {

                return true;

            }

        }

        return false;

    }

    /**
     * 刷新所有控件
     */
    @Override
    public void invalidateAll() {

        synchronized(this) {

            // Replaces any earlier bits with 0x1, which keeps hasPendingBindings true until the
            // scheduled pass runs.
            mDirtyFlags = 0x1L;

        }

        requestRebind();

    }

}
