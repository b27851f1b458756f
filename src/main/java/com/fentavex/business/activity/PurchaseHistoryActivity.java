/*
 * Shows the current user's purchase history in a pull-to-refresh list and opens a detail screen
 * when a row is tapped. onCreate builds the adapter over purchaseHistories and then calls
 * loadPurchaseHistories. The same load also runs on a swipe and on each orderRefresh broadcast.
 * Each result replaces the list contents in place and sets the empty view.
 * PurchaseOrderDetailActivity sends that broadcast after a cancel or a confirmed payment, so this
 * list reloads without user action. The receiver is registered in onCreate and unregistered in
 * onDestroy.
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
import com.fentavex.business.adapter.PurchaseHistoryAdapter;
import com.fentavex.business.api.OrderService;
import com.fentavex.business.bean.PurchaseHistory;
import com.fentavex.business.broadcast.Broadcasts;
import com.fentavex.business.callback.OnItemClickListener;
import com.fentavex.business.databinding.ActivityPurchaseHistoryBinding;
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

public class PurchaseHistoryActivity extends ToolbarActivity implements OnItemClickListener {
    private ActivityPurchaseHistoryBinding binding;
    /**
     * Shared with the adapter by reference. It is only cleared and refilled, never reassigned, so
     * the adapter always renders the current rows.
     */
    private List<PurchaseHistory> purchaseHistories;
    private PurchaseHistoryAdapter adapter;
    private BroadcastReceiver refreshReceiver;

    /**
     * Fetches the records for AccountManager.getUserId() on the io scheduler and handles the
     * result on the main thread. Both callbacks stop the refresh spinner, whether the load came
     * from onCreate, a swipe or the broadcast.
     */
    private void loadPurchaseHistories() {
        ServiceFactory.create(OrderService.class)
                .purchaseHistory(AccountManager.getUserId())
                .compose(bindUntilEvent(LifecycleEvents.ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<PurchaseHistory>>() {
                    @Override
                    public void call(List<PurchaseHistory> data) {
                        binding.refresh.setRefreshing(false);
                        purchaseHistories.clear();
                        purchaseHistories.addAll(data);
                        adapter.notifyDataSetChanged();
                        // An empty response shows the empty view. For example, data of size 0
                        // leaves the list empty and calls setEmpty(true).
                        binding.emptyList.setEmpty(purchaseHistories.size() == 0);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        binding.refresh.setRefreshing(false);
                        handleError(throwable, "获取记录失败");
                        // A failure leaves the previous rows in place, so the empty view appears
                        // only if nothing had been loaded before.
                        binding.emptyList.setEmpty(purchaseHistories.size() == 0);
                    }
                });
    }

    @Override
    public void onItemClick(View view, int i) {
        // The adapter's position i indexes purchaseHistories directly, which matches because the
        // adapter was built on this same list.
        PurchaseOrderDetailActivity.start(this, purchaseHistories.get(i));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =
                (ActivityPurchaseHistoryBinding) inflateContent(R.layout.activity_purchase_history);

        setTitle("购买记录");

        // The list must exist before the adapter is built over it and before the first load, whose
        // callback writes into it.
        purchaseHistories = new ArrayList<>();
        adapter = new PurchaseHistoryAdapter(purchaseHistories);
        adapter.setClickListener(this);
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.addItemDecoration(new SpaceItemDecoration(DisplayUtils.dpToPx(this, 5.0F), true));
        binding.recycler.setAdapter(adapter);

        binding.refresh.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        binding.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadPurchaseHistories();
            }
        });
        // Shows the spinner for the first load. A swipe sets it by itself, and both load callbacks
        // clear it.
        binding.refresh.setRefreshing(true);

        loadPurchaseHistories();

        // Reloads whenever Broadcasts.Actions.orderRefresh is sent, for example after an order is
        // cancelled or paid in the detail screen.
        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                binding.refresh.setRefreshing(true);
                loadPurchaseHistories();
            }
        };
        registerReceiver(refreshReceiver,
                new IntentFilter(Broadcasts.Actions.orderRefresh));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard covers an onCreate that stopped before registration, since unregisterReceiver
        // throws for a receiver that was never registered.
        if (refreshReceiver != null) {
            unregisterReceiver(refreshReceiver);
        }
    }
}
