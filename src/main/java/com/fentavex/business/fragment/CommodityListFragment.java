/*
 * One fragment serves four screens picked by the type argument: on-sale, off-shelf, search and
 * filter. loadCommodities fetches the store's list from CommodityService, narrows it by keyword
 * for search and filter, adds red envelopes as extra rows on the on-sale screen, sorts newest
 * first and refreshes the adapter built over the commodities list. Row callbacks from the adapter
 * reshelve, delete or edit a commodity, removing the row after a successful reply. The lifecycle
 * sets the order: onCreate reads the arguments and builds the refresh receiver, onCreateView
 * creates the list, starts the first load and registers the receiver for commodityUpdate
 * broadcasts, and onDestroy unregisters it.
 */
package com.fentavex.business.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.binding.BindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fentavex.business.R;
import com.fentavex.business.activity.EditCommodityActivity;
import com.fentavex.business.adapter.ManageCommodityAdapter;
import com.fentavex.business.api.CommodityService;
import com.fentavex.business.bean.Commodity;
import com.fentavex.business.bean.RedEnvelope;
import com.fentavex.business.bean.ReqRet;
import com.fentavex.business.bean.StoreRet;
import com.fentavex.business.broadcast.Broadcasts;
import com.fentavex.business.databinding.FragmentCommoditiesBinding;
import com.fentavex.business.session.AccountManager;
import com.fentavex.business.session.LifecycleEvents;
import com.fentavex.business.util.DisplayUtils;
import com.fentavex.business.util.ServiceFactory;
import com.fentavex.business.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 在售/下架商品列表, 搜素/筛选商品列表
 */
public class CommodityListFragment extends BaseFragment implements ManageCommodityAdapter.CommodityActionListener {
    /**
     * Set in onCreateView; every callback that touches it assumes the view has been created.
     */
    private FragmentCommoditiesBinding binding;
    /**
     * Rows shown by the adapter; cleared and refilled by each successful load and shortened by
     * reshelf or delete, each change followed by an adapter notify call.
     */
    private List<Commodity> commodities;
    private ManageCommodityAdapter adapter;
    /**
     * Created in onCreate, registered in onCreateView and unregistered in onDestroy; each
     * commodityUpdate broadcast shows the spinner and reloads.
     */
    private BroadcastReceiver refreshReceiver;
    /**
     * Substring matched against commodity names on the search and filter screens; the other two
     * screens ignore it.
     */
    private String keyword;

    /**
     * type == 0, 在售界面, commodity list
     * type == 1, 下架界面, commodity list
     * type == 2, 搜索界面
     * type == 3, 筛选界面
     */
    private int type = 0;

    public static CommodityListFragment newInstance() {
        return newInstance(0, "");
    }

    /**
     * Stores type and keyword under the keys "type" and "keyword", which onCreate reads back;
     * arguments survive the fragment being re-created by the system, unlike fields set after
     * construction.
     */
    private static CommodityListFragment newInstance(int type, String keyword) {
        CommodityListFragment fragment = new CommodityListFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("keyword", keyword);
        fragment.setArguments(bundle);

        return fragment;
    }

    public static CommodityListFragment newOffShelfInstance() {
        return newInstance(1, "");
    }

    public static CommodityListFragment newSearchInstance(String keyword) {
        return newInstance(2, keyword);
    }

    public static CommodityListFragment newFilterInstance(String keyword) {
        return newInstance(3, keyword);
    }

    /**
     * Picks the request by screen: on-sale, search and filter all call listCommodities with 1, so
     * search and filter narrow the on-sale list locally, while off-shelf calls it with 0. Any
     * other type leaves observable null, so nothing is requested and the list stays as it was. The
     * request is bound to DESTROY, runs on the io scheduler and delivers on the main thread, where
     * the views and the list are touched.
     */
    private void loadCommodities() {
        Observable<StoreRet> observable = null;

        switch (type) {
            case 0:
            case 2:
            case 3:
                observable = ServiceFactory.create(CommodityService.class)
                        .listCommodities(AccountManager.getUserId(), 1);
                break;
            case 1:
                observable = ServiceFactory.create(CommodityService.class)
                        .listCommodities(AccountManager.getUserId(), 0);
                break;
            default:
                break;
        }

        if (observable != null) {
            observable.compose(bindUntilEvent(LifecycleEvents.FragmentEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<StoreRet>() {
                        @Override
                        public void call(StoreRet customer) {
                            binding.refreshLayout.setRefreshing(false);

                            // Each reply replaces all rows instead of merging with the previous
                            // ones.
                            commodities.clear();

                            if (customer.getCommodities() != null) {
                                for (Commodity commodity : customer.getCommodities()) {
                                    // Types 0 and 1 keep every commodity; types 2 and 3 keep names
                                    // containing the keyword, case-sensitively. With keyword
                                    // "tea", "Green tea" is kept and "Tea set" is not; an empty
                                    // keyword keeps all.
                                    if (type < 2 || commodity.getName().contains(keyword)) {
                                        commodities.add(commodity);
                                    }
                                }
                            }

                            // Only the on-sale screen shows red envelopes; each becomes a
                            // Commodity of type 1 carrying the envelope and its add time, so it
                            // sorts among the goods and onItemClick will not open it for editing.
                            if (type == 0) {
                            // 添加红包的展示
                            if (customer.getRedPackets() != null ) {
                                for (RedEnvelope envelope : customer.getRedPackets()) {
                                    Commodity commodity = new Commodity();
                                    commodity.setType(1);
                                    commodity.setRedEnvelope(envelope);
                                    commodity.setAddTime(envelope.getAddTime());
                                    commodities.add(commodity);
                                }
                            } }

                            // Newest first: comm2 is compared to comm1, reversing the natural
                            // order, so add times 100, 300, 200 end up as 300, 200, 100.
                            Collections.sort(commodities, new Comparator<Commodity>() {
                                @Override
                                public int compare(Commodity comm1, Commodity comm2) {
                                    return Long.valueOf(comm2.getAddTime())
                                            .compareTo(Long.valueOf(comm1.getAddTime()));
                                }
                            });

                            adapter.notifyDataSetChanged();

                            // Shows the empty state when nothing survived filtering, even if the
                            // server returned goods.
                            binding.emptyListBinding.setEmpty(commodities.size() == 0);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            binding.refreshLayout.setRefreshing(false);
                            throwable.printStackTrace();
                            handleError(throwable, "");

                            // On failure the rows from the last successful load stay on screen and
                            // the empty state reflects them.
                            binding.emptyListBinding.setEmpty(commodities.size() == 0);
                        }
                    });
        }

    }

    /**
     * Reshelves the row at position, which is captured when the row is clicked; after a status 0
     * reply that index is removed from the list and the adapter so the item leaves this screen.
     * Any other status only shows a toast and keeps the row; errors go to handleError, and the
     * loading indicator is hidden in every outcome.
     */
    @Override
    public void onItemClick2(View view, final int position) {
        // 重新上架
        showLoading();
        ServiceFactory.create(CommodityService.class)
                .reshelf(commodities.get(position).getId())
                .compose(bindUntilEvent(LifecycleEvents.FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReqRet.Result>() {
                    @Override
                    public void call(ReqRet.Result result) {
                        hideLoading();

                        if (result.getStatus() == 0) {
                            commodities.remove(position);
                            adapter.notifyItemRemoved(position);
                        } else {
                            showToast("");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        hideLoading();
                        handleError(throwable, "");
                    }
                });

    }

    /**
     * Envelope rows (type 1) open nothing; every other row opens the edit screen for its
     * commodity.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (commodities.get(position).getType() != 1) {
            EditCommodityActivity.start(getActivity(), commodities.get(position));
        }
    }

    /**
     * Deletes the commodity at position with the same flow as reshelving: loading shown while
     * waiting, row removed on status 0, toast otherwise, errors passed to handleError.
     */
    @Override
    public void onItemButtonClick(View view, final int position) { // 点击删除商品
        showLoading();
        ServiceFactory.create(CommodityService.class)
                .delete(commodities.get(position).getId())
                .compose(bindUntilEvent(LifecycleEvents.FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReqRet.Result>() {
                    @Override
                    public void call(ReqRet.Result result) {
                        hideLoading();

                        if (result.getStatus() == 0) {
                            commodities.remove(position);
                            adapter.notifyItemRemoved(position);
                        } else {
                            showToast("");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        hideLoading();
                        handleError(throwable, "");
                    }
                });
    }

    /**
     * Without arguments, type stays 0 and keyword stays null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            type = getArguments().getInt("type");
            keyword = getArguments().getString("keyword");
        }

        // Built here but not registered until onCreateView, where the binding it uses exists.
        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                binding.refreshLayout.setRefreshing(true);
                loadCommodities();
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (FragmentCommoditiesBinding) BindingUtil.inflate(inflater, R.layout.fragment_commodities, container, false);

        // init data
        commodities = new ArrayList<>();
        // The adapter is built over this list and given the screen type and this fragment as its
        // row listener.
        adapter = new ManageCommodityAdapter(commodities);
        adapter.setViewType(type);
        adapter.setListener(this);

        // setup adapter
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 10 dp gaps between rows, converted to pixels for this device.
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtils.dpToPx(getActivity(), 10), true));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);

        // setup refresh layout
        binding.refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadCommodities();
            }
        });

        // load data
        binding.refreshLayout.setRefreshing(true);
        // setRefreshing(true) above only draws the spinner and does not call the refresh listener,
        // so the first load is started directly here.
        loadCommodities();

        // register broadcast receiver
        getActivity().registerReceiver(refreshReceiver, new IntentFilter(Broadcasts.Actions.commodityUpdate));

        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // The receiver exists once onCreate has run; it is removed from the Activity it was
        // registered with in onCreateView.
        if (refreshReceiver != null) {
            getActivity().unregisterReceiver(refreshReceiver);
        }
    }
}
