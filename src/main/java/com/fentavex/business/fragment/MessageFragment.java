/*
 * Shows the user's reminder messages under a header with links to system letters, order letters
 * and order history. loadMessages fetches the list, Gson parses it into TiXin, and handler message
 * 1 refills messages, the list the adapter holds. Reloads come from pull-to-refresh, onResume,
 * local "reView_XiaoXi"/"reView_HuiYuan" broadcasts and a customerUpdate broadcast registered on
 * the activity in onStart and removed in onStop. Tapping a row opens a detail screen chosen by
 * order state, marks unread rows as read and sends "reView_unRead"; the row's add button calls
 * addMember, whose success path tells the member list to reload.
 */
package com.fentavex.business.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.binding.BindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.fentavex.business.R;
import com.fentavex.business.adapter.TiXinAdapter;
import com.fentavex.business.activity.HistoryOrdersActivity;
import com.fentavex.business.activity.JieSongDetailsActivity;
import com.fentavex.business.activity.MessageListActivity;
import com.fentavex.business.activity.XiaoXiDetailsActivity;
import com.fentavex.business.bean.AddHuiYuanResult;
import com.fentavex.business.bean.TiXin;
import com.fentavex.business.broadcast.Broadcasts;
import com.fentavex.business.callback.NetWorkInterface;
import com.fentavex.business.databinding.FragmentHomeBinding;
import com.fentavex.business.databinding.HeaderMessageBinding;
import com.fentavex.business.network.Backend;
import com.fentavex.business.util.DisplayUtils;
import com.fentavex.business.widget.SpaceItemDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class MessageFragment extends BaseFragment {

    private FragmentHomeBinding binding;
    private BroadcastReceiver receiver;
    private BroadcastReceiver localReceiver;
    private Gson gson;
    private TiXinAdapter adapter;
    private List<TiXin.MessageListBean> messages = new ArrayList<>();
    private List<TiXin.MessageListBean> newMessages = new ArrayList<>();//网络请求到的新数据
    private SharedPreferences prefs;
    private String userId, token;
    private NetWorkInterface service;
    private Retrofit retrofit;
    /**
     * The add layout of the last tapped row; addMember hides it after a successful add.
     */
    private LinearLayout tianjiaLayout;
    /**
     * Set on each row tap and read when that row's add layout is clicked.
     */
    private String selectedUserId;
    private boolean resumed;


    /**
     * Handles on the thread that built the fragment; loadMessages and addMember post their results
     * here instead of touching the views directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 1:
                    newMessages = (List<TiXin.MessageListBean>) msg.obj;

                    if (newMessages.size() == 0) {
                        messages.clear();
                    } else {
                        // Drops repeated messages while keeping server order, through
                        // TiXin.MessageListBean's equals/hashCode; e.g. [M1, M2, M1] with equal M1
                        // entries becomes [M1, M2].
                        Set<TiXin.MessageListBean> messageSet = new LinkedHashSet<>();
                        messageSet.addAll(newMessages);
                        newMessages.clear();
                        messages.clear();
                        // messages was just cleared, so inserting at 0 is a plain append into the
                        // adapter's list.
                        messages.addAll(0, messageSet);
                    }
                    binding.emptyText.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);


                    adapter.notifyDataSetChanged();
                    binding.refresh.setRefreshing(false);

                    List<Integer> states = new ArrayList<>();
                    for (int i = 0; i < messages.size(); i++) {
                        states.add(messages.get(i).getState());
                    }

                    states.size();


                    break;

                case 6:
                    reset();
                    break;


                // Sent by addMember when the server returns status 0. The broadcast reaches
                // MemberListFragment and also this fragment's own localReceiver, which calls
                // loadMessages again, so two reloads follow.
                case 8:
                    hideLoading();
                    Intent intent = new Intent("reView_HuiYuan");
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                    loadMessages(userId, token);

                    break;


                default:
                    break;

            }
        }
    };
    private int code = 666;


    private void reset() {

    }

    /**
     * Asynchronous; only a parsed, non-"{}" body changes messages, while the other branches show
     * the empty text over whatever is already listed and stop the spinner.
     */
    private void loadMessages(String userId, String token) {
        service.toMessageList(userId, token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String s = response.body().string();
                        // This exact body is special-cased: the empty text is shown but messages
                        // is kept.
                        if (s.equals("{\"resultUserVN\":{\"result\":{\"status\":1,\"msg\":\"您的账号在另外一个设备登陆成功!!\"}}}")) {
                            binding.emptyText.setVisibility(View.VISIBLE);
                            binding.refresh.setRefreshing(false);
                        } else {
                            if (!s.equals("{}")) {
                                TiXin tiXin = new Gson().fromJson(s, TiXin.class);
                                List<TiXin.MessageListBean> messageListBeans = new ArrayList<>();
                                for (int i = 0; i < tiXin.getMessageList().size(); i++) {
                                    messageListBeans.add(tiXin.getMessageList().get(i));
                                }
                                // Handing the list to the handler keeps deduplication and the
                                // adapter refresh in one place.
                                Message message = new Message();
                                message.obj = messageListBeans;
                                message.what = 1;
                                handler.sendMessage(message);
                            } else {
                                binding.emptyText.setVisibility(View.VISIBLE);
                                binding.refresh.setRefreshing(false);
                            }

                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        binding.refresh.setRefreshing(false);
                        binding.emptyText.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.refresh.setRefreshing(false);
                    binding.emptyText.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                binding.refresh.setRefreshing(false);
                binding.emptyText.setVisibility(View.VISIBLE);
            }
        });

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here as well as in onCreateView; the receiver below reads the preferences again on
        // every broadcast.
        prefs = getActivity().getSharedPreferences("userInfo", Activity.MODE_PRIVATE);
        userId = prefs.getString("id", "");
        token = prefs.getString("token", "");
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("reView_XiaoXi");
        // "reView_HuiYuan" is also what this fragment sends after adding a member, so it hears its
        // own broadcast.
        intentFilter.addAction("reView_HuiYuan");
        broadcastManager.registerReceiver(localReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                loadMessages(prefs.getString("id", ""), prefs.getString("token", ""));
                Log.i("broadcast+++++++++", "onReceive: 接收到广播并刷新了未读消息   ");
            }
        }, intentFilter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = (FragmentHomeBinding) BindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        prefs = getActivity().getSharedPreferences("userInfo", Activity.MODE_PRIVATE);
        userId = prefs.getString("id", "");
        token = prefs.getString("token", "");
        // service is created here, not in onCreate, so it is rebuilt each time the view is
        // recreated.
        retrofit = new Retrofit.Builder().baseUrl(Backend.url("https://api.example/web/")).build();
        service = retrofit.create(NetWorkInterface.class);
        gson = new Gson();

        // messages outlives the view, so a recreated view with retained rows hides the empty text
        // at once.
        if (messages.size() > 0) {
            binding.emptyText.setVisibility(View.GONE);
        }
        binding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recycler.addItemDecoration(new SpaceItemDecoration(DisplayUtils.dpToPx(getActivity(), 5.0F), false));

        binding.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMessages(userId, token);
            }
        });
        adapter = new TiXinAdapter(getActivity(), messages);
        adapter.setOnItemClickListener(new TiXinAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Saved so the add-button click below targets the member of the row just tapped.
                selectedUserId = String.valueOf(messages.get(position).getUid());

                tianjiaLayout = view.findViewById(R.id.tianjia);
                TextView tianjiaButton = view.findViewById(R.id.tianjiabutton);

                // The add click listener is attached only while the layout is visible, and only
                // after the row has been tapped once.
                if (tianjiaLayout.getVisibility() == View.VISIBLE) {

                    tianjiaLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showLoading();
                            addMember(userId, selectedUserId, token);
                        }
                    });
                }

                Intent intent = new Intent();
                // The row view's tag must be an Integer; it is only logged here.
                int tag = (Integer) view.getTag();

                Log.i("77777777777", "onItemClick: tag   " + tag);
                Log.i("77777777777", "onItemClick: position   " + tag);

                int id = messages.get(position).getId();

                int orderState = messages.get(position).getOrderState();
                String orderId = messages.get(position).getOrderId();

                intent.putExtra("id", String.valueOf(id));
                intent.putExtra("orderId", orderId);
                Log.i("iiiiiiiiiiiiiiiiiiii", "onItemClick: orderId   " + orderId);
                Log.i("iiiiiiiiiiiiiiiiiiii", "onItemClick: orderState   " + orderState);

                // Order states 0, 1 and 3 open XiaoXiDetailsActivity and 2 opens
                // JieSongDetailsActivity, all with "id" and "orderId"; any other state opens
                // nothing, but the read mark and broadcast below still run.
                switch (orderState) {
                    case 1:
                        intent.setClass(getActivity(), XiaoXiDetailsActivity.class);
                        startActivity(intent);
                        break;

                    case 2:
                        intent.setClass(getActivity(), JieSongDetailsActivity.class);
                        startActivity(intent);
                        break;

                    case 3:
                        intent.setClass(getActivity(), XiaoXiDetailsActivity.class);
                        startActivity(intent);
                        break;

                    case 0:
                        intent.setClass(getActivity(), XiaoXiDetailsActivity.class);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }


                // State 1 rows get a mark-read request; its response is only logged and the row is
                // not changed locally, so the new state shows after the next reload.
                if (messages.get(position).getState() == 1) {

                    service.toMessgeYD(String.valueOf(id), userId, token).enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (response.isSuccessful()) {
                                try {
                                    String string = response.body().string();
                                    Log.i("fyd", "onResponse: string   " + string);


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

                // Sent on every tap, whether or not the row was unread.
                Intent intent4 = new Intent("reView_unRead");
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent4);
                Log.i("broadcast+++++++++", "onReceive: 发送广播执行   ");

            }
        });
        binding.recycler.setAdapter(adapter);
        binding.refresh.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // The first load; onResume also calls loadMessages, so the first display normally makes
        // two requests.
        binding.refresh.setRefreshing(true);
        loadMessages(prefs.getString("id", ""), prefs.getString("token", ""));
        getActivity().registerReceiver(receiver, new IntentFilter(Broadcasts.Actions.customerUpdate));
        // The system and order letters and the order history sit above the reminders.
        HeaderMessageBinding header = BindingUtil.inflate(inflater, R.layout.header_message, container, false);
        header.sysLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 opens the system-letter list in MessageListActivity and type 4, below,
                // the order-letter list.
                startActivity(new Intent(getActivity(), MessageListActivity.class).putExtra("type", 1));
            }
        });
        header.orderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MessageListActivity.class).putExtra("type", 4));
            }
        });
        header.history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity2(HistoryOrdersActivity.class);
            }
        });
        // The header and the list are stacked in a vertical wrapper, and this wrapper, not
        // binding's root, is the fragment's view.
        LinearLayout page = new LinearLayout(getActivity());
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(header.getRoot());
        page.addView(binding.getRoot());
        return page;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // onStop normally unregisters receiver and sets it to null already, so this branch runs
        // only if onStop did not run first.
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
        }
        // The local receiver lives from onCreate to onDestroy, so local broadcasts reload messages
        // even while the fragment is stopped.
        if (localReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(localReceiver);
            localReceiver = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with onStart, which registers a new receiver on every start; nulling it keeps
        // onDestroy from unregistering it twice.
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first; resumed is set but nothing here branches on
        // it.
        if (resumed) {
        }
        binding.refresh.setRefreshing(true);
        loadMessages(userId, token);
        resumed = true;
    }


    @Override
    public void onStart() {
        super.onStart();
        // A new receiver per start; customerUpdate broadcasts reload the messages with the cached
        // id and token.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context arg0, Intent arg1) {
                Log.i("homeactivity_tuisong", "onReceive: honmeFragment       ");
                loadMessages(userId, token);
            }
        };
        IntentFilter intentFilter = new IntentFilter(Broadcasts.Actions.customerUpdate);
        getActivity().registerReceiver(receiver, intentFilter);

    }

    /**
     * Adds the selected user as a member; status 0 goes to handler message 8, which hides the
     * loading view and reloads. Any other status hides loading and shows the server's msg.
     */
    private void addMember(String userId, String selectedUserId, String token) {

        service.addshopkpUser(userId, selectedUserId, token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String s = response.body().string();
                        Log.i("^^^^^^^^^^^^", "onResponse: s       " + s);
                        AddHuiYuanResult addHuiYuanResult = new Gson().fromJson(s, AddHuiYuanResult.class);
                        int status = addHuiYuanResult.getResult().getStatus();
                        Log.i("sssssssssssssss", "onResponse: status     " + status);
                        String msg = addHuiYuanResult.getResult().getMsg();
                        if (status == 0) {
                            handler.sendEmptyMessage(8);
                            // Hides the add layout of the most recently tapped row.
                            tianjiaLayout.setVisibility(View.GONE);
                        } else {
                            hideLoading();
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
                        }


                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("addMember", "onFailure", t);
                // On a network failure the error is logged and loading is hidden; the add layout
                // stays visible so the user can retry.
                hideLoading();
            }
        });

    }
}
