/*
 * Shows a shop's shuttle orders in a pull-to-refresh list, with an on/off switch for the shuttle
 * service. Three Retrofit calls return raw bodies that are parsed by hand. The shop-state call
 * sets the switch directly, while the log query and the toggle call pass their results through the
 * handler, so list and switch updates happen in one place. Local broadcasts on the two refresh
 * actions and a global order-refresh broadcast reload the data, and onDestroy unregisters all
 * three receivers. The API and the user id and token are set up in onCreateView, and the loaders
 * use them from there.
 */
package com.fentavex.business.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.binding.BindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import okhttp3.ResponseBody;

import com.google.gson.Gson;
import com.fentavex.business.R;
import com.fentavex.business.activity.CRMSearchPhoneActivity;
import com.fentavex.business.activity.JieSongDetailsActivity;
import com.fentavex.business.activity.ShuttleActivity;
import com.fentavex.business.adapter.JieSongAdapter;
import com.fentavex.business.bean.GetUserInfo;
import com.fentavex.business.bean.JieSong;
import com.fentavex.business.broadcast.Broadcasts;
import com.fentavex.business.callback.NetWorkInterface;
import com.fentavex.business.databinding.FragmentHomeCrmBinding;
import com.fentavex.business.network.Backend;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ShuttleFragment extends BaseFragment {
    private FragmentHomeCrmBinding binding;

    private JieSongAdapter adapter;
    /**
     * Backing list handed to the adapter in onCreateView. It is only cleared and refilled in
     * place, never reassigned, because the adapter holds this same instance.
     */
    private List<JieSong.QueryShuttleLogVOListBean> shuttleList = new ArrayList<>();
    /**
     * Holds the list from the last what=2 message. When it has items, it is emptied after they are
     * copied out.
     */
    private List<JieSong.QueryShuttleLogVOListBean> receivedList = new ArrayList<>();
    /**
     * Global receiver for the order-refresh action, registered on the activity each time the view
     * is created.
     */
    private BroadcastReceiver pushReceiver;
    /**
     * Local receiver for the two refresh actions, registered once in onCreate and removed in
     * onDestroy.
     */
    private BroadcastReceiver refreshReceiver;
    /**
     * Local receiver for the same two actions, replaced each time the view is created.
     */
    private BroadcastReceiver viewRefreshReceiver;

    private Retrofit retrofit;
    private SharedPreferences prefs;
    private NetWorkInterface api;
    /**
     * Read from the userInfo preferences in onCreateView, with an empty string when absent; token
     * below is read the same way.
     */
    private String userId;
    private String token;


    /**
     * Applies network results on the handler's thread. what=1 carries the toggle call's message
     * text and what=2 carries a parsed shuttle list; other codes are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage( Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    String string = (String) msg.obj;
                    Toast.makeText(getActivity(), string, Toast.LENGTH_SHORT).show();
                    // The final switch state comes from the server's text, not from the optimistic
                    // flip. Only this exact text, which loadShuttleState also shows for the off
                    // state, selects the off view; any other text selects the on view.
                    if (string.equals("接送功能关闭成功!!")) {
                        binding.switchOff.setVisibility(View.VISIBLE);
                        binding.switchOn.setVisibility(View.INVISIBLE);
                    } else {
                        binding.switchOn.setVisibility(View.VISIBLE);
                        binding.switchOff.setVisibility(View.INVISIBLE);
                    }
                    binding.statusText.setText(string);
                    break;

                case 2:
                    // Unchecked cast; loadShuttleLogs is the only sender of what=2 and always
                    // sends a list of these beans.
                    receivedList = (List<JieSong.QueryShuttleLogVOListBean>) msg.obj;
                    Log.i("oooooooooooooooooo", "handleMessage: list1   " + receivedList.size());
                    // An empty result empties the list, so the adapter shows no rows.
                    if (receivedList.size() == 0) {
                        shuttleList.clear();
                    } else {
                        // 去重后替换列表内容
                        LinkedHashSet<JieSong.QueryShuttleLogVOListBean> set = new LinkedHashSet<>();
                        // The LinkedHashSet drops repeats as judged by the bean's equals and
                        // hashCode and keeps first-seen order, so [A, B, A] becomes [A, B].
                        set.addAll(receivedList);
                        receivedList.clear();
                        shuttleList.clear();
                        // Inserting at index 0 of the just-cleared list has the same effect as
                        // appending.
                        shuttleList.addAll(0, set);
                    }
                    Log.i("ooooooooooooooo", "handleMessage: mList  " + shuttleList.size());
                    if (!shuttleList.isEmpty()) {
                        Log.i("ooooooooooooo", "handleMessage: mList  " + shuttleList.get(0).getAddress());
                    }
                    adapter.notifyDataSetChanged(); // 刷新适配器
                    // Ends the spinner started in onCreateView or by a pull. The error paths in
                    // loadShuttleLogs stop it on their own.
                    binding.refreshLayout.setRefreshing(false);
                    break;
                default:
                    break;
            }
        }


    };

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Fetches the shop record and sets the switch and status text directly from shuttleLogId. A
     * value of 1 shows the off view with the close-success text; any other value shows the on view
     * with the open-success text. Read or parse errors, including a missing nested object, show
     * the failure text. An empty body or a non-success status changes nothing.
     */
    private void loadShuttleState(String userId, String token) {
        Call<ResponseBody> call = api.toQueryShopkeeper(userId, token);
        call.enqueue( new Callback<ResponseBody>() {
            @Override
            public void onResponse( Call<ResponseBody> call,  Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String string = response.body().string();
                        if (!string.isEmpty()) {
                            Gson gson = new Gson();
                            GetUserInfo getUserInfo = gson.fromJson(string, GetUserInfo.class);
                            int shuttleLogId = getUserInfo.getShopkeeperIndexVO().getShopkeeper().getShuttleLogId();
                            if (shuttleLogId == 1) {
                                binding.switchOn.setVisibility(View.GONE);
                                binding.switchOff.setVisibility(View.VISIBLE);
                                binding.statusText.setText("接送功能关闭成功!!");
                                Log.i("tttttttttttttttt", "onResponse: 状态启动");
                            } else {
                                binding.switchOff.setVisibility(View.GONE);
                                binding.switchOn.setVisibility(View.VISIBLE);
                                binding.statusText.setText("接送功能开启成功!!");
                            }

                        }
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                        binding.statusText.setText("获取接送状态失败");
                    }
                }

            }

            @Override
            public void onFailure( Call<ResponseBody> call,  Throwable t) {
                binding.statusText.setText("获取接送状态失败");
            }
        });

    }

    /**
     * Swaps which of the two switch images is visible; if neither is VISIBLE, nothing changes. It
     * runs before the toggle request as an optimistic change and again to undo it when the request
     * fails.
     */
    private void flipSwitch() {
        if (binding.switchOff.getVisibility() == View.VISIBLE) {
            binding.switchOff.setVisibility(View.INVISIBLE);
            binding.switchOn.setVisibility(View.VISIBLE);
        } else if (binding.switchOn.getVisibility() == View.VISIBLE) {
            binding.switchOn.setVisibility(View.INVISIBLE);
            binding.switchOff.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 切换接送状态
     */
    private void toggleShuttle(String userId, String token) {
        // Sends the toggle request, and on success passes the body's string field to the handler
        // as what=1, which sets the final switch state. A non-success status or a transport
        // failure calls flipSwitch to undo the flip made by the click. Read or JSON errors only
        // stop the spinner and leave the flipped switch as it is.
        Call<ResponseBody> call = api.doShuttleLog(userId, token);
        call.enqueue( new Callback<ResponseBody>() {
            @Override
            public void onResponse( Call<ResponseBody> call,  Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String string = response.body().string();
                        JSONObject jsonObject = new JSONObject(string);
                        // get throws JSONException when the key is absent, which lands in the
                        // catch below.
                        String string1 = (String) jsonObject.get("string");
                        Message msg = new Message();
                        msg.obj = string1;
                        msg.what = 1;
                        handler.sendMessage(msg);

                        Log.i("eeeee", "onResponse: string  " + string);
                    } catch (IOException e) {
                        e.printStackTrace();
                        binding.refreshLayout.setRefreshing(false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        binding.refreshLayout.setRefreshing(false);
                    }
                } else {
                    flipSwitch();
                }
            }

            @Override
            public void onFailure( Call<ResponseBody> call,  Throwable t) {
                flipSwitch();
                binding.refreshLayout.setRefreshing(false);
            }
        });
    }


    /**
     * 加载接送单的方法
     */
    private void loadShuttleLogs(String userId, String token) {
        // Copies the response's list item by item into a new list and hands it to the handler as
        // what=2; the handler then replaces shuttleList. An empty body, a null list, a non-success
        // status or a failure only stops the spinner, leaving the current rows on screen.
        Call<ResponseBody> call = api.doQueryShuttleLog(userId, token);
        call.enqueue( new Callback<ResponseBody>() {
            @Override
            public void onResponse( Call<ResponseBody> call,  Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String string = response.body().string();
                        Gson gson = new Gson();
                        Log.i("jiesong", "onResponse: string  " + string);
                        if (!string.isEmpty()) {
                            JieSong jieSong = gson.fromJson(string, JieSong.class);
                            // A fresh list is sent, so the handler gets a list separate from the
                            // parsed bean's own.
                            List<JieSong.QueryShuttleLogVOListBean> temList = new ArrayList<>();
                            if (jieSong.getQueryShuttleLogVOList() != null) {
                                for (int i = 0; i < jieSong.getQueryShuttleLogVOList().size(); i++) {
                                    Log.i("jiesong", "onResponse: size   " + jieSong.getQueryShuttleLogVOList().size());
                                    temList.add(jieSong.getQueryShuttleLogVOList().get(i));
                                }
                                Message msg = new Message();
                                msg.what = 2;
                                msg.obj = temList;
                                handler.sendMessage(msg);
                            } else {
                                binding.refreshLayout.setRefreshing(false);
                            }

                        } else {
                            binding.refreshLayout.setRefreshing(false);
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                        binding.refreshLayout.setRefreshing(false);
                    }
                } else {
                    binding.refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure( Call<ResponseBody> call,  Throwable t) {
                binding.refreshLayout.setRefreshing(false);
            }
        });
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preferences are read here as well because the receiver below reads id and token from
        // them each time a broadcast arrives.
        prefs = getActivity().getSharedPreferences("userInfo", Context.MODE_PRIVATE);

        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());

        // 创建intentFilter，
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("shuaxing");
        intentFilter.addAction("shuaxing10");
        // 注册刷新广播
        localBroadcastManager.registerReceiver(refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive( Context context,  Intent intent) {
                loadShuttleState(userId, token);
                loadShuttleLogs(prefs.getString("id", ""), prefs.getString("token", ""));
                Log.i("broadcast+++++++++", "onReceive: 接收到广播并刷新了未读消息   ");
            }
        }, intentFilter);
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        binding = BindingUtil.inflate(inflater, R.layout.fragment_home_crm, container, false);

        // No converter factory is added, so the calls here receive raw ResponseBody objects that
        // are parsed by hand with Gson or JSONObject.
        retrofit = new Retrofit.Builder()
                .baseUrl(Backend.url("https://shop-api.example/web/"))
                .build();
        api = retrofit.create(NetWorkInterface.class);

        prefs = getActivity().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        userId = prefs.getString("id", "");
        token = prefs.getString("token", "");
        // Both loads start at once, and their results arrive independently.
        loadShuttleState(userId, token);
        loadShuttleLogs(userId, token);

        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());

        // 创建intentFilter，
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("shuaxing");
        intentFilter.addAction("shuaxing10");
        // 注册刷新广播
        if (viewRefreshReceiver != null)
            localBroadcastManager.unregisterReceiver(viewRefreshReceiver);
        // Any receiver from an earlier view was unregistered just above, so only one view-level
        // receiver is registered at a time.
        localBroadcastManager.registerReceiver(viewRefreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive( Context context,  Intent intent) {
                loadShuttleState(userId, token);
                loadShuttleLogs(prefs.getString("id", ""), prefs.getString("token", ""));
                Log.i("broadcast+++++++++", "onReceive: 接收到广播并刷新了未读消息   ");
            }
        }, intentFilter);

        binding.closeButton.setOnClickListener(v -> startActivity(new Intent(getActivity(), ShuttleActivity.class)));
        // 关闭或开启接送功能
        binding.onOffSwitch.setOnClickListener( new android.view.View.OnClickListener() {
            @Override
            public void onClick( View v) {
                // The switch flips before the request goes out. toggleShuttle undoes it on
                // failure, and the handler sets the final state on success.
                flipSwitch();

                toggleShuttle(userId, token);
            }
        });

        binding.getRoot().findViewById(R.id.add).setOnClickListener( new android.view.View.OnClickListener() {
            @Override
            public void onClick( View v) {
                startActivity(new Intent(getActivity(), CRMSearchPhoneActivity.class));
            }
        });

        // The adapter keeps a reference to shuttleList, which the handler refills in place before
        // calling notifyDataSetChanged.
        adapter = new JieSongAdapter(getActivity(),shuttleList);
        adapter.setOnItemClickListener( new JieSongAdapter.OnItemClickListener() {
            @Override
            public void onItemClick( View view, int position) {
                Log.i("88888888888888888", "onItemClick: position   " + position);
                Log.i("88888888888888888", "onItemClick: tag   " + ((int)view.getTag() ));
                // position indexes shuttleList, the same list the adapter draws its rows from.
                String sid = shuttleList.get(position).getId();

                Intent mIntent = new Intent();

                mIntent.putExtra("orderId", sid);
                mIntent.putExtra("laizinali",1);//来自接送页面
                mIntent.setClass(getActivity(), JieSongDetailsActivity.class);
                startActivity(mIntent);
                int state = shuttleList.get(position).getState();
                Log.i("77777777777777", "onItemClick: sid  " + sid);
                Log.i("777777777777777", "onItemClick: state  " + state);
                // Only a state of 0 triggers the toMessgeYD call. Its reply is only logged, and a
                // failure is ignored; the details screen opens either way.
                if(state ==0){
                    api.toMessgeYD(sid,userId,token).enqueue( new Callback<ResponseBody>() {
                        @Override
                        public void onResponse( Call<ResponseBody> call,  Response<ResponseBody> response) {
                            if(response.isSuccessful()){
                                try {
                                    String string = response.body().string();
                                    Log.i("7777777777777", "onResponse: string   "+string);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure( Call<ResponseBody> call,  Throwable t) {

                        }
                    });
                }
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);

        binding.refreshLayout.setOnRefreshListener( new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads only the list, not the switch state.
                loadShuttleLogs(userId, token);
            }
        });
        binding.refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // The spinner stays on until the first loadShuttleLogs result or error clears it.
        binding.refreshLayout.setRefreshing(true);

        if (pushReceiver != null)
            getActivity().unregisterReceiver(pushReceiver);
        // Any receiver from a previous view was unregistered just above. This one uses the
        // activity's global broadcast registration rather than LocalBroadcastManager, so onDestroy
        // must remove it from the activity.
        pushReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive( Context context,  Intent intent) {
                Log.i("homeactivity_tuisong", "onReceive: 在接送界面中接受到了响应当点击推送时     ");
                Log.i("homeactivity_tuisong", "onReceive: 在接送界面中接受到了响应当收到推送时     ");
                // Every broadcast this receiver gets reloads the shuttle list with the stored
                // credentials.
                loadShuttleLogs(userId, token);

                if (intent.getAction() == Broadcasts.Actions.messageRefresh) {
                    loadShuttleLogs(userId, token);
                }

            }
        };
        // The filter holds only the order-refresh action.
        getActivity().registerReceiver(pushReceiver, new IntentFilter(Broadcasts.Actions.orderRefresh));


        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the two local receivers from LocalBroadcastManager and the push receiver from
        // the activity it was registered on. Each removal is guarded by a null check, since each
        // receiver is created in a different callback.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        if (refreshReceiver != null)
            localBroadcastManager.unregisterReceiver(refreshReceiver);
        if (viewRefreshReceiver != null)
            localBroadcastManager.unregisterReceiver(viewRefreshReceiver);
        if (pushReceiver != null)
            getActivity().unregisterReceiver(pushReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
