/*
 * Binds one Letter onto a detail row of date, title and content text. setLetter() sets dirty bit
 * 0x1 and markAllDirty() sets the full-refresh bit 0x2. When either bit is set, executeBindings()
 * reads the letter once, formats its add time through DateUtils.formatDate with a pattern string
 * from resources, and writes all three text views together.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentavex.business.R;
import com.fentavex.business.bean.Letter;
import com.fentavex.business.util.DateUtils;

public class ItemMessageDetailBinding extends ViewDataBinding {

    private final LinearLayout rootLayout;
    private final TextView dateView;
    private final TextView titleView;
    private final TextView contentView;
    public final LinearLayout messageLayout;
    private long dirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Only message_layout is registered by id, in slot 4; it is exposed as messageLayout and
        // keeps its tag, while the views in slots 0 to 3 have their tags cleared.
        viewsWithIds.put(R.id.message_layout, 4);
    }

    public ItemMessageDetailBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5,
                includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateView = (TextView) bindings[1];
        this.dateView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.contentView = (TextView) bindings[3];
        this.contentView.setTag(null);
        this.messageLayout = (LinearLayout) bindings[4];
        setRootTag(root);
        markAllDirty();
    }

    public static ItemMessageDetailBinding bind(View view, BindingComponent bindingComponent) {
        // A null tag fails this check too, since equals() on the literal returns false for null.
        if (!"layout/item_message_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMessageDetailBinding(bindingComponent, view);
    }

    private Letter letter;

    public void setLetter(Letter Letter) {
        this.letter = Letter;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setLetter() call racing this pass
        // sets bit 0x1 again and requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String stringAddtimeOfLetterAndroidStringVideoTi0 = null;
        java.lang.String letterTitle = null;
        java.lang.String letterContent = null;
        long letterAddtime = 0;

        Letter letter = this.letter;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null letter the add time stays 0 and is still passed to formatDate, while
            // title and content stay null and clear their views.
            if (letter != null) {
                // read Letter.content
                letterContent = letter.getContent();
                // read Letter.title
                letterTitle = letter.getTitle();
                // read Letter.addtime
                letterAddtime = letter.getAddtime();
            }


            // format Letter.addtime with R.string.video_time_to_pattern
            stringAddtimeOfLetterAndroidStringVideoTi0 = DateUtils.formatDate(dateView.getResources().getString(R.string.video_time_to_pattern), letterAddtime);
        }
        // Computing and writing share the same 0x3 guard, so a pass with neither bit set touches
        // none of the views.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, stringAddtimeOfLetterAndroidStringVideoTi0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, letterTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, letterContent);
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
            // Resetting to 0x2 alone is enough: 0x2 & 0x3 is nonzero, so the next pass reformats
            // the date and rewrites every view.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
