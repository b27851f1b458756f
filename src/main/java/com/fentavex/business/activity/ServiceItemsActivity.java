/*
 * Lets the user pick one service item of a shop and returns it to the caller. startForResult
 * passes the shop id as the "id" extra. loadServices fetches the items for the current user and
 * that shop, and a swipe reloads them. A tap puts the chosen item into the result under "item"
 * with RESULT_OK and closes the screen; the caller receives it in onActivityResult with its own
 * request code.
 */
package com.fentavex.business.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.fentavex.business.R;
import com.fentavex.business.adapter.ServiceItemAdapter;
import com.fentavex.business.api.CRMService;
import com.fentavex.business.bean.ServiceItem;
import com.fentavex.business.callback.OnItemClickListener;
import com.fentavex.business.databinding.ActivityServiceItemsBinding;
import com.fentavex.business.session.AccountManager;
import com.fentavex.business.session.LifecycleEvents;
import com.fentavex.business.util.DisplayUtils;
import com.fentavex.business.util.ServiceFactory;
import com.fentavex.business.widget.SpaceItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ServiceItemsActivity extends ToolbarActivity {

    private ActivityServiceItemsBinding binding;

    // 服务项目列表
    private List<ServiceItem> items;

    // recycler view适配器
    private ServiceItemAdapter adapter;

    public static void startForResult(Activity activity, int shopId, int requestCode) {
        Intent intent = new Intent(activity, ServiceItemsActivity.class);
        intent.putExtra("id", shopId);
        activity.startActivityForResult(intent, requestCode);
    }

    // 加载
    private void loadServices() {
        CRMService service = ServiceFactory.create(CRMService.class);
        // Without an "id" extra the shop id defaults to 0.
        service.listService(AccountManager.getUserId(), getIntent().getIntExtra("id", 0))
                .compose(this.bindUntilEvent(LifecycleEvents.ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(itemList -> {
                    binding.refreshLayout.setRefreshing(false);
                    // A null list keeps the items shown before, and the empty-list holder is
                    // updated either way.
                    if (itemList != null) {
                        items.clear();
                        items.addAll(itemList);
                        adapter.notifyDataSetChanged();
                    }
                    // 如果列表为空显示空列表提示，否则隐藏
                    binding.holderEmptyList.setEmpty(items.size() == 0);
                }, throwable -> {
                    // A failed load also keeps the old items and only reports the error.
                    binding.refreshLayout.setRefreshing(false);
                    handleError(throwable, "获取失败");
                    binding.holderEmptyList.setEmpty(items.size() == 0);
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityServiceItemsBinding) inflateContent(R.layout.activity_service_items);
        setTitle("选择服务");

        items = new ArrayList<>();

        adapter = new ServiceItemAdapter(items);
        adapter.setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent data = new Intent();
                // The item is sent as Serializable, so ServiceItem must implement it or this cast
                // throws.
                data.putExtra("item", (Serializable) items.get(position));
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });

        binding.refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadServices();
            }
        });


        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtils.dpToPx(this, 5.0F), true));
        binding.recyclerView.setAdapter(adapter);

        // The spinner is turned on by hand because this first load is not started by a swipe; both
        // callbacks turn it off.
        binding.refreshLayout.setRefreshing(true);
        loadServices();
    }
}
