/*
 * Shows one message's details and the order items linked to it. onCreate reads the user id and
 * token from the userInfo preferences and the message id and order id from the intent, then starts
 * two Retrofit requests. loadMessage parses its answer and passes the bean to the main-thread
 * handler, which fills the phone, name, goods and time texts. loadOrder replaces orderItems and
 * refreshes the RecyclerView adapter. Tapping the phone text hands its current text to
 * FileTypes.dialPhone.
 */
package com.fentavex.business.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import okhttp3.ResponseBody;

import com.google.gson.Gson;
import com.fentavex.business.R;
import com.fentavex.business.adapter.OrderItemAdapter;
import com.fentavex.business.bean.XiaoXiDetailsBean;
import com.fentavex.business.bean.XiaoXiXiangQingLieBiao;
import com.fentavex.business.callback.NetWorkInterface;
import com.fentavex.business.databinding.ActivityXiaoXiDetailsBinding;
import com.fentavex.business.network.Backend;
import com.fentavex.business.util.FileTypes;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class XiaoXiDetailsActivity extends ToolbarActivity {
    private Retrofit retrofit;
    private NetWorkInterface service;
    private SharedPreferences preferences;
    private String userId, orderId,token;


    private OrderItemAdapter adapter;
    /**
     * The adapter shares this exact list instance; loadOrder changes it in place and then
     * notifies, so the field must never be reassigned.
     */
    private List<XiaoXiXiangQingLieBiao.OrderItemListBean> orderItems = new ArrayList<>();



    /**
     * Handler() binds to the looper of the thread that builds the activity, the main thread, so
     * handleMessage may update views; only what 1 changes the screen.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);


            switch (msg.what) {
                case 1:
                    XiaoXiDetailsBean.MessageViewVNBean messageViewVNBean = (XiaoXiDetailsBean.MessageViewVNBean) msg.obj;
                    binding.phoneText.setText("电话："+messageViewVNBean.getPhone());

                    // 获取用户姓名
                    if(messageViewVNBean.getNickName()!=null){
                        // A null nickname shows the placeholder 未填写 instead.
                        binding.userNameText.setText(messageViewVNBean.getNickName());
                    }else {
                        binding.userNameText.setText("未填写");
                    }


                    // 获取名称
                    binding.goodsText.setText("商品："+messageViewVNBean.getName());

                    // 获取时间
                    binding.addTimeText.setText(messageViewVNBean.getAddTime()+messageViewVNBean.getContent());



                    break;
            }
        }
    };

    private ActivityXiaoXiDetailsBinding binding;

    private void loadOrder(String orderId, String userId,String token) {
        Log.i("++++++++++++++++", "loadOrder: orderId   "+orderId);
        Log.i("++++++++++++++++", "loadOrder: id   "+userId);

        // Retrofit on Android delivers these callbacks on the main thread, which is why the
        // adapter can be notified directly here.
        service.doQueryOrderId(orderId,userId,token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // string() reads the whole body once, and every later check works on this
                        // copy.
                        String string = response.body().string();
                        Log.i("++++++++++++++++", "onResponse: string   "+string);
                        // An empty object or the literal reply ends the callback and leaves the
                        // list unchanged.
                        if (string.equals("{}") || string.equals("把异地登陆那个")) {
                            return;
                        }
                        Gson gson = new Gson();
                        XiaoXiXiangQingLieBiao xiaoXiListBean = gson.fromJson(string, XiaoXiXiangQingLieBiao.class);

                        // A null bean or a null item list also leaves the current items on screen.
                        List<XiaoXiXiangQingLieBiao.OrderItemListBean> coun = xiaoXiListBean == null ? null : xiaoXiListBean.getOrderItemList();
                        if (coun == null) {
                            return;
                        }

                        List<XiaoXiXiangQingLieBiao.OrderItemListBean> coun1 = new ArrayList<>();

                        for (int i = 0; i < coun.size(); i++) {
                            coun1.add(coun.get(i));
                        }

                        // An empty result adds nothing, so the previous items stay; any non-empty
                        // result replaces the whole list.
                        if (coun1.size() == 0) {
                            orderItems.addAll(coun1);
                        } else {
                            // 去重后替换列表
                            Set set = new LinkedHashSet();
                            set.addAll(coun1);
                            coun1.clear();
                            orderItems.clear();
                            orderItems.addAll(0, set);
                        }
                        adapter.notifyDataSetChanged();
                    } catch (IOException e) {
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
     * The message id read from the intent's "id" extra in onCreate.
     */
    private String itemId;

    private void loadMessage(String id, String sid, String token) {
        service.toMessageListView(id, sid, token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String string = response.body().string();
                        Log.i("33333333333333", "onResponse: string   " + string);
                        // 账号已在其他设备登录
                        if (string.equals("{\"resultUserVN\":{\"result\":{\"status\":1,\"msg\":\"您的账号在另外一个设备登陆成功!!\"}}}")) {
                            handler.sendEmptyMessage(6);
                        } else {
                            Gson gson = new Gson();
                            XiaoXiDetailsBean xiaoXiDetailsBean = gson.fromJson(string, XiaoXiDetailsBean.class);
                            XiaoXiDetailsBean.MessageViewVNBean messageViewVN = xiaoXiDetailsBean.getMessageViewVN();
                            Log.i("33333333333333", "onResponse: addTime   " + messageViewVN.getAddTime());
                            // The parsed bean travels in obj, with what 1 selecting the branch
                            // that fills the views.
                            Message message2 = new Message();
                            message2.obj = messageViewVN;
                            message2.what = 1;
                            handler.sendMessage(message2);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = inflateContent(R.layout.activity_xiao_xi_details);
        setTitle("消息详情");

        // No converter factory is added, so the service returns raw ResponseBody and each callback
        // parses the JSON with Gson itself.
        retrofit = new Retrofit.Builder().baseUrl(Backend.url("https://backend.example/web/")).build();
        service = retrofit.create(NetWorkInterface.class);
        preferences = getSharedPreferences("userInfo", MODE_PRIVATE);
        // Missing preferences give empty strings, which the requests then send as is.
        userId = preferences.getString("id", "");
        token = preferences.getString("token", "");

        Intent intent = getIntent();
        // A missing extra leaves itemId or orderId null.
        itemId = intent.getStringExtra("id");
        orderId = intent.getStringExtra("orderId");
        adapter = new OrderItemAdapter(getSelf(), orderItems);
        // 创建一个线性布局管理器
        binding.messageList.setLayoutManager(new LinearLayoutManager(getSelf()));
        // 给RecyclerView对象设置适配器
        binding.messageList.setAdapter(adapter);

        Log.i("333333333", "onCreate: id  " + itemId);
        Log.i("333333333", "onCreate: sid  " + userId);
        // binding and the adapter must be set before these requests start, because their
        // callbacks write to both.
        loadMessage(itemId, userId, token);
        loadOrder(orderId, userId, token);

        binding.phoneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is read at tap time, so before loadMessage answers it passes whatever
                // the layout shows.
                FileTypes.dialPhone(getSelf(),binding.phoneText.getText().toString());
            }
        });
    }


}
