/*
 * Lists mall commodities in a two-column grid under a row of brand tags, and reloads the grid
 * whenever a tag is checked or unchecked. Brands and commodities are kept in lists owned by this
 * activity and handed to their adapters. Each load therefore empties and refills the same list and
 * then tells the adapter. onCreate starts the brand load and the unfiltered commodity load
 * together. A tap on a grid item reads the commodity at that position from the shared list and
 * opens its page.
 */
package com.fentavex.business.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.fentavex.business.R;
import com.fentavex.business.adapter.BrandTagAdapter;
import com.fentavex.business.adapter.MallCommodityAdapter;
import com.fentavex.business.api.CommodityService;
import com.fentavex.business.bean.Commodity;
import com.fentavex.business.bean.CommodityBrand;
import com.fentavex.business.callback.OnItemClickListener;
import com.fentavex.business.databinding.ActivityMallBinding;
import com.fentavex.business.session.LifecycleEvents;
import com.fentavex.business.util.ServiceFactory;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 商城: the platform's commodities, filtered by the brand tag checked above them (no tag checked
 * lists every brand). A commodity opens CommodityActivity.
 */
public class MallActivity extends ToolbarActivity implements OnItemClickListener {

    private ActivityMallBinding binding;
    /**
     * This is the same list instance the brand adapter reads, so it must be refilled in place
     * rather than replaced.
     */
    private List<CommodityBrand> brands;
    private BrandTagAdapter brandAdapter;
    private List<Commodity> commodities;
    private MallCommodityAdapter commodityAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityMallBinding) inflateContent(R.layout.activity_mall);
        setTitle("商城");

        brands = new ArrayList<>();
        brandAdapter = new BrandTagAdapter(brands);
        brandAdapter.setOnCheckedListener(new BrandTagAdapter.OnItemCheckedListener() {
            @Override
            public void onItemChecked(int position, boolean checked) {
                // An unchecked tag goes back to brand id 0. For example, unchecking the second tag
                // loads every brand instead of that tag's id.
                loadCommodities(checked ? brands.get(position).getId() : 0);
            }
        });
        binding.brands.setAdapter(brandAdapter);

        commodities = new ArrayList<>();
        commodityAdapter = new MallCommodityAdapter(commodities);
        commodityAdapter.setClickListener(this);
        binding.recycler.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recycler.setAdapter(commodityAdapter);

        loadBrands();
        // Brand 0 fills the grid before any tag is checked.
        loadCommodities(0);
    }

    private void loadBrands() {
        ServiceFactory.create(CommodityService.class)
                .listBrands()
                .compose(this.<List<CommodityBrand>>bindUntilEvent(LifecycleEvents.ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<CommodityBrand>>() {
                    @Override
                    public void call(List<CommodityBrand> result) {
                        // On failure this list is left as it was, so the earlier tags stay on
                        // screen.
                        brands.clear();
                        brands.addAll(result);
                        brandAdapter.notifyDataChanged();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        handleError(throwable, "获取品牌失败");
                    }
                });
    }

    /**
     * brandId 0 asks for the commodities of every brand.
     */
    private void loadCommodities(int brandId) {
        // Each call raises the loading view, and both handlers lower it.
        showLoading();
        ServiceFactory.create(CommodityService.class)
                .listMallCommodities(brandId)
                .compose(this.<List<Commodity>>bindUntilEvent(LifecycleEvents.ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Commodity>>() {
                    @Override
                    public void call(List<Commodity> result) {
                        hideLoading();
                        commodities.clear();
                        commodities.addAll(result);
                        commodityAdapter.notifyDataSetChanged();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        hideLoading();
                        handleError(throwable, "获取商品失败");
                    }
                });
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes commodities directly, since the adapter shows that same list.
        CommodityActivity.start(this, commodities.get(position));
    }
}
