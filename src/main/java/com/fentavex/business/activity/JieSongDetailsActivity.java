/*
 * Shows one order, loaded by the "orderId" extra, and lets the merchant accept or reject it within
 * two hours of the order's add time. The user id and token from the "userInfo" preferences go with
 * every request. Requests go through Retrofit as raw bodies parsed with Gson. loadOrder hands its
 * result to the handler as message 6, which fills the views and, for an order still open, starts a
 * one-second Timer. Its ticks run off the main thread and reach the views only through handler
 * messages 100 and 1. orderDetail and timer are shared across these paths.
 */
package com.fentavex.business.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.fentavex.business.R;
import com.fentavex.business.bean.JieSongDetails;
import com.fentavex.business.bean.Result0;
import com.fentavex.business.bean.Result3;
import com.fentavex.business.callback.NetWorkInterface;
import com.fentavex.business.databinding.ActivityJieSongDetailsBinding;
import com.fentavex.business.network.Backend;
import com.fentavex.business.util.ClickUtils;
import com.fentavex.business.util.FileTypes;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class JieSongDetailsActivity extends ToolbarActivity {
    private ActivityJieSongDetailsBinding binding;
    /**
     * Null until message 6 finds an open order. Case 1 cancels it without a check because only the
     * timer task sends message 1; the other cancel sites check for null.
     */
    private Timer timer;
    //网络请求的retrofit
    private Retrofit retrofit;
    //网络请求的接口
    private NetWorkInterface netWorkApi;
    //订单id
    private String orderId;
    //获取存储的用户信息
    private SharedPreferences preferences;
    //用户的id,请求网络的时候需要用
    private String userId;
    //用户的token,请求网络的时候需要用
    private String token;
    //接单详情接口返回的订单详情对象
    private JieSongDetails.QueryShuttleLogVOBean orderDetail;
    /**
     * 接单详情handler
     */
    private Handler handler = new Handler() {
        // Bound to the main thread because it is created during field initialisation. Message
        // codes: 3 is an accept result, 4 is a cancel result, 6 is order detail from loadOrder,
        // and 100 is the remaining milliseconds from the countdown. Code 1, sent once the time is
        // up, stops the countdown and marks the order expired.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Time is up: the ticks stop and both buttons are disabled, so no accept or
                    // reject can be sent afterwards.
                    timer.cancel();
                    binding.jiebujiesou.setText("该订单已失效");
                    binding.jsdetailsJujue.setEnabled(false);
                    binding.jsdetailsJieshou.setEnabled(false);
                    binding.jsdetailsDaojishi.setVisibility(View.GONE);
                    break;
                case 3:
                    //在这里根据state设置“拒绝接受接送”按钮的显示文本，以及是否隐藏带接受接送文本
                    Result3 result3 = (Result3) msg.obj;
                    result3.getResultUserVN().getResult().getMsg();
                    Toast.makeText(getSelf(), result3.getResultUserVN().getResult().getMsg(), Toast.LENGTH_LONG).show();
                    // Statuses 2, 3 and 4 each set a final text and hide the countdown. Statuses 3
                    // and 4 also disable rejection, and any other value leaves the views
                    // unchanged.
                    int state0 = result3.getResultUserVN().getResult().getStatus();
                    Log.i("ooooooooooooooooooooooo", "handleMessage: statr0    " + state0);
                    if (state0 == 2) {
                        binding.jiebujiesou.setText("您已接受此订单");
                        binding.jsdetailsDaojishi.setVisibility(View.GONE);
                    } else if (state0 == 3) {
                        binding.jiebujiesou.setText("您已取消该订单");
                        binding.jsdetailsJujue.setEnabled(false);
                        binding.jsdetailsDaojishi.setVisibility(View.GONE);
                    } else if (state0 == 4) {
                        binding.jiebujiesou.setText("该订单已失效");
                        binding.jsdetailsJujue.setEnabled(false);
                        binding.jsdetailsDaojishi.setVisibility(View.GONE);
                    }
                    break;
                case 4:
                    // Only the server message is shown; no view state changes here.
                    Result0 result0 = (Result0) msg.obj;
                    Toast.makeText(getSelf(), result0.getResultUserVN().getResult().getMsg(), Toast.LENGTH_LONG).show();
                    Log.i("9999999999999999", "handleMessage: result1   " + result0);
                    Log.i("99999999999999999", "handleMessage: state1     " + result0.getResultUserVN().getResult().getStatus());
                    break;
                case 6:
                    //在这里根据state设置“拒绝接受接送”按钮的显示文本，以及是否隐藏带接受接送文本
                    orderDetail = (JieSongDetails.QueryShuttleLogVOBean) msg.obj;

                    // A missing name shows the placeholder text instead of an empty field.
                    if (orderDetail.getNickName() != null) {
                        binding.jsdetailsUsername.setText(orderDetail.getNickName());
                    } else {
                        binding.jsdetailsUsername.setText("未填写");
                    }
                    if (orderDetail.getPetName() != null) {
                        binding.jsdetailsPetname.setText(orderDetail.getPetName());
                    } else {
                        binding.jsdetailsPetname.setText("未填写");
                    }

                    binding.jsdetailsJuli.setText("距离：" + String.valueOf(orderDetail.getDistance()) + "km");
                    String address = orderDetail.getAddress();
                    // The address may carry an "@ml" marker. With exactly two parts, the parts are
                    // joined without the marker, so "A@mlB" shows as AB. With no marker or several
                    // markers, the raw string is shown.
                    String[] split = address.split("@ml");
                    if (split.length == 2) {
                        binding.jsdetailsAddress.setText("地址：" + split[0] + split[1]);
                    } else {
                        binding.jsdetailsAddress.setText("地址：" + orderDetail.getAddress());
                    }
                    binding.jsdetailsPhone.setText("手机号：" + orderDetail.getPhone());
                    binding.jsdetailsPrice.setText("接送服务费" + String.valueOf(orderDetail.getMoney()) + "元");
                    // States 2, 3 and 4 are settled and hide the countdown. Any other state shows
                    // both buttons and the countdown and starts the ticks, which rely on
                    // orderDetail having been set above.
                    int state = orderDetail.getState();
                    Log.i("????????????????????", "handleMessage: state        " + state);
                    if (state == 2) {
                        binding.jiebujiesou.setText("您已接受此订单");
                        binding.jsdetailsDaojishi.setVisibility(View.GONE);
                    } else if (state == 3) {
                        binding.jiebujiesou.setText("您已取消该订单");
                        binding.jsdetailsDaojishi.setVisibility(View.GONE);

                    } else if (state == 4) {
                        binding.jiebujiesou.setText("该订单已失效");
                        binding.jsdetailsDaojishi.setVisibility(View.GONE);
                    } else {
                        binding.jsdetailsDaojishi.setVisibility(View.VISIBLE);
                        binding.jsdetailsJieshou.setVisibility(View.VISIBLE);
                        binding.jsdetailsJujue.setVisibility(View.VISIBLE);
                        startCountdown();
                    }
                    break;
                case 100:
                    // The remaining milliseconds are formatted as a GMT time of day, so the value
                    // reads as a duration: 2,670,000 becomes 00:44:30. The value stays under two
                    // hours, so the hour field never wraps.
                    Long mL = (Long) msg.obj;
                    SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
                    formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
                    //格式化为时分秒格式
                    String HMS = formatter.format(mL);
                    Log.i("6666666666", "run: 时分秒   " + HMS);
                    binding.jsdetailsDaojishi.setText("剩余时间:" + HMS);
                    break;
            }
        }
    };

    /**
     * Runs after the click handler has shown loading, and both callbacks hide it. An empty "{}"
     * body or an unsuccessful HTTP status changes nothing else. Status 0 settles the screen and
     * stops the ticks; any other status only shows the server message. The refresh broadcast goes
     * out for every parsed reply, whatever its status.
     */
    private void confirmOrder(String order_id, String id, String token) {
        //网络请求，确认接单
        Call<ResponseBody> shuttlelogsCall = netWorkApi.doConfirmOrder(order_id, id, token);
        // Retrofit runs these callbacks on the Android main thread, so views are updated directly
        // here.
        shuttlelogsCall.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideLoading();
                Toast.makeText(getSelf(), "网络请求失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideLoading();
                if (response.isSuccessful()) {
                    try {
                        // The body can be read only once, so it is kept in s for both the log and
                        // the parse.
                        String s = response.body().string();
                        Log.i("ooooooooooooooooooooooo", "onResponse: s   " + s);
                        if (!s.equals("{}")) {
                            Gson gson = new Gson();
                            Result3 result3 = gson.fromJson(s, Result3.class);
                            int state = result3.getResultUserVN().getResult().getStatus();
                            if (state == 0) {
                                binding.jiebujiesou.setText("您已接受该订单");
                                binding.jsdetailsJujue.setEnabled(false);
                                binding.jsdetailsJujue.setVisibility(View.GONE);
                                binding.jsdetailsJieshou.setVisibility(View.GONE);
                                binding.jsdetailsDaojishi.setVisibility(View.GONE);
                                if (timer != null) {
                                    timer.cancel();
                                }
                            } else {
                                Toast.makeText(getSelf(), result3.getResultUserVN().getResult().getMsg(), Toast.LENGTH_LONG).show();
                            }
                            //发送刷新广播
                            Intent mIntent = new Intent("shuaxing");
                            LocalBroadcastManager.getInstance(getSelf()).sendBroadcast(mIntent);
                            Log.i("broadcast+++++++++", "onReceive: 发送广播执行   ");

                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * Same flow as confirmOrder, but the reply is parsed as Result0 and no refresh broadcast is
     * sent. Status 0 shows the cancelled text and hides both buttons and the countdown.
     */
    private void cancelOrder(String order_id, String id, String token) {
        //网络请求，取消订单
        Call<ResponseBody> shuttlelogsCall = netWorkApi.doCancelOrder(order_id, id, token);
        shuttlelogsCall.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideLoading();
                Toast.makeText(getSelf(), "网络请求失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideLoading();
                if (response.isSuccessful()) {
                    try {
                        String s = response.body().string();
                        Log.i("99999999999999", "onResponse: s" + s);
                        if (!s.equals("{}")) {
                            Gson gson = new Gson();
                            Result0 result0 = gson.fromJson(s, Result0.class);
                            int state = result0.getResultUserVN().getResult().getStatus();
                            Log.i("9999999999999999", "onResponse: status         " + state);
                            if (state == 0) {
                                binding.jiebujiesou.setText("您已取消该订单");
                                binding.jsdetailsJujue.setEnabled(false);
                                binding.jsdetailsJujue.setVisibility(View.GONE);
                                binding.jsdetailsJieshou.setVisibility(View.GONE);
                                binding.jsdetailsDaojishi.setVisibility(View.GONE);
                                if (timer != null) {
                                    timer.cancel();
                                }
                            } else {
                                Toast.makeText(getSelf(), result0.getResultUserVN().getResult().getMsg(), Toast.LENGTH_LONG).show();
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * Fetches the order without a loading indicator. A parsed reply reaches the views only through
     * message 6, which also decides whether the countdown starts. An empty "{}" body or an HTTP
     * error sends nothing, and only a network failure shows a toast.
     */
    private void loadOrder(String orderId, String id, String token) {
        Log.i("iiiiiiiiiiiiiiiiiiii", "load: id          "+orderId);
        Call<ResponseBody> shuttlelogsCall = netWorkApi.doOrderView(orderId, id, token);
        shuttlelogsCall.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(getSelf(), "网络请求失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String s = response.body().string();
                        Log.i("sssssssssssssssssssss", "onResponse: s" + s);
                        if (!s.equals("{}")) {
                            Gson gson = new Gson();
                            JieSongDetails orders = gson.fromJson(s, JieSongDetails.class);
                            JieSongDetails.QueryShuttleLogVOBean queryShuttleLogVO = orders.getQueryShuttleLogVO();
                            Message msg = new Message();
                            msg.obj = queryShuttleLogVO;
                            msg.what = 6;
                            handler.sendMessage(msg);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * Starts a fresh Timer whose task first runs after 1 ms and then every 1000 ms on the Timer's
     * own thread, which is why results go through the handler.
     */
    private void startCountdown() {
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {//当前时间
                // The current time is formatted and parsed back with the same pattern as the add
                // time, which drops milliseconds so both sides are whole seconds. Both use the
                // default time zone, so the difference does not depend on it.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String string = formatter.format(new Date(System.currentTimeMillis()));
                Log.i("88888888888888888888888", "onBindViewHolder: string        " + string);
                //用户下单时间
                String addTime = orderDetail.getAddTime();
                SimpleDateFormat ss = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Date begin = ss.parse(string);
                    // An add time that does not match yyyy-MM-dd HH:mm:ss throws into the empty
                    // catch, and that tick sends nothing.
                    Date end = ss.parse(addTime);
                    long diff = begin.getTime() - end.getTime();
                    // Days, hours and minutes are only printed; the decision below uses the raw
                    // difference.
                    long days = diff / (1000 * 60 * 60 * 24);
                    long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                    long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
                    Log.i("888888888888888888", "onBindViewHolder: diff   " + diff);
                    //时间差的毫秒数
                    long mLs = diff;
                    System.out.println("" + days + "天" + hours + "小时" + minutes + "分");
                    Log.i("]]]]]]]]]]]]]]]]]]]]]]", "onBindViewHolder: mLs" + (mLs - 2 * 60 * 60 * 1000));
                    //通过对比设置时间，以及通过时间差，反算剩余时间
                    if (Math.max(mLs, 2 * 60 * 60 * 1000) == mLs) {
                        handler.sendEmptyMessage(1);
                    } else {
                        // Kept as a boxed Long because case 100 casts msg.obj to Long.
                        Long map = 2 * 60 * 60 * 1000 - mLs;
                        Message message = Message.obtain();
                        message.what = 100;
                        message.obj = map;
                        handler.sendMessage(message);
                    }
                } catch (Exception e) {
                }
            }
        };
        timer.schedule(task, 1, 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityJieSongDetailsBinding) inflateContent(R.layout.activity_jie_song_details);
        setTitle("接送详情");
        //配置网络
        retrofit = new Retrofit.Builder().baseUrl(Backend.url("https://shop2.example/web/")).build();
        netWorkApi = retrofit.create(NetWorkInterface.class);
        preferences = getSharedPreferences("userInfo", MODE_PRIVATE);
        // Missing values fall back to empty strings, which are then sent as they are.
        userId = preferences.getString("id", "");
        token = preferences.getString("token", "");
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        int laizinali = intent.getIntExtra("laizinali", 0);
        if (laizinali == 1) {

        }
        binding.jsdetailsPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials whatever text the phone label holds at the moment of the click.
                FileTypes.dialPhone(getSelf(), binding.jsdetailsPhone.getText().toString());
            }
        });
        loadOrder(orderId, userId, token);
        //接受订单按钮的点击事件
        binding.jsdetailsJieshou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showLoading runs only when ClickUtils.canClick allows the click, so a refused
                // click sends no request and leaves no spinner behind.
                if (ClickUtils.canClick()) {
                    showLoading();
                    confirmOrder(orderId, userId, token);
                }
            }
        });
        //拒绝接单按钮的点击事件
        binding.jsdetailsJujue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.canClick()) {
                    showLoading();
                    cancelOrder(orderId, userId, token);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops future ticks, then drops any queued handler messages, so no message touches the
        // views after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
