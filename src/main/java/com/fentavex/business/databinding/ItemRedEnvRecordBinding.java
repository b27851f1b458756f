/*
 * Binds one RedEnvRecord onto a row of phone, time and money text. setRedEnvRecord() sets bit 0x1
 * and markAllDirty() sets the full-refresh bit 0x2. When either bit is set, executeBindings()
 * reads the record, formats the money with the voucher_money pattern and the add time through
 * DateUtils.formatDate, then writes the three texts.
 */
package com.fentavex.business.databinding;

import android.binding.BindingComponent;
import android.binding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentavex.business.R;
import com.fentavex.business.bean.RedEnvRecord;
import com.fentavex.business.util.DateUtils;
import com.fentavex.business.widget.CircleImageView;

public class ItemRedEnvRecordBinding extends ViewDataBinding {

    public final CircleImageView avatarView;
    private final LinearLayout rootLayout;
    private final TextView timeView;
    private final TextView moneyView;
    public final TextView phoneView;
    private long dirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The avatar is registered by id in slot 4 and keeps its tag; executeBindings() never sets
        // its image.
        viewsWithIds.put(R.id.avatar, 4);
    }

    public ItemRedEnvRecordBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5,
                includes, viewsWithIds);
        this.avatarView = (CircleImageView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeView = (TextView) bindings[2];
        this.timeView.setTag(null);
        this.moneyView = (TextView) bindings[3];
        this.moneyView.setTag(null);
        this.phoneView = (TextView) bindings[1];
        this.phoneView.setTag(null);
        setRootTag(root);
        markAllDirty();
    }

    public static ItemRedEnvRecordBinding bind(View view, BindingComponent bindingComponent) {
        // A null tag fails this check too, since equals() on the literal returns false for null.
        if (!"layout/item_red_env_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRedEnvRecordBinding(bindingComponent, view);
    }

    private RedEnvRecord redEnvRecord;

    public void setRedEnvRecord(RedEnvRecord RedEnvRecord) {
        this.redEnvRecord = RedEnvRecord;
        synchronized (this) {
            // Locking here pairs with the snapshot in executeBindings(); a record set during a
            // pass leaves 0x1 for the following pass.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(22);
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
        float redEnvRecordMoney = 0;
        long redEnvRecordAddTime = 0;
        RedEnvRecord redEnvRecord = this.redEnvRecord;
        java.lang.String stringPhoneOfRedEnvRecordAndr2 = null;
        java.lang.String stringFormatRedEnvRecordMoneyAndr0 = null;
        java.lang.String stringAddTimeOfRedEnvRecord = null;

        // Mask 0x3 accepts either bit; the first pass after construction has flags 0x2, so it runs
        // with a null record unless setRedEnvRecord() was called before it.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null record the money and add time stay 0 and are still formatted, while the
            // phone stays null and clears phoneView.
            if (redEnvRecord != null) {
                // read redEnvRecord.money
                redEnvRecordMoney = redEnvRecord.getMoney();
                // read redEnvRecord.addTime
                redEnvRecordAddTime = redEnvRecord.getAddTime();
                // read redEnvRecord.phone
                stringPhoneOfRedEnvRecordAndr2 = redEnvRecord.getPhone();
            }


            // format redEnvRecord.money with R.string.voucher_money
            stringFormatRedEnvRecordMoneyAndr0 = String.format(moneyView.getResources().getString(R.string.voucher_money), redEnvRecordMoney);
            // format redEnvRecord.addTime with R.string.purchase_time_from_pattern
            stringAddTimeOfRedEnvRecord = DateUtils.formatDate(timeView.getResources().getString(R.string.purchase_time_from_pattern), redEnvRecordAddTime);
        }
        // The phone goes through unformatted, while the money uses String.format with the default
        // locale, so any locale-sensitive conversion in voucher_money follows the device setting.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, stringAddTimeOfRedEnvRecord);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.moneyView, stringFormatRedEnvRecordMoneyAndr0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneView, stringPhoneOfRedEnvRecordAndr2);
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
            // 0x2 alone satisfies both 0x3 checks, so one pass reformats and rewrites all three
            // views.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
