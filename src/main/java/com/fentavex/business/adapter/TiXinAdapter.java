/*
 * Shows a list of messages with time, text, user and pet names, an unread badge and a title.
 * Messages whose isTrue is 1 also get an add button that asks the server to add the message's
 * sender through NetWorkInterface.addshopkpUser. The constructor reads the stored id and token
 * from the userInfo preferences and builds the Retrofit service used by that request.
 * onBindViewHolder and the add button share currentHolder, which addShopkeeper captures so the
 * response can hide the right row. Row taps reach an optional OnItemClickListener through the
 * position stored in each view tag.
 */
package com.fentavex.business.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.fentavex.business.R;
import com.fentavex.business.bean.AddHuiYuanResult;
import com.fentavex.business.bean.TiXin;
import com.fentavex.business.callback.NetWorkInterface;
import com.fentavex.business.network.Backend;
import com.fentavex.business.util.DateUtils;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class TiXinAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private List<TiXin.MessageListBean> messages;

    private Context context;

    private SharedPreferences prefs;

    private String userId, token;

    private Retrofit retrofit;
    private NetWorkInterface netWorkInterface;

    public TiXinAdapter(Activity context, List<TiXin.MessageListBean> list) {
        this.context = context;
        this.messages = list;

        // Missing keys give empty strings, which are then sent as-is with every add request.
        prefs = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        userId = prefs.getString("id", "");
        token = prefs.getString("token", "");

        // No converter is added, so calls return a raw ResponseBody and the JSON is parsed by hand
        // with Gson.
        retrofit = new Retrofit.Builder()
                .baseUrl(Backend.url("https://app2.example/web/"))
                .build();

        netWorkInterface = retrofit.create(NetWorkInterface.class);
    }

    private String selectedUid;

    private void addShopkeeper(String kpuid, String sia, String token) {
        // currentHolder changes on every bind, so it is copied into a final local now. The add
        // button's click sets it to its own row just before this call, so the async callback acts
        // on the tapped row.
        final TiXinViewHolder target = currentHolder;

        Log.i("@@@@@@@@@@@@@@@@@@@@@@@@@", "getHuiYuan: id   " + kpuid);
        Log.i("@@@@@@@@@@@@@@@@@@@@@@@@@", "getHuiYuan: sia   " + sia);
        netWorkInterface.addshopkpUser(kpuid, sia, token)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                        // Only successful HTTP responses are examined; other responses change
                        // nothing on screen.
                        if (response.isSuccessful()) {

                            String s = null;

                            try {
                                // Reads the whole body; an IOException here shows the same failure
                                // toast as a network error.
                                s = response.body().string();

                                Log.i("@@@@@@@@@@@@@@@@@@@@@@", "onResponse: s       " + s);

                                AddHuiYuanResult addHuiYuanResult = new Gson().fromJson(s, AddHuiYuanResult.class);
                                int status = addHuiYuanResult.getResult().getStatus();
                                Log.i("sssssssssssssss", "onResponse: status     " + status);

                                String msg = addHuiYuanResult.getResult().getMsg();

                                // Status 0 is treated as success: the add area is hidden and
                                // in-process receivers registered for reView_HuiYuan are notified.
                                // Any other status shows the server's msg.
                                if (status == 0) {

                                    target.layout.setVisibility(View.GONE);
                                    target.addButton.setVisibility(View.GONE);


                                    Intent intent = new Intent("reView_HuiYuan");

                                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

                                } else {

                                    Toast.makeText(context, msg, Toast.LENGTH_LONG).show();

                                }


                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(context, "添加失败", Toast.LENGTH_LONG).show();
                            }

                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Retrofit on Android delivers callbacks on the main thread, so toasts and
                        // view changes are allowed here.
                        Toast.makeText(context, "添加失败", Toast.LENGTH_LONG).show();

                    }
                });
    }

    @Override
    public int getItemCount() {
        return messages != null ? messages.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.tixin_item, parent, false);
        TiXinViewHolder addressViewHolder = new TiXinViewHolder(view);
        view.setOnClickListener(this);
        return addressViewHolder;
    }

    private TiXinViewHolder currentHolder;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Kept in a field because the add button's click handler and addShopkeeper read it later.
        currentHolder = (TiXinViewHolder) holder;

        String timestamp = DateUtils.formatTime(messages.get(position).getAddtime());

        currentHolder.addTime.setText(timestamp);


        currentHolder.content.setText(messages.get(position).getContent());

        // A null nickname shows a placeholder text instead of an empty label; the pet name below
        // follows the same rule.
        if (messages.get(position).getNickName() == null) {

            currentHolder.userName.setText("未填写");

        } else {

            currentHolder.userName.setText(messages.get(position).getNickName());

        }

        if (messages.get(position).getPetName() == null) {

            currentHolder.petName.setText("未填写");

        } else {

            currentHolder.petName.setText(String.valueOf(messages.get(position).getPetName()));
        }


        // Re-set on each bind because views are recycled; onClick casts the tag to Integer.
        currentHolder.itemView.setTag(position);

        // Both branches set visibility, since a recycled view would otherwise keep the badge state
        // of its previous message; state 1 shows the badge.
        if (messages.get(position).getState() == 1) {
            currentHolder.unreadBadge.setVisibility(View.VISIBLE);
        } else {
            currentHolder.unreadBadge.setVisibility(View.GONE);
        }

        // Only isTrue 1 gets a visible add area and a click listener; rows with any other value
        // hide both.
        if (messages.get(position).getIsTrue() == 1) {


            currentHolder.layout.setVisibility(View.VISIBLE);
            currentHolder.addButton.setVisibility(View.VISIBLE);


            currentHolder.addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Log.i("ddddddddddddddddddddddddd","onClick: 点击生效");

                    // The clicked row's message uid becomes the sia argument, while the stored
                    // user id goes as kpuid.
                    selectedUid = String.valueOf(messages.get(position).getUid());

                    currentHolder = (TiXinViewHolder) holder;

                    addShopkeeper(userId, selectedUid, token);// 执行添加

                }
            });

        } else {

            currentHolder.layout.setVisibility(View.GONE);
            currentHolder.addButton.setVisibility(View.GONE);
        }


        uid = String.valueOf(messages.get(position).getUid());


        Log.i("++++++++++++++++++", "onBindViewHolder: orderState      " + messages
                .get(position)
                .getOrderState());

        // The orderState view shows the message title; getOrderState is only logged above.
        currentHolder.orderState.setText(messages.get(position).getTitle());
    }

    private String uid;


    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    private OnItemClickListener listener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private int position;

    @Override
    public void onClick(View v) {

        if (listener != null) {
            // Kept in a field as the last tapped row.
            position = (Integer) v.getTag();
            Log.i("TAG", "onClick: tag   " + position);
            listener.onItemClick(v, (Integer) v.getTag());//此处的getTag方法，可以根据自己的需求，改成自己想要的类型

        }

        if(v.getId() == R.id.tianjia){
            Log.i("6666666666666666666666","onClick: 点击事件响应       ");
        }
    }

    public static class TiXinViewHolder extends RecyclerView.ViewHolder {
        private TextView userName, petName, addTime, content, addButton, unreadBadge, orderState;

        private LinearLayout layout;

        public TiXinViewHolder(View itemView) {
            super(itemView);
            userName = (TextView) itemView.findViewById(R.id.yonghuName);
            petName = (TextView) itemView.findViewById(R.id.aichongName);
            addTime = (TextView) itemView.findViewById(R.id.addtime);
            content = (TextView) itemView.findViewById(R.id.tishi);

            // Container of the add button; it is hidden together with the button on success or
            // when isTrue is not 1.
            layout = (LinearLayout) itemView.findViewById(R.id.tianjia);

            addButton = (TextView) itemView.findViewById(R.id.tianjiabutton);

            unreadBadge = (TextView) itemView.findViewById(R.id.tx_unread);
            orderState = (TextView) itemView.findViewById(R.id.orderState);

        }
    }
}
