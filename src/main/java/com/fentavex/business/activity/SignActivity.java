/*
 * Check-in screen. onCreate reads the user id from "userInfo" and sets up the views; setup sizes
 * the check-in area by screen height and loads the current check-in state. The sign button sends a
 * check-in and then reloads the state, so the count and the three circles always come from the
 * server. Each request runs on the io scheduler and is observed on the main thread; errors are
 * ignored.
 */
package com.fentavex.business.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentavex.business.R;
import com.fentavex.business.bean.DoSignEntity;
import com.fentavex.business.bean.SignEntity;
import com.fentavex.business.network.ApiImp;
import com.fentavex.business.util.ToastUtil;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignActivity extends Activity implements View.OnClickListener {
    LinearLayout headBack, lineSign, signOne, signTwo, signThree;
    Button signButton;
    private TextView titleView, signCountView;
    private SharedPreferences sharedPreferences;
    private String userId;
    /**
     * Replaced by each request, so it holds only the latest one.
     */
    protected Subscription subscription;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        sharedPreferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        // Must be read before initViews, because initViews ends by loading the state for this id.
        userId = sharedPreferences.getString("id", "");
        initViews();
        setClickListeners();
    }

    private void setClickListeners() {
        headBack.setOnClickListener(this);
        signButton.setOnClickListener(this);
    }

    private void initViews() {
        headBack = (LinearLayout) findViewById(R.id.head_back);
        lineSign = (LinearLayout) findViewById(R.id.line_sign);
        signOne = (LinearLayout) findViewById(R.id.sign_one);
        signTwo = (LinearLayout) findViewById(R.id.sign_two);
        signThree = (LinearLayout) findViewById(R.id.sign_three);
        titleView = (TextView) findViewById(R.id.head_titile);
        signCountView = (TextView) findViewById(R.id.sign_sumtv);
        signButton = (Button) findViewById(R.id.sign_btn);
        WindowManager wm = getWindowManager();
        // Width and height in pixels of the default display.
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        Log.e("1111111111111", width + "init: " + height);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lineSign.getLayoutParams();
        // Example: a height of 1280 px is under 1920, so the area gets 265dp, which is 530 px at
        // density 2.0; 1920 px or more gets 300dp.
        if (height < 1920) {
            params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 265, getResources().getDisplayMetrics());
        } else {
            params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, getResources().getDisplayMetrics());
        }
        lineSign.setLayoutParams(params);
        titleView.setText("签到");
        // The initial state load happens here, once, when the screen is created.
        loadSignState();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                finish();
                break;
            case R.id.sign_btn:
                doSign2();
                break;
        }
    }

    private void doSign2() {
        subscription = ApiImp.getInstance().doSign(userId)
                .subscribeOn(Schedulers.io())//请求在io线程执行
                .observeOn(AndroidSchedulers.mainThread())//观察者的结果放到主线程中处理
                .subscribe(new rx.Observer<DoSignEntity>() {



                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    public void onNext(DoSignEntity doSignEntity) {
                        // Shows the server message and reloads the state whatever it says, so a
                        // refused check-in still refreshes the circles.
                        ToastUtil.show(SignActivity.this, doSignEntity.getResultUserVN().getResult().getMsg());
                        loadSignState();
                    }
                });
    }



    private void loadSignState() {
        subscription = ApiImp.getInstance().getSign(userId)
                .subscribeOn(Schedulers.io())//请求在io线程执行
                .observeOn(AndroidSchedulers.mainThread())//观察者的结果放到主线程中处理
                .subscribe(new rx.Observer<SignEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    public void onNext(SignEntity signEntity) {
                        // 已签到次数
                        signCountView.setText("已签到" + signEntity.getShopkeeperSin().getSinTime() + "次");

                        // Each circle uses yuanquan when its state is 1 and huiyuanquan for any
                        // other value.
                        if (signEntity.getShopkeeperSin().getFirstState() == 1) {
                            signOne.setBackground(getResources().getDrawable(R.drawable.yuanquan));
                        } else {
                            signOne.setBackground(getResources().getDrawable(R.drawable.huiyuanquan));
                        }
                        if (signEntity.getShopkeeperSin().getSecState() == 1) {
                            signTwo.setBackground(getResources().getDrawable(R.drawable.yuanquan));
                        } else {
                            signTwo.setBackground(getResources().getDrawable(R.drawable.huiyuanquan));
                        }
                        if (signEntity.getShopkeeperSin().getThirdState() == 1) {
                            signThree.setBackground(getResources().getDrawable(R.drawable.yuanquan));
                        } else {
                            signThree.setBackground(getResources().getDrawable(R.drawable.huiyuanquan));
                        }

                    }
                });
    }
}
