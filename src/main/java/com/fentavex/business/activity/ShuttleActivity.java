/*
 * Shuttle settings screen with an on/off switch and a price field. The switch is two overlapping
 * views, onView and offView, and the shown half is the state. onCreate finds the views, sets
 * listeners, reads the user id and token from "userInfo", and then starts the price and state
 * requests, which may finish in either order. Tapping the switch asks the server to toggle, flips
 * the visible half locally on success and broadcasts "shuaxing10". Saving checks the typed price,
 * sends it, and closes the screen only on one exact success message. Each request runs on the io
 * scheduler and is observed on the main thread; errors are ignored.
 */
package com.fentavex.business.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fentavex.business.R;
import com.fentavex.business.api.UserService;
import com.fentavex.business.bean.SetShuttlePrice;
import com.fentavex.business.bean.Shuttle;
import com.fentavex.business.bean.ShuttlePriceEntity;
import com.fentavex.business.bean.User;
import com.fentavex.business.network.ApiImp;
import com.fentavex.business.session.AccountManager;
import com.fentavex.business.util.ServiceFactory;
import com.fentavex.business.util.ToastUtil;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 接送设置
 */
public class ShuttleActivity extends Activity implements View.OnClickListener {
    private FrameLayout onOffLayout;
    private LinearLayout backLayout;
    private TextView okView, shuttleTextView;
    private EditText priceEdit;
    private View onView, offView;
    /**
     * Overwritten by every request, so it refers only to the most recently started one.
     */
    protected Subscription subscription;
    private String userId, token;
    private SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shuttle);
        ButterKnife.bind(this);
        // The view fields must be set before setClickListeners registers listeners on them.
        onOnOff();
        setClickListeners();
        // userId and token must be read before getShuttlePrice sends userId.
        sharedPreferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        userId = sharedPreferences.getString("id", "");
        token = sharedPreferences.getString("token", "");
        getShuttlePrice();
        getShuttleState();
    }

    /**
     * Shows the server's state on the switch; shuttleLogId 1 is off. Errors leave both halves.
     */
    private void getShuttleState() {
        // The state request uses AccountManager's user id, not the id read from preferences.
        ServiceFactory.create(UserService.class).info(AccountManager.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<User>() {
                    @Override
                    public void call(User user) {
                        onView.setVisibility(user.getShuttleLogId() == 1 ? View.INVISIBLE : View.VISIBLE);
                        // Any value other than 1 shows onView; for example shuttleLogId 0 shows
                        // onView and hides offView.
                        offView.setVisibility(user.getShuttleLogId() == 1 ? View.VISIBLE : View.INVISIBLE);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    private void onOnOff() {
        onOffLayout = (FrameLayout) findViewById(R.id.onoroff);
        backLayout = (LinearLayout) findViewById(R.id.back);
        onView = findViewById(R.id.on);
        offView = findViewById(R.id.off);
        okView = (TextView) findViewById(R.id.shuttle_ok);
        priceEdit = (EditText) findViewById(R.id.shuttle_edit);
        shuttleTextView = (TextView) findViewById(R.id.textView2);
    }

    private void setClickListeners() {
        backLayout.setOnClickListener(this);
        onOffLayout.setOnClickListener(this);
        okView.setOnClickListener(this);
        shuttleTextView.setOnClickListener(this);
    }

    /**
     * 切换开关状态
     */
    private void shuttle() {
        // The response does not say which way the switch went; onNext flips the current visible
        // half instead.
        subscription = ApiImp.getInstance().onFooShuttle(userId, token)
                .subscribeOn(Schedulers.io())//请求在io线程执行
                .observeOn(AndroidSchedulers.mainThread())//观察者的结果放到主线程中处理
                .subscribe(new rx.Observer<Shuttle>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    public void onNext(Shuttle shuttle) {
                        // If offView is visible it flips to on, else if onView is visible it flips
                        // to off; if neither half is visible, nothing changes.
                        if (offView.getVisibility() == View.VISIBLE) {
                            offView.setVisibility(View.INVISIBLE);
                            onView.setVisibility(View.VISIBLE);
                        } else if (onView.getVisibility() == View.VISIBLE) {
                            onView.setVisibility(View.INVISIBLE);
                            offView.setVisibility(View.VISIBLE);
                        }
                        ToastUtil.show(ShuttleActivity.this, shuttle.getString());
                        // The shuttle tab reloads its switch on "shuaxing10".
                        LocalBroadcastManager.getInstance(ShuttleActivity.this).sendBroadcast(new Intent("shuaxing10"));

                    }
                });

    }

    /**
     * 保存价格
     */
    private void savePrice() {
        String editString = priceEdit.getText().toString();
        int price = 0;
        try {
            // Example: "12" parses to 12 and is sent as "12"; "0" gives the prompt, as do " 12"
            // and "3.5", which fail to parse and leave price at 0.
            price = Integer.parseInt(editString);
        } catch (NumberFormatException e) {
            // left at 0: not a whole number of yuan that fits an int
        }
        // Empty input, values below 1 and values that are no int get the same prompt. The typed
        // string is sent as it is, not the parsed number.
        if (TextUtils.isEmpty(editString)) {
            ToastUtil.show(this, "请输入正确价格");
        } else if (!(price >= 1)) {
            ToastUtil.show(this, "请输入正确价格");
        } else {
            // Sends the user id and the raw typed string.
            subscription = ApiImp.getInstance().setShutttlePrice(userId, editString)
                    .subscribeOn(Schedulers.io())//请求在io线程执行
                    .observeOn(AndroidSchedulers.mainThread())//观察者的结果放到主线程中处理
                    .subscribe(new rx.Observer<SetShuttlePrice>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        public void onNext(SetShuttlePrice setShuttlePrice) {
                            ToastUtil.show(ShuttleActivity.this, setShuttlePrice.getResultUserVN().getResult().getMsg());
                            // Only this exact message closes the screen; any other text is shown
                            // and the screen stays open.
                            if (setShuttlePrice.getResultUserVN().getResult().getMsg().equals("价格修改成功!")) {
                                finish();
                            }
                        }
                    });

        }
    }

    /**
     * 获取价格
     */
    private void getShuttlePrice() {
        subscription = ApiImp.getInstance().getShuttlePrice(userId)
                .subscribeOn(Schedulers.io())//请求在io线程执行
                .observeOn(AndroidSchedulers.mainThread())//观察者的结果放到主线程中处理
                .subscribe(new rx.Observer<ShuttlePriceEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    public void onNext(ShuttlePriceEntity currentPrix) {
                        // Fills the field with the server price; a reply that arrives after the
                        // user started typing replaces the typed text.
                        priceEdit.setText(currentPrix.getTransportPrice() + "");
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.onoroff:
                shuttle();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.shuttle_ok:
            // The OK view and textView2 both save the price.
            case R.id.textView2:
                savePrice();
                break;
        }
    }
}
