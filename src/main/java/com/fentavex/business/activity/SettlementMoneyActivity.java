/*
 * Shows the money still being settled for the logged-in user. onCreate reads the id and token from
 * the "userInfo" preferences, builds its own Retrofit client, and calls loadSettlement on open and
 * on each swipe refresh. The reply is read as a raw body: two known bodies only stop the spinner
 * and show the empty text. Any other body is parsed with Gson and sent as a list to the
 * main-thread Handler, which removes duplicates into allItems, the list the adapter displays.
 */
package com.fentavex.business.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import okhttp3.ResponseBody;

import com.google.gson.Gson;
import com.fentavex.business.R;
import com.fentavex.business.bean.JieSuanZhongList;
import com.fentavex.business.callback.NetWorkInterface;
import com.fentavex.business.databinding.ActivitySettlementMoneyBinding;
import com.fentavex.business.network.Backend;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SettlementMoneyActivity extends ToolbarActivity {

    private ActivitySettlementMoneyBinding binding;
    private SharedPreferences preferences;
    private String userId;
    private String token;
    private Retrofit retrofit;
    private NetWorkInterface netApi;
    private SettlementMoneyAdapter adapter;

    /**
     * The list the adapter holds; it is refilled in place and never reassigned, so the adapter
     * keeps seeing the current data.
     */
    private List<JieSuanZhongList.FreezeMoneyListBean> allItems = new ArrayList<>();
    /**
     * Holds the latest batch from a message; it is emptied once its entries have moved into
     * allItems.
     */
    private List<JieSuanZhongList.FreezeMoneyListBean> pendingItems = new ArrayList<>();

    /**
     * Handles message what 1, whose obj is the parsed list. An empty batch clears allItems.
     * Otherwise a LinkedHashSet keeps the first of any equal entries in arrival order, so [A, B,
     * A] becomes [A, B], and the result replaces allItems before the adapter is notified.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    pendingItems = (List<JieSuanZhongList.FreezeMoneyListBean>) msg.obj;
                    if (pendingItems.size() == 0) {
                        allItems.clear();
                        allItems.addAll(pendingItems);
                    } else {
                        // Drop duplicates while keeping the order
                        Set set = new LinkedHashSet();
                        set.addAll(pendingItems);
                        pendingItems.clear();
                        allItems.clear();
                        allItems.addAll(0, set);
                    }

                    Log.i("yyyyyyyyyyyyyy", "handleMessage: size   " + allItems.size());
                    adapter.notifyDataSetChanged();

                    binding.refreshLayout.setRefreshing(false);
                    break;
            }
        }
    };

    /**
     * A non-successful HTTP reply only stops the spinner; a failed call or an unreadable body also
     * shows the empty text.
     */
    private void loadSettlement(String userId, String token) {
        netApi.jieSuanZhong(userId, token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    String body;
                    try {
                        body = response.body().string();
                        // An empty object or the logged-in-elsewhere notice leaves the list empty
                        if (body.equals("{}")) {
                            binding.refreshLayout.setRefreshing(false);
                            binding.smEmptyText.setVisibility(View.VISIBLE);
                        } else if (body.equals("{\"resultUserVN\":{\"result\":{\"status\":1,\"msg\":\"您的账号在另外一个设备登陆成功!!\"}}}")) {
                            binding.refreshLayout.setRefreshing(false);
                            binding.smEmptyText.setVisibility(View.VISIBLE);
                        } else {
                            // The entries are copied into a new list so the message owns a list of
                            // its own, which the handler later clears without touching the parsed
                            // object.
                            JieSuanZhongList jieSuanZhongList = new Gson().fromJson(body, JieSuanZhongList.class);
                            List<JieSuanZhongList.FreezeMoneyListBean> list = new ArrayList<>();
                            Log.i("yyyyyyyyyyyyyy", "onResponse: size   " + jieSuanZhongList.getFreezeMoneyList().size());
                            for (int i = 0; i < jieSuanZhongList.getFreezeMoneyList().size(); i++) {
                                list.add(jieSuanZhongList.getFreezeMoneyList().get(i));
                            }
                            // The list update and adapter notify happen in handleMessage, not in
                            // this callback.
                            Message message = new Message();
                            message.obj = list;
                            message.what = 1;
                            handler.sendMessage(message);
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                        binding.refreshLayout.setRefreshing(false);
                        binding.smEmptyText.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                binding.refreshLayout.setRefreshing(false);
                binding.smEmptyText.setVisibility(View.VISIBLE);
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivitySettlementMoneyBinding) inflateContent(R.layout.activity_settlement_money);
        setTitle("结算中金额");

        // The id and token default to empty strings when missing and are sent unchanged.
        preferences = getSharedPreferences("userInfo", MODE_PRIVATE);
        userId = preferences.getString("id", "");
        token = preferences.getString("token", "");
        // Built without a converter, so calls return ResponseBody and the JSON is parsed by hand
        // with Gson.
        retrofit = new Retrofit.Builder().baseUrl(Backend.url("https://api.example/web/")).build();
        netApi = retrofit.create(NetWorkInterface.class);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadSettlement(userId, token);
            }
        });
        binding.refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        binding.refreshLayout.setRefreshing(true);
        loadSettlement(userId, token);
        // Created after the first request is queued; Retrofit delivers the reply later on the main
        // thread, after onCreate has returned, so the adapter exists by then.
        adapter = new SettlementMoneyAdapter(this, allItems);
        binding.recyclerView.setAdapter(adapter);
    }
}
