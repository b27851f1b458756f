/*
 * Logs a shopkeeper in with a phone number and an SMS code, then stores the returned account for
 * the rest of the app. The code button checks the number, starts a 60-second lockout and sends the
 * RSA-encrypted number to getMsg. The login button sends the number, the code and the push
 * registration id to login. A reply with status 0 is saved through AccountManager and handed to
 * the handler. The handler copies the shopkeeper fields into the "userInfo" preferences and
 * UserPrefs, binds the push alias, schedules the "shuaxing8" broadcast and moves on to
 * HomeActivity. onCreate builds netService and reads the registration id before initListeners
 * attaches the click handlers that use them.
 */
package com.fentavex.business.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.binding.BindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import okhttp3.ResponseBody;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.fentavex.business.App;
import com.fentavex.business.R;
import com.fentavex.business.bean.DenLu;
import com.fentavex.business.bean.GetMessage;
import com.fentavex.business.bean.UserRet;
import com.fentavex.business.callback.NetWorkInterface;
import com.fentavex.business.callback2.MarkerView;
import com.fentavex.business.databinding.ActivityRegisterBinding;
import com.fentavex.business.network.Backend;
import com.fentavex.business.presenter.AccountPresenter;
import com.fentavex.business.service.PushAliasService;
import com.fentavex.business.session.AccountManager;
import com.fentavex.business.util.CryptoUtils;
import com.fentavex.business.util.PhoneUtils;
import com.fentavex.business.util.RsaEncryptor;
import com.fentavex.business.util.UserPrefs;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RegisterActivity extends ToolbarActivity implements MarkerView {

    private ActivityRegisterBinding binding19;
    /**
     * Push registration id, read once in onCreate and sent as the third argument of every login
     * request.
     */
    private String registrationId;
    private TextView resultText;
    private String imei;
    private NetWorkInterface netService;
    /**
     * Last parsed login reply; on status 0 it is also handed to the handler as msg.obj.
     */
    private DenLu loginResult;
    private AccountPresenter registerHelper;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    /**
     * The fields from here to payPass are copies of the shopkeeper fields of the latest successful
     * login, filled by the handler just before they are written to preferences.
     */
    private int id;
    private String phone;
    private String address;
    private String headImg;
    private String token;
    private int shuttleLogId;
    private String petName;
    private String bank;
    private String idCardImg;
    private int idCardState;
    private String idCardImgB;
    private int bankCardState;
    private String businessImg;
    private int businessImgState;
    private String friendQr;
    private String idCard;
    private String payPass;
    /**
     * Receives the parsed login reply from the login callback. Only what == 0 is handled, and the
     * callback posts only when the reply status is 0. Built with the no-argument constructor, it
     * runs on the looper of the thread that constructed the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Everything below is written into the private "userInfo" file through this
                    // one editor and saved by the single commit further down.
                    prefs = getSharedPreferences("userInfo", MODE_PRIVATE);
                    prefsEditor = prefs.edit();
                    DenLu result = (DenLu) msg.obj;
                    //根据id 绑定极光id

                    id = result.getSh().getId();
                    phone = result.getSh().getPhone();
                    address = String.valueOf(result.getSh().getAddress());
                    headImg = result.getSh().getHeadImg();
                    Log.i("addHuiYuan", "handleMessage: headImg  " + headImg);
                    token = result.getSh().getToken();
                    shuttleLogId = result.getSh().getShuttleLogId();
                    petName = result.getSh().getPetName();
                    bank = String.valueOf(result.getSh().getBank());
                    idCardImg = result.getSh().getIdCardImg();
                    idCardImgB = result.getSh().getIdCardImgB();
                    businessImg = result.getSh().getBusinessImg();
                    bankCardState = result.getSh().getBankCardState();
                    idCardState = result.getSh().getIdCardState();
                    businessImgState = result.getSh().getBusinessImgState();
                    friendQr = result.getSh().getFriendQr();
                    idCard = String.valueOf(result.getSh().getIdCard());
                    payPass = String.valueOf(result.getSh().getPayPass());
                    // The push alias is the shop id as text; for example, id 42 gives alias "42",
                    // and the same text is stored under "id" below.
                    String alias = String.valueOf(id);
                    registerPushAlias(alias);
                    prefsEditor.putInt("shuttleLogId", shuttleLogId);
                    prefsEditor.putInt("idCardState", idCardState);
                    prefsEditor.putInt("bankCardState", bankCardState);
                    prefsEditor.putInt("businessImgState", businessImgState);
                    prefsEditor.putString("idCardImg", idCardImg);
                    prefsEditor.putString("idCardImgB", idCardImgB);
                    prefsEditor.putString("businessImg", businessImg);
                    prefsEditor.putString("id", alias);
                    // The screens going through ServiceFactory read the shop id from here.
                    UserPrefs.setKeeperId(id);
                    prefsEditor.putString("phone", phone);
                    prefsEditor.putString("address", address);
                    prefsEditor.putString("headImg", headImg);
                    prefsEditor.putString("token", token);
                    prefsEditor.putString("petName", petName);
                    prefsEditor.putString("bank", bank);
                    // The friend QR value is stored under the key "findQR", not under its field
                    // name, so readers must use that key.
                    prefsEditor.putString("findQR", friendQr);
                    prefsEditor.putString("idCard", idCard);
                    // Read by the account screen; a reply without a real name leaves the key unset.
                    prefsEditor.putString("realName", (String) result.getSh().getRealName());
                    prefsEditor.putString("payPass", payPass);
                    // commit() writes synchronously, so the values are saved before HomeActivity
                    // is opened below.
                    prefsEditor.commit();
                    // Waits 500 ms on a separate thread before sending the local "shuaxing8"
                    // broadcast, so the UI thread is not held; by then openActivity and finish
                    // below have normally already run.
                    new Thread()
                    {
                        @Override
                        public void run()
                        {
                            super.run();
                            try {
                                Thread.sleep(500);
                                Intent intent=new Intent("shuaxing8");
                                LocalBroadcastManager.getInstance(getSelf()).sendBroadcast(intent);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }.start();
                    hideLoading();


                    openActivity(HomeActivity.class);

                    finish();
                    break;
            }

        }
    };



    /**
     * Wires the three clickable parts of the screen. Both network buttons use netService, report
     * through toasts, and bracket each request with showLoading and hideLoading.
     */
    private void initListeners() {
        // The "jieguo" text is relabelled as a password-login link that opens LoginActivity.
        resultText=(TextView)findViewById(R.id.jieguo);
        resultText.setText("密码登录");
        resultText.setOnClickListener(v -> openActivity(LoginActivity.class));
        // One timer serves every code request: 60 000 ms counted in 1 000 ms steps, restarted by
        // start() on each valid click.
        SmsCountDownTimer timer = new SmsCountDownTimer(60 * 1000, 1000);
        binding19.captchaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();

                if (PhoneUtils.isValidPhone(binding19.nameEdit.getText().toString())) {

                    // The lockout starts before the request is sent, so it runs even when the
                    // request fails.
                    timer.start();

                    String s = binding19.nameEdit.getText().toString();

                    try {
                        // The phone number is encrypted as UTF-8 bytes with the embedded RSA
                        // public key, and CryptoUtils.encode turns the ciphertext into the text
                        // parameter for getMsg.
                        byte[] decrypt = RsaEncryptor.encryptByPublicKey(s.getBytes("UTF-8"),"MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDQQcK3a9xxHX0DAbqupGtkm4vWxHckzD0Trx7mjzuIOvfsHpcc13YlpFbstkbIULTWdBe/hyemcm7WFEPYBbD/yS6hSV4I5H6C/Rlhm50HBtx2lg0AIUr5Rw18j0rKo2u+6AibKnCObRtAR8ttpbN6ewLc0KeFpTuTLTxQk+YY7QIDAQAB");
                        netService.getMsg(CryptoUtils.encode(decrypt)).enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                hideLoading();
                            }

                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                                Log.i("55555555555555555555", "onResponse: 执行");
                                Log.i("5555555555555", "onResponse: mBinding.nameEdit.getText().toString()" + binding19.nameEdit.getText().toString());
                                // Only 2xx replies are parsed; whatever message the body's result
                                // carries is shown as a toast, while other HTTP codes just drop
                                // the spinner.
                                if (response.isSuccessful()) {
                                    String string = null;

                                    try {
                                        string = response.body().string();


                                        Gson gson = new Gson();      //String 变 bean类
                                        GetMessage getMessage = gson.fromJson(string, GetMessage.class);
                                        Log.i("5555555555555555", "onResponse: string       " + string);
                                        String msg = getMessage.getResult().getMsg();
                                        hideLoading();

                                        Log.i("55555555555555555", "onClick: b==true ");
                                        Toast.makeText(getSelf(), msg, Toast.LENGTH_LONG).show();

                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        hideLoading();
                                        Log.i("555555555555", "onClick: b==true ");

                                    }

                                } else {
                                    hideLoading();
                                }


                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else {
                    Toast.makeText(getSelf(), "请输入符合规范的手机号", Toast.LENGTH_LONG).show();
                    hideLoading();

                }
            }
        });


        //注册
        binding19.regButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //这里与服务器通信 获取到id和phone

                if (PhoneUtils.isValidPhone(binding19.nameEdit.getText().toString())) {
                    showLoading();
                    // Retrofit delivers these callbacks on the main thread, so the toasts and the
                    // handler post below can touch the UI directly.
                    netService.login(binding19.nameEdit.getText().toString(), binding19.captchaEdit.getText().toString(), registrationId).enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            hideLoading();
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (response.isSuccessful()) {


                                try {
                                    String string = response.body().string();

                                    // 响应中含有token等敏感信息，只记录长度
                                    Log.i("ssssssssssssssss", "onResponse: mSzImei    " + string.length());
                                    Log.i("ssssssssssssssss", "onResponse: mRegistrationID    " + registrationId);

                                    //String 变 bean类
                                    Gson gson = new Gson();
                                    // netService has no converter, so the raw body is parsed by
                                    // hand with Gson, first into DenLu for the status and the
                                    // handler.
                                    loginResult = gson.fromJson(string, DenLu.class);
                                    System.out.print(loginResult);
                                    int status = loginResult.getResult().getStatus();
                                    Log.i("login", "onResponse: status  " + status);
                                    // Status 0 means success; any other value shows the reply's
                                    // message and keeps the user on this screen.
                                    if (status == 0) {
                                        // The reply's shopkeeper is the saved user, as after the password login.
                                        new AccountManager().saveUser(gson.fromJson(string, UserRet.class).getShopkeeper());

                                        // msg.what carries the status, which is 0 here and matches
                                        // the handler's only case; msg.obj carries the DenLu
                                        // reply.
                                        Message msg = new Message();
                                        msg.what = status;
                                        msg.obj = loginResult;
                                        handler.sendMessage(msg);
                                        hideLoading();


                                    } else {
                                        Toast.makeText(getSelf(), loginResult.getResult().getMsg(), Toast.LENGTH_LONG).show();
                                        hideLoading();
                                    }


                                } catch (IOException e) {
                                    e.printStackTrace();
                                    hideLoading();
                                }
                            } else {
                                hideLoading();
                            }
                        }
                    });

                } else {
                    Toast.makeText(getSelf(), "请输入符合规范的手机号", Toast.LENGTH_LONG).show();

                }


            }
        });


    }



    /**
     * Locks the code button while counting down. onTick shows whole seconds left; for example, 45
     * 300 ms left gives 45300 / 1000 = 45 and the label "45s". onFinish makes the button clickable
     * again with a retry label.
     */
    private class SmsCountDownTimer extends CountDownTimer {
        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {

            binding19.captchaButton.setText("重新获取验证码");
            binding19.captchaButton.setClickable(true);

        }

        @Override
        public void onTick(long millisUntilFinished) {

            binding19.captchaButton.setClickable(false);
            binding19.captchaButton.setText(millisUntilFinished / 1000 + "s");

        }
    }

    /**
     * Binds the given alias to this device through PushAliasService; the handler calls it with the
     * shop id as text after a successful login.
     */
    public void registerPushAlias(String alias) {
        PushAliasService.setAlias(this,alias);
    }

    /**
     * Back does not simply close this screen; it hands over to App.finishAll.
     */
    @Override
    public void onBackPressed() {
        App.finishAll();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding19 = (ActivityRegisterBinding) BindingUtil.bindContent(this, R.layout.activity_register);

        //app注册后会生成一个registrationID
        registrationId = JPushInterface.getRegistrationID(getBaseContext());

        // Built without a converter factory, so every netService call yields a ResponseBody that
        // the listeners parse themselves; the base URL is whatever Backend.url returns for the
        // given address.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Backend.url("https://api2.shop.example/web/"))

                .build();
        netService = retrofit.create(NetWorkInterface.class);//这里采用的是Java的动态代理模式
        initListeners();
        //获取设备id
        try {
            // imei stays null when getDeviceId throws.
            imei = ((TelephonyManager)getSystemService(TELEPHONY_SERVICE)).getDeviceId();
        } catch (SecurityException e) {
            // Phone-state permission refused (the splash screen goes on without it) or Android 10+.
        }

        Log.i("ssssssssssssssssss", "onCreate: 设备id   " + registrationId);
        // The presenter receives this activity, which implements MarkerView, and the inherited
        // lifecycleSubject.
        registerHelper = new AccountPresenter(this, lifecycleSubject);
    }
}
