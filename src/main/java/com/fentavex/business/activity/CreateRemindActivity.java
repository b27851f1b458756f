package com.fentavex.business.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.fentavex.business.R;
import com.fentavex.business.api.CRMService;
import com.fentavex.business.bean.Customer;
import com.fentavex.business.bean.Pet;
import com.fentavex.business.bean.ReqRet;
import com.fentavex.business.databinding.ActivityCreateRemindBinding;
import com.fentavex.business.session.AccountManager;
import com.fentavex.business.session.LifecycleEvents;
import com.fentavex.business.util.DateUtils;
import com.fentavex.business.util.PermissionUtils;
import com.fentavex.business.util.ServiceFactory;
import com.fentavex.business.widget.DateTimePickerDialog;

import java.util.TimeZone;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Form that saves a reminder for one pet on the server and, once the server accepts it, copies it
 * into the device calendar. It needs the "customer" and "pet" extras that start() puts.
 */
public class CreateRemindActivity extends ToolbarActivity {

    private ActivityCreateRemindBinding binding;

    private Pet pet;
    private Customer customer;

    /**
     * 向手机日历里增加一个事件
     *
     * @param time
     * @param content
     * @param description
     */
    private void insertCalendarEvent(long time, String content, String description) {
        // Every failure in here is caught and only printed, including a missing permission, a null
        // Uri or a non-numeric id. The server reminder already exists by then and is kept either
        // way.
        try {
            // Without the permission, this asks for it and returns without writing anything. The
            // event is not written after the user grants it.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                PermissionUtils.requestPermissions(this, 10, new String[]{Manifest.permission.WRITE_CALENDAR});
                return;
            }
            ContentResolver cr = getContentResolver();
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Events.DTSTART, time);
            // The event is one hour long: 1000 * 60 * 60 = 3,600,000 ms after the start.
            values.put(CalendarContract.Events.DTEND, time + 1000 * 60 * 60);
            values.put(CalendarContract.Events.TITLE, content);
            values.put(CalendarContract.Events.DESCRIPTION, description);
            // Always writes into the calendar with row id 1.
            values.put(CalendarContract.Events.CALENDAR_ID, 1);
            values.put(CalendarContract.Events.HAS_ALARM, true);
            // Start and end are epoch milliseconds. The device zone id is stored with them so the
            // provider can show local wall time.
            values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri newEvent = cr.insert(CalendarContract.Events.CONTENT_URI, values);
            // get the event ID that is the last element in the Uri
            long eventID = Long.parseLong(newEvent.getLastPathSegment());
            // Adding an event reminder
            ContentValues reminders = new ContentValues();
            reminders.put(CalendarContract.Reminders.EVENT_ID, eventID);
            reminders.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            // The alert fires 60 minutes before the start, or sooner when the start is less than
            // 60 minutes away, so the alert time has not passed when it is inserted.
            long minutesAhead = (time - System.currentTimeMillis()) / (60 * 1000);
            reminders.put(CalendarContract.Reminders.MINUTES, (int) Math.max(0, Math.min(60, minutesAhead)));
            cr.insert(CalendarContract.Reminders.CONTENT_URI, reminders);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onCreate reads both extras back with getSerializableExtra, so Customer and Pet must be
     * Serializable.
     */
    public static void start(Context context, Customer customer, Pet pet) {
        Intent intent = new Intent(context, CreateRemindActivity.class);
        intent.putExtra("customer", customer);
        intent.putExtra("pet", pet);
        context.startActivity(intent);
    }

    private void submitRemind() {

        // The permission is asked for up front so the calendar write after the server call does
        // not stop at a prompt. After granting, the user has to tap confirm again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            PermissionUtils.requestPermissions(this, 10, new String[]{Manifest.permission.WRITE_CALENDAR});
            return;
        }
        String title = binding.editText.getText().toString().trim();
        // The label is empty until the picker accepts a time. It then holds "yyyy-MM-dd HH:mm"
        // text, which is sent to the server exactly as shown.
        final String date = binding.dateLabelText.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            showToast("请输入提醒项目");
            binding.editText.requestFocus();
        } else if (TextUtils.isEmpty(date)) {
            showToast("请选择服务时间");
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                PermissionUtils.requestPermissions(this, 10, new String[]{Manifest.permission.WRITE_CALENDAR});
                return;
            }
            showLoading();
            ServiceFactory.create(CRMService.class)
                    .setRemind(pet.getId(), AccountManager.getUserId(), date, title)
                    .compose(this.bindUntilEvent(LifecycleEvents.ActivityEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<ReqRet.Result>() {
                        @Override
                        public void call(ReqRet.Result result) {
                            hideLoading();
                            if (result.getStatus() == 0) {
                                showToast("添加成功");
                                // The time is parsed back with the same pattern it was formatted
                                // with, so it has minute precision and no seconds.
                                long time = DateUtils.parse("yyyy-MM-dd HH:mm", date);
                                // The same text is used as both the event title and the event
                                // description.
                                String info = title + " 用户:" + customer.getName() + " 手机号:" + customer.getPhone() + " 宠物:" + pet.getNickName();
                                insertCalendarEvent(time, info, info);
                                finish();
                            } else {
                                showToast(result.getMsg());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                            hideLoading();
                            handleError(throwable, "添加失败");
                        }
                    });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityCreateRemindBinding) inflateContent(R.layout.activity_create_remind);
        setTitle("设置提醒");
        pet = (Pet) getIntent().getSerializableExtra("pet");
        customer = (Customer) getIntent().getSerializableExtra("customer");
        // pet must be present in the intent. Its nickname is read right away.
        binding.titleText.setText(pet.getNickName());
        binding.dateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DateTimePickerDialog.Builder(CreateRemindActivity.this)
                        .setListener(new DateTimePickerDialog.OnDateSelectedListener() {
                            @Override
                            public void onSelected(int year, int month, int day, int hour, int minute, long date) {
                                long diff = date - System.currentTimeMillis();
                                // 60 * 1000 * 15 = 900,000 ms, which is 15 minutes. An earlier
                                // pick is rejected and the label keeps its previous value.
                                if (diff < 60 * 1000 * 15) {
                                    showToast("可设置最少15分钟后的提醒");
                                } else {
                                    binding.dateLabelText.setText(DateUtils.format("yyyy-MM-dd HH:mm", date));
                                }
                            }
                        })
                        .show();
            }
        });
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRemind();
            }
        });
    }

}
