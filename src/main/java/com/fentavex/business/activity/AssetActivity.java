/*
 * Shows the account's balance figures and links to the withdraw, settlement and withdraw-record
 * screens. onCreate reads the saved user id and token, builds a Retrofit client and calls
 * fetchAssetInfo, whose parsed "toAccountVO" object reaches resultHandler and fills the coupon and
 * withdraw views with "money" and "freezeMoney". Every onResume, including the first one after
 * onCreate, also runs refreshAll, which loads voucher money and withdrawable money through RxJava
 * into the same two views, so whichever response lands last sets the text. A receiver registered
 * in onCreate and unregistered in onDestroy reloads the withdrawable amount whenever a
 * withdraw-succeeded broadcast arrives.
 */
package com.fentavex.business.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import okhttp3.ResponseBody;

import com.fentavex.business.R;
import com.fentavex.business.api.UserService;
import com.fentavex.business.broadcast.Broadcasts;
import com.fentavex.business.callback.NetWorkInterface;
import com.fentavex.business.databinding.ActivityAssetBinding;
import com.fentavex.business.network.Backend;
import com.fentavex.business.session.AccountManager;
import com.fentavex.business.session.LifecycleEvents;
import com.fentavex.business.util.ServiceFactory;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AssetActivity extends ToolbarActivity implements View.OnClickListener{

    private ActivityAssetBinding binding3;
    private BroadcastReceiver refreshReceiver;
    private UserService userService;

    private Retrofit retrofit;
    private SharedPreferences prefs;
    private String userId;
    private String token;
    private NetWorkInterface networkApi;

    /**
     * Sends the stored id and token with ziChanXinXi and hands the parsed result to resultHandler.
     * A non-2xx response, a network failure, or a body that fails to read or parse posts nothing,
     * so the views keep their previous text and no toast is shown.
     */
    private void fetchAssetInfo(){
        networkApi.ziChanXinXi(userId,token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                if(response.isSuccessful()){
                    String decode = null;
                    try {
                        // string() consumes the whole body, so it can only be read once per
                        // response.
                        decode = response.body().string();
                        Log.i("sssssss", "onResponse: string   "+decode);
                        JSONObject result_json = new JSONObject(decode);
                        // optJSONObject gives null when "toAccountVO" is absent or not an object,
                        // and the handler turns that null into the failure toast.
                        JSONObject jsonObject = result_json.optJSONObject("toAccountVO");
                        // The message is sent even when jsonObject is null, because the handler
                        // needs that null to show the failure toast.
                        Message message = new Message();
                        message.obj = jsonObject;
                        resultHandler.sendMessage(message);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * Created without a Looper argument, so it binds to the looper of the thread that constructs
     * the activity and handleMessage runs there, where the views may be updated.
     */
    private Handler resultHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            JSONObject jsonObject = ((JSONObject) msg.obj);
            try {
                if(jsonObject != null){
                    Log.i("ssssssssss", "handleMessage: jsonObject  "+jsonObject);
                    // getString throws if a key is missing. For example, when "money" exists but
                    // "freezeMoney" does not, the exception is thrown before either setText call,
                    // so neither view changes.
                    String money = jsonObject.getString("money");

                    String freezeMoney = jsonObject.getString("freezeMoney");

                    binding3.coupon.setText(money);
                    binding3.withdraw.setText(freezeMoney);
                }else{
                    Toast.makeText(getSelf(),"获取数据失败",Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding3 = (ActivityAssetBinding) inflateContent(R.layout.activity_asset);

        // These are read only once, here. A token saved after the activity is created is not seen
        // by fetchAssetInfo, and a missing entry becomes an empty string.
        prefs = getSharedPreferences("userInfo",MODE_PRIVATE);
        userId = prefs.getString("id","");
        token = prefs.getString("token","");

        // No converter factory is added, so NetWorkInterface calls return raw ResponseBody values
        // that fetchAssetInfo parses by hand.
        retrofit = new Retrofit.Builder().baseUrl(Backend.url("https://app2.vendor.example/web/")).build();
        networkApi = retrofit.create(NetWorkInterface.class);

        // Logs only whether a token is present, not its value.
        Log.i("6666666", "onCreate: token  "+(token.isEmpty() ? "empty" : "set"));
        setTitle("资产信息");
        userService = ServiceFactory.create(UserService.class);
        // On every withdraw-succeeded broadcast, this reloads only the withdrawable amount,
        // because refreshExtra has an empty body.
        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                loadCanWithdraw();
                refreshExtra();
            }
        };

        binding3.withdrawLayout.setOnClickListener(this);
        binding3.settlingLayout.setOnClickListener(this);
        binding3.withdrawRecord.setOnClickListener(this);

        // Must stay paired with unregisterReceiver in onDestroy, or the receiver outlives the
        // activity.
        registerReceiver(refreshReceiver, new IntentFilter(Broadcasts.Actions.withdrawSucceed));

        fetchAssetInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (refreshReceiver != null) {
            unregisterReceiver(refreshReceiver);
        }
    }

    /**
     * Loads voucher money through a newly created UserService, then reloads the withdrawable
     * amount. The error handler is empty, so a failed request leaves the coupon text as it was.
     */
    private void refreshAll() {
        Observable<String> balance = ServiceFactory.create(UserService.class)
                .voucherMoney(AccountManager.getUserId(), 1);
        // bindUntilEvent drops the result once the activity is destroyed. The request runs on the
        // io scheduler and the result is delivered on the main thread, where the view is set.
        balance.compose(this.<String>bindUntilEvent(LifecycleEvents.ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String money) {
                        binding3.coupon.setText(money);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
        loadCanWithdraw();
        refreshExtra();
    }

    /**
     * Uses the userService created in onCreate, so it must only run after onCreate; onResume and
     * the receiver both meet that condition. Errors are ignored.
     */
    private void loadCanWithdraw() {
        userService.canWithdrawMoney(AccountManager.getUserId(), 1)
                .compose(this.<String>bindUntilEvent(LifecycleEvents.ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String madirljk) {
                        binding3.withdraw.setText(madirljk);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    private void refreshExtra() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the balances are refetched each time.
        refreshAll();
    }

    @Override
    public void onClick(View v) {
        // Clicks on any view whose id is not listed fall through and do nothing.
        switch (v.getId()){
            case R.id.withdraw_layout:
                openActivity(WithdrawActivity.class);
                break;
            case R.id.jiesuanzhong:
                openActivity(SettlementMoneyActivity.class);
                break;
            case R.id.tixianjilu:
                openActivity(WithdrawMoneyActivity.class);
                break;
        }
    }
}
