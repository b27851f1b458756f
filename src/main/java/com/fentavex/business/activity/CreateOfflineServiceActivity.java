package com.fentavex.business.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.fentavex.business.R;
import com.fentavex.business.api.CRMService;
import com.fentavex.business.bean.ExpenseRecord;
import com.fentavex.business.bean.ReqRet;
import com.fentavex.business.bean.ServiceItem;
import com.fentavex.business.broadcast.Broadcasts;
import com.fentavex.business.databinding.ActivityCreateOfflineServiceBinding;
import com.fentavex.business.session.AccountManager;
import com.fentavex.business.session.LifecycleEvents;
import com.fentavex.business.util.DateUtils;
import com.fentavex.business.util.ServiceFactory;
import com.fentavex.business.widget.DateTimePickerDialog;

import java.text.DecimalFormat;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 线下消费: records a pet's offline service (item, day, amount), or edits such a record. Extras:
 * "userId" and "petId", and "record" when an existing record is edited.
 */
public class CreateOfflineServiceActivity extends ToolbarActivity {

    private static final int REQUEST_ITEM = 1;

    private ActivityCreateOfflineServiceBinding binding;
    private int userId;
    private int petId;
    /**
     * null when a new record is created.
     */
    private ExpenseRecord record;

    public static void start(Activity activity, int userId, int petId) {
        Intent intent = new Intent(activity, CreateOfflineServiceActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("petId", petId);
        activity.startActivity(intent);
    }

    public static void startWithRecord(Activity activity, int petId, ExpenseRecord record) {
        Intent intent = new Intent(activity, CreateOfflineServiceActivity.class);
        intent.putExtra("petId", petId);
        intent.putExtra("record", record);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityCreateOfflineServiceBinding) inflateContent(R.layout.activity_create_offline_service);
        userId = getIntent().getIntExtra("userId", 0);
        petId = getIntent().getIntExtra("petId", 0);
        record = (ExpenseRecord) getIntent().getSerializableExtra("record");

        if (record == null) {
            setTitle("添加线下消费");
            binding.dateText.setText(DateUtils.format("yyyy-MM-dd", System.currentTimeMillis()));
        } else {
            setTitle("修改线下消费");
            binding.itemText.setText(record.getItem());
            binding.dateText.setText(record.getTime());
            binding.priceEdit.setText(new DecimalFormat("#.##").format(record.getCost()));
        }

        binding.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceItemsActivity.startForResult(CreateOfflineServiceActivity.this, AccountManager.getUserId(), REQUEST_ITEM);
            }
        });
        binding.dateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DateTimePickerDialog.Builder(CreateOfflineServiceActivity.this)
                        .dateOnly()
                        .previousYears()
                        .setListener(new DateTimePickerDialog.OnDateSelectedListener() {
                            @Override
                            public void onSelected(int year, int month, int day, int hour, int minute, long millis) {
                                // A service is recorded after it took place.
                                if (millis > System.currentTimeMillis()) {
                                    showToast("不能选择以后的日期");
                                } else {
                                    binding.dateText.setText(DateUtils.format("yyyy-MM-dd", millis));
                                }
                            }
                        })
                        .show();
            }
        });
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ITEM && resultCode == RESULT_OK && data != null) {
            ServiceItem item = (ServiceItem) data.getSerializableExtra("item");
            if (item != null) {
                binding.itemText.setText(item.getName());
            }
        }
    }

    private void save() {
        String item = binding.itemText.getText().toString().trim();
        String time = binding.dateText.getText().toString().trim();
        String money = binding.priceEdit.getText().toString().trim();
        if (TextUtils.isEmpty(item)) {
            showToast("请选择服务项目");
            return;
        }
        if (TextUtils.isEmpty(time)) {
            showToast("请选择服务时间");
            return;
        }
        if (TextUtils.isEmpty(money)) {
            showToast("请输入消费金额");
            binding.priceEdit.requestFocus();
            return;
        }
        CRMService service = ServiceFactory.create(CRMService.class);
        Observable<ReqRet.Result> observable = record == null
                ? service.addRecord(userId, petId, AccountManager.getUserId(), item, time, money)
                : service.editRecord(record.getRecordId(), AccountManager.getUserId(), item, money, time);

        showLoading();
        observable.compose(this.<ReqRet.Result>bindUntilEvent(LifecycleEvents.ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReqRet.Result>() {
                    @Override
                    public void call(ReqRet.Result result) {
                        hideLoading();
                        showToast(result.getMsg());
                        if (result.getStatus() == 0) {
                            // ExpenseRecordsActivity reloads the records and the total.
                            sendBroadcast(new Intent(Broadcasts.Actions.petExpanseRefresh));
                            finish();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        hideLoading();
                        handleError(throwable, "保存失败，请稍后重试");
                    }
                });
    }
}
