/*
 * Shows one member's expense records in a swipe-to-refresh list and lets the shop change that
 * member's discount from a spinner. onCreate reads the member and the current discount from the
 * intent, selects the matching spinner entry, wires the listeners and starts the first load. The
 * discount field ties the spinner to the server: a selection is sent only when it differs from the
 * saved value. setDiscount updates that value on success, or moves the spinner back to it on
 * failure.
 */
package com.fentavex.business.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.fentavex.business.R;
import com.fentavex.business.adapter.VipExpenseAdapter;
import com.fentavex.business.bean.VipXiaoFeijLenTITY;
import com.fentavex.business.bean.ZheKouEntiy;
import com.fentavex.business.databinding.ActivityHuiYuanXiaoFeiJlBinding;
import com.fentavex.business.network.ApiImp;
import com.fentavex.business.session.AccountManager;
import com.fentavex.business.session.LifecycleEvents;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 会员消费记录: one member's expense list, and the member's discount chosen in the spinner.
 * Extras: "userId" (the member's user id) and "zk" (the member's current discount), both strings.
 */
public class HuiYuanXiaoFeiJL extends ToolbarActivity {

    /**
     * Discounts offered in the spinner, sent as they stand; "1" means no discount.
     */
    private static final String[] DISCOUNTS = {"1", "0.95", "0.9", "0.85", "0.8", "0.75", "0.7", "0.65", "0.6", "0.55", "0.5"};
    /**
     * Labels shown in the spinner. Index i names DISCOUNTS[i], so the two arrays must keep the
     * same length and order.
     */
    private static final String[] DISCOUNT_LABELS = {"不打折", "9.5折", "9折", "8.5折", "8折", "7.5折", "7折", "6.5折", "6折", "5.5折", "5折"};

    private ActivityHuiYuanXiaoFeiJlBinding binding;
    private VipExpenseAdapter adapter;
    private String userId;
    /**
     * The member's discount as last saved; a spinner selection equal to it sends nothing, which
     * also skips the selection the spinner reports on first layout.
     */
    private String discount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityHuiYuanXiaoFeiJlBinding) inflateContent(R.layout.activity_hui_yuan_xiao_fei_jl);
        setTitle("会员消费记录");
        userId = getIntent().getStringExtra("userId");
        discount = getIntent().getStringExtra("zk");

        adapter = new VipExpenseAdapter(this);
        binding.consumeList.setLayoutManager(new LinearLayoutManager(this));
        binding.consumeList.setAdapter(adapter);

        binding.spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, DISCOUNT_LABELS));
        // Set before the listener is attached. For a discount not in the list, such as "0.88", the
        // spinner starts at 不打折.
        binding.spinner.setSelection(indexOfDiscount(discount));
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Compared against the saved discount. With "0.9" saved (index 2), choosing 9折
                // again sends nothing, while choosing 8折 (index 4) sends "0.8".
                if (position != indexOfDiscount(discount)) {
                    setDiscount(DISCOUNTS[position]);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        binding.refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadRecords();
            }
        });
        // Showing the indicator from code does not call onRefresh, so the first load is started by
        // hand on the next line.
        binding.refreshLayout.setRefreshing(true);
        loadRecords();
    }

    /**
     * Index of the given discount among DISCOUNTS, compared as numbers; an unknown or missing
     * discount gives 0 (no discount).
     */
    private int indexOfDiscount(String value) {
        try {
            // The numeric match lets "0.90" or "1.0" from the intent find "0.9" (index 2) and "1"
            // (index 0). A null value throws here and falls through to 0.
            float f = Float.parseFloat(value);
            for (int i = 0; i < DISCOUNTS.length; i++) {
                if (Float.parseFloat(DISCOUNTS[i]) == f) {
                    return i;
                }
            }
        } catch (Exception e) {
            // null or not a number
        }
        return 0;
    }

    private void loadRecords() {
        // The shop's own user id is sent first, then the member's. Both handlers stop the refresh
        // indicator; on success the response's order log list replaces the adapter's records.
        ApiImp.getInstance().getUserOederList(String.valueOf(AccountManager.getUserId()), userId)
                .compose(this.<VipXiaoFeijLenTITY>bindUntilEvent(LifecycleEvents.ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<VipXiaoFeijLenTITY>() {
                    @Override
                    public void call(VipXiaoFeijLenTITY entity) {
                        binding.refreshLayout.setRefreshing(false);
                        adapter.setRecords(entity.getOrderLogVOList());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        binding.refreshLayout.setRefreshing(false);
                        handleError(throwable, "获取消费记录失败");
                    }
                });
    }

    private void setDiscount(final String value) {
        // The loading view stays up until one of the two handlers runs.
        showLoading();
        ApiImp.getInstance().doZheKou(userId, String.valueOf(AccountManager.getUserId()), value)
                .compose(this.<ZheKouEntiy>bindUntilEvent(LifecycleEvents.ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ZheKouEntiy>() {
                    @Override
                    public void call(ZheKouEntiy entity) {
                        hideLoading();
                        // Recorded only after the server accepts the value, so later selections
                        // are compared against what is actually stored.
                        discount = value;
                        showToast("折扣已设置");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        hideLoading();
                        // Back to the saved discount; equal to it, the selection sends nothing.
                        binding.spinner.setSelection(indexOfDiscount(discount));
                        handleError(throwable, "设置折扣失败");
                    }
                });
    }
}
