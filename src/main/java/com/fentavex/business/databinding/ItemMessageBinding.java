/*
 * Binds one Letter onto a row that shows a user name and one text line: the title when it has
 * text, otherwise the content. setLetter() stores the letter, sets dirty bit 0x1 and calls
 * requestRebind(); markAllDirty(), called last by the constructor, replaces the flags with 0x2.
 * executeBindings() takes and clears the flags under the lock, rebuilds the strings only when 0x1
 * or 0x2 is set, and writes them to titleView and userNameView.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentavex.business.R;
import com.fentavex.business.bean.Letter;

public class ItemMessageBinding extends ViewDataBinding {

    private final LinearLayout rootLayout;
    public final TextView titleView;
    public final TextView userNameView;
    public final ImageButton typeImage;
    /**
     * Bit 0x1 marks a new letter and 0x2 a full refresh. 0x4 and 0x8 are set only on the local
     * copy in executeBindings() to record the title branch. Starts as -1 (every bit) until the
     * constructor's markAllDirty replaces it with 0x2.
     */
    private long dirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the type_image id to slot 3 of the bindings array; the constructor reads typeImage from
     * that slot and, unlike the other views, leaves its tag in place.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.type_image, 3);
    }

    public ItemMessageBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4,
                includes, viewsWithIds);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.userNameView = (TextView) bindings[1];
        this.userNameView.setTag(null);
        this.typeImage = (ImageButton) bindings[3];
        setRootTag(root);
        // Runs after every view field is assigned, because the rebind it requests reads titleView
        // and userNameView.
        markAllDirty();
    }

    public static ItemMessageBinding bind(View view, BindingComponent bindingComponent) {
        // A null tag also fails this check, since equals() on the literal returns false for null,
        // so any view not carrying this layout's tag throws.
        if (!"layout/item_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMessageBinding(bindingComponent, view);
    }

    private Letter letter;

    public void setLetter(Letter Letter) {
        this.letter = Letter;
        // Locked because executeBindings() reads and clears the same field under this lock; a
        // letter set during a pass leaves bit 0x1 for the next pass.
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String stringContentTitleOfLetterAndroidStringCont2 = null;
        java.lang.String letterTitle = null;
        java.lang.String letterUserName = null;
        java.lang.String letterContent = null;
        boolean contentTitleEmpty = false;

        Letter letter = this.letter;

        // Mask 0x3 accepts either the letter bit or the full-refresh bit; right after construction
        // the flags are 0x2, and 0x2 & 0x3 = 2, so the first pass binds.
        if ((dirtyFlags & 0x3L) != 0) {


            if (letter != null) {
                // read Letter.userName
                letterUserName = letter.getUserName();
                // read Letter.title
                letterTitle = letter.getTitle();
            }


            // read TextUtils.isEmpty(Letter.title)
            contentTitleEmpty = TextUtils.isEmpty(letterTitle);
            // With a null letter the title stays null and isEmpty(null) is true, so branch 0x8 is
            // taken, the content stays null as well, and both views get null text.
            if ((dirtyFlags & 0x3L) != 0) {
                if (contentTitleEmpty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        // the content is only read when the title is empty
        if ((dirtyFlags & 0x8L) != 0) {
            if (letter != null) {
                // read Letter.content
                letterContent = letter.getContent();
            }
        }
        // Example: title "" with content "Hi" shows "Hi"; title "Re: order" shows "Re: order", and
        // the content is never read.
        if ((dirtyFlags & 0x3L) != 0) {
            // read TextUtils.isEmpty(Letter.title) ? Letter.content : Letter.title
            stringContentTitleOfLetterAndroidStringCont2 = contentTitleEmpty ? letterContent : letterTitle;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, stringContentTitleOfLetterAndroidStringCont2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userNameView, letterUserName);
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
            // Assigning instead of OR-ing drops a pending 0x1 bit, which costs nothing because
            // every check in executeBindings() also accepts 0x2.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
