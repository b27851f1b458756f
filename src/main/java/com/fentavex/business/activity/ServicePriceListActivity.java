/*
 * Lists the shop's service prices and keeps that list current. loadPrices fetches the entries for
 * the logged-in user and refills the shared prices list that the adapter displays. It runs on
 * first show, on swipe-to-refresh and whenever the refresh broadcast arrives that
 * ServicePriceActivity sends after a successful save. Tapping an entry opens it for editing,
 * tapping the add text opens the add screen, and a long press opens SelectIconActivity. The
 * receiver registered in onCreate is removed in onDestroy.
 */
package com.fentavex.business.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.fentavex.business.R;
import com.fentavex.business.adapter.LetterAdapter;
import com.fentavex.business.adapter.ServicePriceAdapter;
import com.fentavex.business.api.CommodityService;
import com.fentavex.business.bean.ServicePrice;
import com.fentavex.business.broadcast.Broadcasts;
import com.fentavex.business.callback.ClickListenerHolder;
import com.fentavex.business.databinding.ActivityServicePriceListBinding;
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

public class ServicePriceListActivity extends ToolbarActivity implements LetterAdapter.OnLetterClickListener {
    private BroadcastReceiver refreshReceiver;
    private ServicePriceAdapter priceListAdapter;
    /**
     * The single list instance the adapter was built with; each load clears and refills it instead
     * of replacing it.
     */
    private List<ServicePrice> prices;
    private ActivityServicePriceListBinding binding;

    /**
     * Both outcomes stop the spinner and set the empty holder from the list size; on failure the
     * earlier entries stay, so the placeholder shows only if nothing was loaded before.
     */
    private void loadPrices() {
        ServiceFactory.create(CommodityService.class)
                .listService(AccountManager.getUserId())
                .compose(this.<List<ServicePrice>>bindUntilEvent(LifecycleEvents.ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<ServicePrice>>() {
                    @Override
                    public void call(List<ServicePrice> servicePrices) {
                        binding.refreshLayout.setRefreshing(false);
                        prices.clear();
                        prices.addAll(servicePrices);
                        priceListAdapter.notifyDataSetChanged();
                        binding.holderEmptyList.setEmpty(prices.size() == 0);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        binding.refreshLayout.setRefreshing(false);
                        binding.holderEmptyList.setEmpty(prices.size() == 0);
                    }
                });
    }

    /**
     * Passes the tapped entry, indexed straight into prices, to the edit screen as an extra.
     */
    @Override
    public void onItemClick(View view, int position) {
        ServicePriceActivity.startEdit(this, prices.get(position));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityServicePriceListBinding) inflateContent(R.layout.activity_service_price_list);
        setTitle("价目表");
        prices = new ArrayList<>();
        priceListAdapter = new ServicePriceAdapter(prices);
        priceListAdapter.setClickListener(this);
        ClickListenerHolder holder = new ClickListenerHolder();
        holder.setListener(priceListAdapter);
        holder.setEnabled(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(
                new SpaceItemDecoration(DisplayUtils.dpToPx(this, 10), true));
        binding.recyclerView.setAdapter(priceListAdapter);
        priceListAdapter.setClickListener(this);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadPrices();
            }
        });
        binding.refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // Setting refreshing from code does not fire onRefresh, so the spinner is switched on here
        // and the first load is called directly.
        binding.refreshLayout.setRefreshing(true);
        loadPrices();
        // Reload when a service price has been saved elsewhere
        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                binding.refreshLayout.setRefreshing(true);
                loadPrices();
            }
        };
        // Stays registered until onDestroy, so a save on the edit screen reloads this list while
        // that screen is on top.
        registerReceiver(refreshReceiver, new IntentFilter(Broadcasts.Actions.servicePriceRefresh));
        binding.addTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServicePriceActivity.start(ServicePriceListActivity.this);
            }
        });
        // A long press opens the service icons, where an own icon is uploaded.
        binding.addTextView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                openActivity(SelectIconActivity.class);
                return true;
            }
        });
    }

    /**
     * The null check skips unregistering when the receiver was never created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (refreshReceiver != null) {
            unregisterReceiver(refreshReceiver);
        }
    }
}
