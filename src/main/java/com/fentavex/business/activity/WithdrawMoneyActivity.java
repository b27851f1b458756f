/*
 * Shows one of five income or withdrawal lists, chosen by the comeFrom intent extra. Values 6 and
 * 7 load today's and yesterday's earnings, 8 and 9 load this month's and last month's income, and
 * any other value loads the shop's withdrawal records. Each loader sends an asynchronous request,
 * parses the JSON with Gson, writes a total into totalAmount where the response has one, and posts
 * the rows to the handler as what 1, 2 or 3. The handler replaces the matching displayed list with
 * a de-duplicated copy, notifies its adapter and stops the refresh spinner. A swipe refresh and a
 * local "shuaxing" broadcast both repeat the same comeFrom dispatch, and onDestroy unregisters the
 * receivers.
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
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.fentavex.business.R;
import com.fentavex.business.adapter.WithdrawMoneyAdapter;
import com.fentavex.business.adapter.WithdrawRecordAdapter;
import com.fentavex.business.adapter.WithdrawMonthAdapter;
import com.fentavex.business.bean.DanXiangShouRu;
import com.fentavex.business.bean.Month;
import com.fentavex.business.bean.WithdrawMoney;
import com.fentavex.business.broadcast.Broadcasts;
import com.fentavex.business.callback.NetWorkInterface;
import com.fentavex.business.databinding.ActivityWithdrawMoneyBinding;
import com.fentavex.business.network.Backend;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/*
* 累计提现金额  收入 */
public class WithdrawMoneyActivity extends ToolbarActivity {

    private ActivityWithdrawMoneyBinding binding;
    private List<WithdrawMoney> withdrawList;
    private NetWorkInterface api;
    private SharedPreferences userPrefs;
    private String userId;
    private String token;
    private int editWidth;
    /**
     * Set once from the intent in onCreate and read by every reload path, so one activity instance
     * keeps showing the same kind of list.
     */
    private int comeFrom;
    /**
     * Becomes true at the end of the first onResume and stays true.
     */
    private boolean resumed;
    /**
     * Each pair holds a displayed list, handed to its adapter in onCreate, and a fetched list that
     * the handler overwrites with the message payload. The displayed lists are only cleared and
     * refilled in place, never reassigned.
     */
    private List<Month.MonthVNBean.ListBean> monthItems = new ArrayList<>();
    private List<Month.MonthVNBean.ListBean> monthFetched = new ArrayList<>();
    private List<DanXiangShouRu.EarningsListVNBean.ListBean> earningsItems = new ArrayList<>();
    private List<DanXiangShouRu.EarningsListVNBean.ListBean> earningsFetched = new ArrayList<>();
    private List<WithdrawMoney.DepositShopkeeperListBean> shopItems = new ArrayList<>();
    private List<WithdrawMoney.DepositShopkeeperListBean> shopFetched = new ArrayList<>();
    private WithdrawMonthAdapter monthAdapter;
    private WithdrawRecordAdapter earningsAdapter;
    private WithdrawMoneyAdapter shopAdapter;

    /**
     * Runs on the main looper; cases 1, 2 and 3 follow one pattern, for month rows, daily earnings
     * rows and shop withdrawal rows.
     */
    @SuppressWarnings("all")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    monthFetched = (List<Month.MonthVNBean.ListBean>) msg.obj;
                    if (monthFetched.size() == 0) {
                        // An empty payload clears what was shown before, so a refresh that returns
                        // no rows empties the list.
                        monthItems.clear();
                    } else {
                        // A LinkedHashSet drops items that are equal under the bean's equals and
                        // hashCode and keeps first-seen order, e.g. fetched A, B, A is displayed
                        // as A, B.
                        LinkedHashSet<Month.MonthVNBean.ListBean> set = new LinkedHashSet<>();
                        set.addAll(monthFetched);
                        monthFetched.clear();
                        monthItems.clear();
                        monthItems.addAll(0, set);
                    }
                    // Hidden even when the list is now empty; the loaders show this view only when
                    // the raw body is exactly {}.
                    binding.withdrawEmpty.setVisibility(View.GONE);
                    monthAdapter.notifyDataSetChanged();
                    binding.refreshLayout.setRefreshing(false);
                    break;
                case 2:
                    earningsFetched = (List<DanXiangShouRu.EarningsListVNBean.ListBean>) msg.obj;
                    if (earningsFetched.size() == 0) {
                        earningsItems.clear();
                    } else {
                        LinkedHashSet<DanXiangShouRu.EarningsListVNBean.ListBean> set = new LinkedHashSet<>();
                        set.addAll(earningsFetched);
                        earningsFetched.clear();
                        earningsItems.clear();
                        earningsItems.addAll(0, set);
                    }
                    binding.withdrawEmpty.setVisibility(View.GONE);
                    earningsAdapter.notifyDataSetChanged();
                    binding.refreshLayout.setRefreshing(false);
                    break;
                case 3:
                    shopFetched = (List<WithdrawMoney.DepositShopkeeperListBean>) msg.obj;

                    if (shopFetched.size() == 0) {
                        shopItems.clear();
                    } else {
                        LinkedHashSet<WithdrawMoney.DepositShopkeeperListBean> set = new LinkedHashSet<>();
                        set.addAll(shopFetched);
                        shopFetched.clear();
                        shopItems.clear();
                        shopItems.addAll(0, set);
                    }
                    binding.withdrawEmpty.setVisibility(View.GONE);
                    if (shopItems.size() > 1) {
                        Log.i("ooooooooooooooo", "handleMessage: addtime   " + shopItems.get(1).getAddTime());
                    }
                    shopAdapter.notifyDataSetChanged();
                    binding.refreshLayout.setRefreshing(false);
                    break;
            }
        }
    };


    /*
    * 获取商家提现列表接口
    * */
    private void loadShopList(String userId, String token) {
        // On a successful response the raw body is checked in order. Exactly {} shows the empty
        // view, and the exact other-device login message only stops the spinner. Anything else is
        // parsed as WithdrawMoney and its deposit list is posted as what 3.
        api.tiXianJiLu(userId, token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {

                    try {
                        String string = response.body().string();
                        Log.i("oooooooooooooooooooooooo", "onResponse: string   " + string);
                        if (string.equals("{}")) {
                            binding.withdrawEmpty.setVisibility(View.VISIBLE);
                            binding.refreshLayout.setRefreshing(false);
                        } else if (string.equals("{\"resultUserVN\":{\"result\":{\"status\":1,\"msg\":\"您的账号在另外一个设备登陆成功!!\"}}}")) {
                            binding.refreshLayout.setRefreshing(false);
                        } else {
                            Log.e("", "onResponse: 11111111111");
                            Gson gson = new Gson();
                            WithdrawMoney withdrawMoney = gson.fromJson(string, WithdrawMoney.class);
                            List<WithdrawMoney.DepositShopkeeperListBean> depositList = new ArrayList<>();
                            // Copies the parsed list element by element into a new list, which
                            // becomes the handler's shopFetched.
                            for (int i = 0; i < withdrawMoney.getDepositShopkeeperList().size(); i++) {
                                depositList.add(withdrawMoney.getDepositShopkeeperList().get(i));
                            }
                            Message message = new Message();
                            message.obj = depositList;
                            message.what = 3;
                            handler.sendMessage(message);

                        }
                    } catch (IOException e) {
                        // Reading the body can throw; the spinner is stopped and the displayed
                        // list keeps its old rows.
                        e.printStackTrace();
                        binding.refreshLayout.setRefreshing(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                binding.refreshLayout.setRefreshing(false);
            }
        });
    }

    /*
    * 月收入（1为当月，2为上月）
    * */
    @SuppressWarnings("all")
    private void loadMonthIncome(String userId, String token, int isThis) {
        // isThis 1 asks for the current month and 2 for the previous one.
        api.month(userId, token, isThis).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit gives a null body for unsuccessful responses, so this stops the spinner
                // and returns before any parsing.
                if (response.body() == null) {
                    binding.refreshLayout.setRefreshing(false);
                    return;
                }
                try {
                    String string = response.body().string();
                    Log.i("%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%", "onResponse: string      " + string);
                    // Same raw-body checks as loadShopList: {} shows the empty view, and the
                    // other-device login message is matched as an exact string.
                    if (string.equals("{}")) {
                        binding.withdrawEmpty.setVisibility(View.VISIBLE);
                        binding.refreshLayout.setRefreshing(false);
                    } else {
                        if (string.equals("{\"resultUserVN\":{\"result\":{\"status\":1,\"msg\":\"您的账号在另外一个设备登陆成功!!\"}}}")) {
                            // 账号已在其他设备登录，不做处理
                        } else {
                            Gson gson = new Gson();
                            Month month1 = gson.fromJson(string, Month.class);
                            List<Month.MonthVNBean.ListBean> list1 = new ArrayList<>();
                            for (int i = 0; i < month1.getMonthVN().getList().size(); i++) {
                                list1.add(month1.getMonthVN().getList().get(i));
                            }
                            // The month total comes from the vn part of monthVN and replaces the
                            // amount passed in the intent, e.g. a money of 1250.5 is displayed as
                            // "1250.5".
                            double money = month1.getMonthVN().getVn().getMoney();
                            binding.totalAmount.setText(String.valueOf(money));
                            Message message = new Message();
                            message.obj = list1;
                            message.what = 1;
                            handler.sendMessage(message);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    binding.refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                binding.refreshLayout.setRefreshing(false);
            }
        });
    }

    /*
    * 日收入（1为当日，2为昨日）
    * */
    @SuppressWarnings("all")
    private void loadDailyIncome(String userId, String token, int flag) {
        // flag 1 asks for today's earnings and 2 for yesterday's; the same flag also picks which
        // total is displayed.
        api.day(userId, token, flag).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() == null) {
                    binding.refreshLayout.setRefreshing(false);
                    return;
                }
                try {
                    String string = response.body().string();
                    if (string.equals("{}")) {
                        binding.withdrawEmpty.setVisibility(View.VISIBLE);
                        binding.refreshLayout.setRefreshing(false);
                    } else {
                        if (string.equals("{\"resultUserVN\":{\"result\":{\"status\":1,\"msg\":\"您的账号在另外一个设备登陆成功!!\"}}}")) {
                            binding.refreshLayout.setRefreshing(false);
                        } else {
                            Log.i("rrrrrrrrrrrrrrrrrrrrrrrrrr", "onResponse: string  " + string);
                            Gson gson = new Gson();
                            DanXiangShouRu danXiangShouRu = gson.fromJson(string, DanXiangShouRu.class);
                            List<DanXiangShouRu.EarningsListVNBean.ListBean> list1 = new ArrayList<>();
                            for (int i = 0; i < danXiangShouRu.getEarningsListVN().getList().size(); i++) {
                                list1.add(danXiangShouRu.getEarningsListVN().getList().get(i));
                            }
                            // Any flag other than 1 displays the yesterday total, e.g. flag 2 from
                            // comeFrom 7.
                            if (flag == 1) {
                                binding.totalAmount.setText(String.valueOf(danXiangShouRu.getEarningsListVN().getSameday()));
                            } else {
                                binding.totalAmount.setText(String.valueOf(danXiangShouRu.getEarningsListVN().getYesterday()));
                            }
                            Message message = new Message();
                            message.obj = list1;
                            message.what = 2;
                            handler.sendMessage(message);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    binding.refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                binding.refreshLayout.setRefreshing(false);
            }
        });
    }

    private BroadcastReceiver refreshReceiver;
    /**
     * Assigned inline where it is registered for the "shuaxing" local action, so that onDestroy
     * can unregister the same instance.
     */
    private BroadcastReceiver localRefreshReceiver;

    private void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API must exist before the comeFrom dispatch below issues its first request.
        api = new Retrofit.Builder().baseUrl(Backend.url("https://backend.example/web/")).build().create(NetWorkInterface.class);
        userPrefs = getSharedPreferences("userInfo", MODE_PRIVATE);
        userId = userPrefs.getString("id", "");
        token = userPrefs.getString("token", "");
        // Inflated before the adapters are set and the loaders run, so the callbacks can reach the
        // binding's views.
        binding = (ActivityWithdrawMoneyBinding) inflateContent(R.layout.activity_withdraw_money);
        setTitle("累计提现金额");
        // Each adapter receives its displayed list here, and the handler later mutates those same
        // list objects.
        earningsAdapter = new WithdrawRecordAdapter(this, earningsItems);
        shopAdapter = new WithdrawMoneyAdapter(this, shopItems);
        monthAdapter = new WithdrawMonthAdapter(this, monthItems);
        withdrawList = new ArrayList<>();
        Intent intent = getIntent();
        // comeFrom defaults to 0 when the extra is absent, which selects the shop withdrawal list.
        comeFrom = intent.getIntExtra("comeFrom", 0);
        intent.getIntExtra("isThis", 0);
        String money = intent.getStringExtra("money");
        Log.i("yyyyyyyyyyyyyyyyyyyyyyyyy", "onCreate: money  " + money);
        // The amount passed by the caller is shown at once; the daily and monthly loaders
        // overwrite it with the server total, while the shop list leaves it as is.
        binding.totalAmount.setText(money);
        // Calendar.MONTH counts from 0, so adding 1 gives the calendar month, e.g. March yields 2
        // + 1 = 3 and a subtitle of "3月收入".
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        if (comeFrom == 6) {
            setTitle("当日收入");
            loadDailyIncome(userId, token, 1);
            binding.recordList.setAdapter(earningsAdapter);
            binding.subtitleText.setText("当日收入");
        } else if (comeFrom == 7) {
            setTitle("昨日收入");
            loadDailyIncome(userId, token, 2);
            binding.recordList.setAdapter(earningsAdapter);
            binding.subtitleText.setText("昨日收入");
        } else if (comeFrom == 8) {
            setTitle("当月收入");
            loadMonthIncome(userId, token, 1);
            binding.subtitleText.setText(month + "月收入");
            binding.recordList.setAdapter(monthAdapter);
        } else if (comeFrom == 9) {
            setTitle("上月收入");
            loadMonthIncome(userId, token, 2);
            // For last month the number steps back by one, e.g. 3 becomes 2.
            month--;
            if (month == 0) {
                // 一月的上月是十二月
                month = 12;
            }
            binding.subtitleText.setText(month + "月收入");
            binding.recordList.setAdapter(monthAdapter);
        } else {
            setTitle("累计提现金额");
            loadShopList(userId, token);
            binding.recordList.setAdapter(shopAdapter);
        }
        // 注册广播，动态更新视图
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(getSelf());
        IntentFilter filter = new IntentFilter();
        filter.addAction("shuaxing");

        // Any "shuaxing" broadcast inside the app reloads the same list as the initial load,
        // chosen again by comeFrom.
        lbm.registerReceiver(localRefreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (comeFrom == 6) {
                    loadDailyIncome(userId, token, 1);
                } else if (comeFrom == 7) {
                    loadDailyIncome(userId, token, 2);
                } else if (comeFrom == 8) {
                    loadMonthIncome(userId, token, 1);
                } else if (comeFrom == 9) {
                    loadMonthIncome(userId, token, 2);
                } else {
                    loadShopList(userId, token);
                }
            }
        }, filter);
        /*
         * 下拉刷新控件
         * */
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // Mirrors the broadcast receiver's dispatch, so a new comeFrom value has to be added
            // in both places and in the initial load.
            @Override
            public void onRefresh() {
                if (comeFrom == 6) {
                    loadDailyIncome(userId, token, 1);
                } else if (comeFrom == 7) {
                    loadDailyIncome(userId, token, 2);
                } else if (comeFrom == 8) {
                    loadMonthIncome(userId, token, 1);
                } else if (comeFrom == 9) {
                    loadMonthIncome(userId, token, 2);
                } else {
                    loadShopList(userId, token);
                }
            }
        });
        binding.refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // The spinner shows for the request already issued above until a loader callback or the
        // handler turns it off.
        binding.refreshLayout.setRefreshing(true);
        getSelf().registerReceiver(refreshReceiver, new IntentFilter(Broadcasts.Actions.customerUpdate));
        withdrawList = new ArrayList<>();
        // The minimum height is 40% of totalLayout's width as read at this point, e.g. a width of
        // 1000 px gives 400 px.
        editWidth = binding.totalLayout.getWidth();
        int minHeight = (int) (editWidth * 0.4);
        binding.totalLayout.setMinimumHeight(minHeight);
        binding.recordList.setLayoutManager(new LinearLayoutManager(this));
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each receiver is unregistered only when its field holds an instance.
        if (localRefreshReceiver != null) {
            LocalBroadcastManager.getInstance(getSelf()).unregisterReceiver(localRefreshReceiver);
        }
        if (refreshReceiver != null) {
            getSelf().unregisterReceiver(refreshReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (resumed) {

        }
        // Set after the check, so resumed is false only during the first onResume.
        resumed = true;
    }
}
