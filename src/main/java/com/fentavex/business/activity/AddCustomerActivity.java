/*
 * Gathers a new member's four values one at a time and posts them to the CRM service. The static
 * draft array is the state the repeated instances share. onCreate stores the returned value in its
 * row, or clears all four rows, and then shows every row. addCustomer checks the name and phone
 * and sends the non-empty values, with the current user's id, as text/plain bodies. When the reply
 * has status 0, it clears the draft, broadcasts customerUpdate and closes.
 */
package com.fentavex.business.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.fentavex.business.R;
import com.fentavex.business.api.CRMService;
import com.fentavex.business.bean.ReqRet;
import com.fentavex.business.broadcast.Broadcasts;
import com.fentavex.business.databinding.ActivityAddCustomerBinding;
import com.fentavex.business.session.AccountManager;
import com.fentavex.business.session.LifecycleEvents;
import com.fentavex.business.util.ServiceFactory;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Form for a new member: name, pet name, phone and address, one row each. A row opens
 * ChangeUserInfoActivity with userInfoChange 5 to 8; that screen closes and starts this one
 * again with the text as "addDatas" and the row (1 to 4) as "addData". This screen closes when
 * it opens a row, so the values typed so far are kept in draft between the two instances.
 */
public class AddCustomerActivity extends ToolbarActivity {

    /**
     * Index i is the same row in LABELS, KEYS and draft: LABELS holds the label shown and KEYS the
     * request key sent.
     */
    private static final String[] LABELS = {"会员名", "爱宠名", "手机号", "地址"};
    private static final String[] KEYS = {"nickName", "petName", "phone", "address"};
    /**
     * Static, so the values outlive this instance finishing and a new one starting; it is shared
     * by every instance in the process.
     */
    private static final String[] draft = new String[4];

    private ActivityAddCustomerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("添加会员");
        binding = (ActivityAddCustomerBinding) inflateContent(R.layout.activity_add_customer);
        binding.setActivity(this);
        // 0 when the extra is absent, which clears the form; e.g. addData 2 with addDatas "Mimi"
        // sets draft[1], the pet name row.
        int row = getIntent().getIntExtra("addData", 0);
        if (row >= 1 && row <= 4) {
            draft[row - 1] = getIntent().getStringExtra("addDatas");
        } else {
            // Opened afresh rather than returning from an edit: start with an empty form.
            for (int i = 0; i < draft.length; i++) {
                draft[i] = null;
            }
        }
        TextView[] texts = {binding.addhuiyuan1, binding.addhuiyuan2, binding.addhuiyuan3, binding.addhuiyuan4};
        View[] lines = {binding.addHuiYuanLine1, binding.addHuiYuanLine2, binding.addHuiYuanLine3, binding.addHuiYuanLine4};
        for (int i = 0; i < texts.length; i++) {
            // A row without a value shows only its label; otherwise the label, a full-width colon
            // and the value, e.g. 爱宠名：Mimi.
            texts[i].setText(TextUtils.isEmpty(draft[i]) ? LABELS[i] : LABELS[i] + "：" + draft[i]);
            // Row i opens the edit screen as type i + 5, so rows 0 to 3 send 5 to 8, apart from
            // the 1 to 3 that AccountActivity uses.
            final int changeType = i + 5;
            lines[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AddCustomerActivity.this, ChangeUserInfoActivity.class);
                    intent.putExtra("userInfoChange", changeType);
                    startActivity(intent);
                    // The edit screen then starts a new instance instead of returning here, and
                    // draft carries the values across.
                    finish();
                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses the edit_service menu; only action_complete is handled here, and any other item
        // goes to the superclass.
        getMenuInflater().inflate(R.menu.edit_service, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_complete) {
            addCustomer();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void addCustomer() {
        // Only the member name is required; the pet name and address may stay empty.
        if (TextUtils.isEmpty(draft[0])) {
            showToast("请输入会员名");
            return;
        }
        // After trimming, the phone must be 1 followed by ten digits; e.g. " 13912345678 " passes
        // and "2391234567" fails.
        if (draft[2] == null || !draft[2].trim().matches("1\\d{10}")) {
            showToast("请输入正确的手机号");
            return;
        }
        Map<String, RequestBody> params = new HashMap<>();
        params.put("shopkpId", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(AccountManager.getUserId())));
        for (int i = 0; i < draft.length; i++) {
            // Empty rows are left out of the request, and the values that are sent are trimmed.
            if (!TextUtils.isEmpty(draft[i])) {
                params.put(KEYS[i], RequestBody.create(MediaType.parse("text/plain"), draft[i].trim()));
            }
        }
        showLoading();
        ServiceFactory.create(CRMService.class)
                .addCustomer(params)
                .compose(this.<ReqRet.Result>bindUntilEvent(LifecycleEvents.ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReqRet.Result>() {
                    @Override
                    public void call(ReqRet.Result result) {
                        hideLoading();
                        // The server's message is shown whatever the status, but only status 0
                        // counts as success.
                        showToast(result.getMsg());
                        if (result.getStatus() == 0) {
                            // The draft is cleared only on success, so a failed request keeps the
                            // typed values for another try.
                            for (int i = 0; i < draft.length; i++) {
                                draft[i] = null;
                            }
                            sendBroadcast(new Intent(Broadcasts.Actions.customerUpdate));
                            finish();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        hideLoading();
                        throwable.printStackTrace();
                        // On failure the draft is kept, and handleError gets a fallback message.
                        handleError(throwable, "添加失败，请稍后再试");
                    }
                });
    }
}
