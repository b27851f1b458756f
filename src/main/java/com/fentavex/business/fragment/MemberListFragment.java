/*
 * Shows one of two lists, chosen by whether the fragment has arguments; every lifecycle method
 * checks getArguments() first and routes to the matching setup. Without arguments it is the member
 * list: the user id and token come from the "userInfo" preferences, and loadMembers sends a
 * Retrofit request and parses the body with Gson. The parsed list is posted to handler as what 1,
 * which refills allMembers, the list the adapter holds. A local "reView_HuiYuan" broadcast,
 * pull-to-refresh and onResume all reload it. With a "type" argument it is a service-order list,
 * loaded through RxJava by tryLoadData on lazyLoad, on refresh, or when a serviceOrderRefresh
 * broadcast names its type.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.fentavex.business.R;
import com.fentavex.business.adapter.LetterAdapter;
import com.fentavex.business.adapter.ServiceOrderAdapter;
import com.fentavex.business.activity.HuiYuanXiaoFeiJL;
import com.fentavex.business.activity.ServiceOrderDetailActivity;
import com.fentavex.business.api.UserService;
import com.fentavex.business.bean.HuiYuanLirBiaoBean;
import com.fentavex.business.bean.ServiceOrder;
import com.fentavex.business.broadcast.Broadcasts;
import com.fentavex.business.callback.ClickListenerHolder;
import com.fentavex.business.callback.NetWorkInterface;
import com.fentavex.business.callback.OnItemClickListener;
import com.fentavex.business.databinding.FragmentHomeMessageBinding;
import com.fentavex.business.databinding.FragmentServiceOrderBinding;
import com.fentavex.business.network.Backend;
import com.fentavex.business.session.AccountManager;
import com.fentavex.business.session.LifecycleEvents;
import com.fentavex.business.util.ItemClickListener;
import com.fentavex.business.util.ServiceFactory;
import com.fentavex.business.widget.DividerItemDecoration;
import com.fentavex.business.widget.PasswordDialog;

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
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Without arguments (the home tab) this is the members list. Made through newInstance(type), it is
 * instead the service-order list of that order type (ServiceOrderTabFragment's pages).
 */
public class MemberListFragment extends LazyFragment implements OnItemClickListener {
    /**
     * Set only in member mode; in order mode onCreate returns before this and it stays null.
     */
    private SharedPreferences prefs;
    private NetWorkInterface service;
    private Retrofit retrofit;
    /**
     * Cached once in onCreateView and used by onResume and handler case 9; the refresh listener
     * and the broadcast receiver read the preferences again instead.
     */
    private String userId, token;
    private FragmentHomeMessageBinding memberBinding;
    private boolean resumed;
    private BroadcastReceiver receiver;
    private LetterAdapter letterAdapter;

    private MemberListAdapter memberAdapter;
    private List<HuiYuanLirBiaoBean.MemberVNListBean> members = new ArrayList<>();
    private List<HuiYuanLirBiaoBean.MemberVNListBean> newMembers = new ArrayList<>();

    /**
     * Backing list of memberAdapter and the source for every position lookup in the click
     * listeners. It is refilled in place and never reassigned, so the adapter keeps seeing the
     * same instance.
     */
    private List<HuiYuanLirBiaoBean.MemberVNListBean> allMembers = new ArrayList<>();

    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment, so list
     * changes made in handleMessage happen on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 1:
                    // obj is the list built in loadMembers; it is kept only until its items are
                    // copied below.
                    newMembers = (List<HuiYuanLirBiaoBean.MemberVNListBean>) msg.obj;

                    if (newMembers.size() == 0) {
                        allMembers.clear();
                    } else {
                        // The LinkedHashSet drops repeated members but keeps server order, using
                        // MemberVNListBean's equals/hashCode; e.g. [A, B, A] with the two A
                        // entries equal becomes [A, B].
                        Set<HuiYuanLirBiaoBean.MemberVNListBean> messageSet = new LinkedHashSet<>();
                        messageSet.addAll(newMembers);
                        // Clears the posted list, the same object as msg.obj, once its items sit
                        // in the set.
                        newMembers.clear();
                        allMembers.clear();
                        // allMembers was just cleared, so inserting at index 0 is the same as
                        // appending.
                        allMembers.addAll(0, messageSet);
                    }
                    memberBinding.huiyuanEmptyView.setVisibility(allMembers.isEmpty() ? View.VISIBLE : View.GONE);

                    memberAdapter.notifyDataSetChanged();
                    memberBinding.refresh.setRefreshing(false);
                    break;
                // reset() has an empty body, so this case only stops the refresh spinner.
                case 6:
                    reset();
                    memberBinding.refresh.setRefreshing(false);

                    break;
                // Shows the string in obj, reloads the members and sends "reView_XiaoXi", which
                // MessageFragment listens for to reload its messages.
                case 9:
                    String string = (String) msg.obj;
                    Toast.makeText(getActivity(), string, Toast.LENGTH_LONG).show();
                    loadMembers(userId, token);

                    Intent intent4 = new Intent("reView_XiaoXi");
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent4);
                    break;

                default:
                    break;
            }
        }
    };

    // Swipe menu click: closes the menu and, for direction -1, opens the password dialog for that member
    private com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener swipeMenuItemClickListener = new com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(com.yanzhenjie.recyclerview.swipe.Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            // Closes the swiped menu before anything else, so the row is closed even when
            // direction is not -1.
            closeable.smoothCloseMenu();
            if (direction == -1) {
                // adapterPosition indexes allMembers, the adapter's own list; the dialog receives
                // the member's id as a string.
                int userId = allMembers.get(adapterPosition).getUserId();
                PasswordDialog dialog = new PasswordDialog(getActivity(), "" + userId);
                dialog.setWidthAndGravity(getActivity(), Gravity.BOTTOM);
                dialog.show();
            }
        }
    };


    interface EmptyCallback {
    }

    EmptyCallback placeholder = new EmptyCallback() {
    };


    private void reset() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // In order mode only createOrderList runs, so prefs, service and receiver stay null here.
        if (getArguments() != null) {
            createOrderList();
            return;
        }
        prefs = getActivity().getSharedPreferences("userInfo", Activity.MODE_PRIVATE);
        // The base URL goes through Backend.url before Retrofit uses it; service is built once per
        // fragment instance.
        retrofit = new Retrofit.Builder().baseUrl(Backend.url("https://api.example/web/")).build();
        service = retrofit.create(NetWorkInterface.class);

        // This first receiver is replaced at the registerReceiver call below, so the field ends up
        // holding the registered receiver that onDestroy unregisters.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context arg0, Intent arg1) {

            }
        };
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("reView_HuiYuan");
        broadcastManager.registerReceiver(receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Reads the id and token again from the preferences, so a changed login is picked
                // up without recreating the view.
                loadMembers(prefs.getString("id", ""), prefs.getString("token", ""));
                Log.i("broadcast+++++++++", "onReceive: 接收到广播并刷新了会员   ");
            }
        }, intentFilter);

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order list builds its own layout and binding; memberBinding stays null in that mode.
        if (getArguments() != null) {
            return createOrderView(inflater, container, savedInstanceState);
        }
        memberBinding = (FragmentHomeMessageBinding) BindingUtil.inflate(inflater, R.layout.fragment_home_message, container, false);
        userId = prefs.getString("id", "");
        token = prefs.getString("token", "");

        ClickListenerHolder holder = new ClickListenerHolder();
        holder.setListener(letterAdapter);
        holder.setEnabled(true);

        memberBinding.list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives allMembers itself, so notifyDataSetChanged in the handler is enough
        // to show new data.
        memberAdapter = new MemberListAdapter(getActivity(), allMembers);

        memberBinding.list.setAdapter(memberAdapter);
        memberBinding.list.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();

                // Opens HuiYuanXiaoFeiJL for the tapped member, passing the user id as a string
                // and the discount under "zk".
                intent.putExtra("userId", String.valueOf(allMembers.get(position).getUserId()));
                intent.putExtra("zk", allMembers.get(position).getDiscount());
                intent.setClass(getActivity(), HuiYuanXiaoFeiJL.class);
                startActivity(intent);
            }

            @Override
            public void onPageSelected(int position) {

                int userId = allMembers.get(position).getUserId();

                PasswordDialog dialog = new PasswordDialog(getActivity(), String.valueOf(userId));
                dialog.setWidthAndGravity(getActivity(), Gravity.BOTTOM);
                dialog.show();
            }
        });
        memberBinding.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMembers(prefs.getString("id", ""), prefs.getString("token", ""));
            }
        });
        memberBinding.refresh.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // First load; onResume also calls loadMembers, so on first display two requests are
        // normally in flight, and the later response wins.
        loadMembers(prefs.getString("id", ""), prefs.getString("token", ""));
        return memberBinding.getRoot();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each mode registers just one receiver and leaves the other field null: receiver on the
        // LocalBroadcastManager, orderReceiver on the activity. The null checks pick the one to
        // unregister, on the same object it was registered with.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        }
        if (orderReceiver != null) {
            getActivity().unregisterReceiver(orderReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The order list loads through lazyLoad instead of on every resume.
        if (getArguments() != null) {
            return;
        }
        if (resumed) {
        }
        // Shows the spinner before the request; every branch of loadMembers' callbacks turns it
        // off again.
        memberBinding.refresh.setRefreshing(true);
        loadMembers(userId, token);
        resumed = true;
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Enqueues the request asynchronously; the callback only changes allMembers through handler
     * message 1, while the other branches leave the current list shown and just stop the spinner.
     */
    private void loadMembers(String userId, String token) {
        service.getHuiYuanLirBiao(userId, token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String string = response.body().string();
                        Log.i("huiyuanliebiao", "onResponse: string   " + string);

                        // One exact body is special-cased: the spinner stops and the list is left
                        // unchanged.
                        if (string.equals("{\"resultUserVN\":{\"result\":{\"status\":1,\"msg\":\"您的账号在另外一个设备登陆成功!!\"}}}")) {
                            memberBinding.refresh.setRefreshing(false);

                        } else {
                            // A body of "{}" means no members: the empty view is shown but
                            // allMembers is not cleared.
                            if (!string.equals("{}")) {
                                HuiYuanLirBiaoBean huiYuanLirBiaoBean = new Gson().fromJson(string, HuiYuanLirBiaoBean.class);
                                List<HuiYuanLirBiaoBean.MemberVNListBean> memberVNList = new ArrayList<>();
                                if (huiYuanLirBiaoBean != null) {
                                    for (int i = 0; i < huiYuanLirBiaoBean.getMemberVNList().size(); i++) {
                                        memberVNList.add(huiYuanLirBiaoBean.getMemberVNList().get(i));
                                    }
                                }
                                // The list goes through the handler, where deduplication and the
                                // adapter update happen.
                                Message message = new Message();
                                message.obj = memberVNList;
                                message.what = 1;
                                handler.sendMessage(message);
                            } else {
                                memberBinding.huiyuanEmptyView.setVisibility(View.VISIBLE);
                                memberBinding.refresh.setRefreshing(false);
                            }

                        }
                    } catch (IOException e) {
                        // Thrown while reading the body; the list is left unchanged.
                        e.printStackTrace();
                        memberBinding.refresh.setRefreshing(false);

                    }
                } else {
                    // Non-2xx reply; as with a network failure below, only the spinner stops.
                    memberBinding.refresh.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                memberBinding.refresh.setRefreshing(false);
            }
        });

    }

    // Service-order list (newInstance(type))

    private int type;


    /**
     * Any call, even with type 0, sets arguments, and their presence is what switches the fragment
     * into order mode.
     */
    public static MemberListFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);

        MemberListFragment fragment = new MemberListFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    private FragmentServiceOrderBinding binding;
    private ServiceOrderAdapter adapter;
    private List<ServiceOrder> serviceOrders;
    private BroadcastReceiver orderReceiver;

    private void tryLoadData() {
        // bindUntilEvent(DESTROY) drops the subscription when the fragment is destroyed; the
        // request runs on the io scheduler and results arrive on the main thread.
        ServiceFactory.create(UserService.class)
                .listServiceOrders(AccountManager.getUserId(), type)
                .compose(this.<List<ServiceOrder>>bindUntilEvent(LifecycleEvents.FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<ServiceOrder>>() {
                    @Override
                    public void call(List<ServiceOrder> serviceOrders) {
                        binding.refreshLayout.setRefreshing(false);
                        // Refills the list the adapter was built with instead of replacing it, so
                        // the adapter sees the new orders.
                        MemberListFragment.this.serviceOrders.clear();
                        MemberListFragment.this.serviceOrders.addAll(serviceOrders);
                        adapter.notifyDataSetChanged();
                        binding.holderEmptyList.setEmpty(MemberListFragment.this.serviceOrders.size() == 0);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        binding.refreshLayout.setRefreshing(false);
                        // On error the previous orders stay shown; handleError receives an empty
                        // second argument.
                        handleError(throwable, "");
                        binding.holderEmptyList.setEmpty(serviceOrders.size() == 0);
                    }
                });
    }

    /**
     * Adapter click callback, registered by setClickListener(this); position indexes
     * serviceOrders.
     */
    @Override public void onItemClick(View view, int position) {
        ServiceOrderDetailActivity.start(getActivity(), serviceOrders.get(position).getId());
    }

    @Override
    public void lazyLoad() {
        binding.refreshLayout.setRefreshing(true);
        tryLoadData();
    }

    /**
     * onCreate of the service-order list.
     */
    private void createOrderList() {
        // Falls back to 0 when the bundle has no "type".
        type = getArguments().getInt("type", 0);

        orderReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Reloads only when this page's type is in the broadcast's int array; e.g. types
                // {1, 3} on the type-3 page gives one reload, and break stops after the first
                // match.
                int[] types = intent.getIntArrayExtra("type");
                for (final int type1 : types) {
                    if (type1 == type) {
                        MemberListFragment.this.tryLoadData();
                        break;
                    }
                }
            }
        };
        // Registered on the activity, not locally, and unregistered in onDestroy through the same
        // activity.
        getActivity().registerReceiver(orderReceiver, new IntentFilter(Broadcasts.Actions.serviceOrderRefresh));
    }

    /**
     * onCreateView of the service-order list; LazyFragment loads it once it is visible.
     */
    private View createOrderView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BindingUtil.inflate(inflater, R.layout.fragment_service_order, container, false);

        // A fresh list per view creation; adapter and tryLoadData both use this instance.
        serviceOrders = new ArrayList<>();
        adapter = new ServiceOrderAdapter(serviceOrders);
        adapter.setClickListener(this);
        binding.list.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.list.setAdapter(adapter);
        binding.list.addItemDecoration(new DividerItemDecoration(getActivity()));
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                tryLoadData();
            }
        });
        binding.refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // The root is handed to LazyFragment through contentView; its onCreateView returns the
        // view that is shown.
        contentView = binding.getRoot();

        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
