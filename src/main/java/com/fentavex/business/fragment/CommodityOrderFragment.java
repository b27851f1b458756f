/*
 * Shows the commodity orders for the current account's user id in a pull-to-refresh list and opens
 * an order's detail screen on tap. onCreateView builds the orders list and the adapter over it,
 * then starts the first load; loadOrders fetches from UserService, replaces the list contents and
 * notifies the adapter, with the request ending at the DESTROY event.
 */
package com.fentavex.business.fragment;

import android.binding.BindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fentavex.business.R;
import com.fentavex.business.activity.CommodityOrderDetailActivity;
import com.fentavex.business.adapter.CommodityOrderAdapter;
import com.fentavex.business.api.UserService;
import com.fentavex.business.bean.CommodityOrder;
import com.fentavex.business.callback.OnItemClickListener;
import com.fentavex.business.databinding.FragmentCommodityOrderBinding;
import com.fentavex.business.session.AccountManager;
import com.fentavex.business.session.LifecycleEvents;
import com.fentavex.business.util.DisplayUtils;
import com.fentavex.business.util.ServiceFactory;
import com.fentavex.business.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 商品订单
 */
public class CommodityOrderFragment extends BaseFragment implements OnItemClickListener {
    private FragmentCommodityOrderBinding binding;
    /**
     * Shared with the adapter; replaced as a whole by each successful load.
     */
    private List<CommodityOrder> orders;
    private CommodityOrderAdapter adapter;

    /**
     * Runs the request on the io scheduler and handles the reply on the main thread; success turns
     * off the spinner and replaces every row with the reply, and an empty reply shows the empty
     * state.
     */
    private void loadOrders() {
        ServiceFactory.create(UserService.class)
                .listCommodityOrders(AccountManager.getUserId())
                .compose(bindUntilEvent(LifecycleEvents.FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<CommodityOrder>>() {
                    @Override
                    public void call(List<CommodityOrder> commodityOrders) {
                        binding.refreshLayout.setRefreshing(false);

                        orders.clear();
                        orders.addAll(commodityOrders);
                        adapter.notifyDataSetChanged();
                        binding.emptyList.setEmpty(orders.size() == 0);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        binding.refreshLayout.setRefreshing(false);
                        handleError(throwable, "");

                        // On failure the previous orders stay visible and the empty state reflects
                        // them.
                        binding.emptyList.setEmpty(orders.size() == 0);
                    }
                });
    }

    @Override
    public void onItemClick(View view, int position) {
        // Opens the detail screen for the order currently at that position in the shown list.
        CommodityOrderDetailActivity.start(getActivity(), orders.get(position));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (FragmentCommodityOrderBinding) BindingUtil.inflate(
                inflater, R.layout.fragment_commodity_order, container, false);
        orders = new ArrayList<>();
        adapter = new CommodityOrderAdapter(orders);
        adapter.setClickListener(this);
        binding.list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 5 dp between rows, half the spacing used by the commodity lists.
        binding.list.addItemDecoration(new SpaceItemDecoration(
                DisplayUtils.dpToPx(getActivity(), 5),
                true));
        binding.list.setAdapter(adapter);

        // setup refresh layout
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadOrders();
            }
        });
        binding.refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        binding.refreshLayout.setRefreshing(true);
        // setRefreshing(true) only draws the spinner without calling onRefresh, so the first load
        // is started directly.
        loadOrders();

        return binding.getRoot();
    }
}
