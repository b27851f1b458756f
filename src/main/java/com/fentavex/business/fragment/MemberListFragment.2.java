package com.fentavex.business.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fentavex.business.R;
import com.fentavex.business.adapter.ServiceOrderAdapter;
import com.fentavex.business.activity.ServiceOrderDetailActivity;
import com.fentavex.business.api.UserService;
import com.fentavex.business.bean.ServiceOrder;
import com.fentavex.business.broadcast.Broadcasts;
import com.fentavex.business.callback.OnItemClickListener;
import com.fentavex.business.databinding.FragmentServiceOrderBinding;
import com.fentavex.business.session.AccountManager;
import com.fentavex.business.session.LifecycleEvents;
import com.fentavex.business.util.ServiceFactory;
import com.fentavex.business.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MemberListFragment extends LazyFragment implements OnItemClickListener {

  private int type;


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
    ServiceFactory.create(UserService.class)
        .listServiceOrders(AccountManager.getUserId(), type)
        .compose(this.<List<ServiceOrder>>bindUntilEvent(LifecycleEvents.FragmentEvent.DESTROY))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<List<ServiceOrder>>() {
          @Override
          public void call(List<ServiceOrder> serviceOrders) {
            binding.refreshLayout.setRefreshing(false);
            MemberListFragment.this.serviceOrders.clear();
            MemberListFragment.this.serviceOrders.addAll(serviceOrders);
            adapter.c();
            binding.holderEmptyList.setIsEmpty(MemberListFragment.this.serviceOrders.size() == 0);
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            binding.refreshLayout.setRefreshing(false);
            handleError(throwable, "");
            binding.holderEmptyList.setIsEmpty(serviceOrders.size() == 0);
          }
        });
  }

  @Override public void onItemClick(View view, int position) {
    ServiceOrderDetailActivity.start(getActivity(), serviceOrders.get(position).getId());
  }

  @Override
  public void lazyLoad() {
    binding.refreshLayout.setRefreshing(true);
    tryLoadData();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    type = getArguments().getInt("type", 0);

    orderReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        int[] types = intent.getIntArrayExtra("type");
        for (final int type1 : types) {
          if (type1 == type) {
            MemberListFragment.this.tryLoadData();
            break;
          }
        }
      }
    };
    getActivity().registerReceiver(orderReceiver, new IntentFilter(Broadcasts.Actions.serviceOrderRefresh));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_service_order, container, false);

    serviceOrders = new ArrayList<>();
    adapter = new ServiceOrderAdapter(serviceOrders);
    adapter.setClickListener(this);
    binding.list.setLayoutManager(new LinearLayoutManager(getActivity()));
    binding.list.setAdapter(adapter);
    binding.list.a(new DividerItemDecoration(getActivity()));
    binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        tryLoadData();
      }
    });
    binding.refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
    contentView = binding.getRoot();

    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (orderReceiver != null) {
      getActivity().unregisterReceiver(orderReceiver);
    }
  }
}
