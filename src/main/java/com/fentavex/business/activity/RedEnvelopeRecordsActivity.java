/*
 * Lists the current user's RedEnvRecord entries in a pull-to-refresh list, each row bound to its
 * record with an avatar loaded by Glide. loadRecords runs once from onCreate and again on every
 * swipe. Each run replaces the contents of records in place, so the adapter, built over the same
 * list, sees the new data. The request is bound to the DESTROY event, and its results are handled
 * on the main thread.
 */
package com.fentavex.business.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.fentavex.business.R;
import com.fentavex.business.adapter.BaseBindingAdapter;
import com.fentavex.business.api.UserService;
import com.fentavex.business.bean.RedEnvRecord;
import com.fentavex.business.databinding.ActivityRedEnvelopeRecordsBinding;
import com.fentavex.business.databinding.ItemRedEnvRecordBinding;
import com.fentavex.business.network.Backend;
import com.fentavex.business.session.AccountManager;
import com.fentavex.business.session.LifecycleEvents;
import com.fentavex.business.util.ServiceFactory;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class RedEnvelopeRecordsActivity extends ToolbarActivity {
    private ActivityRedEnvelopeRecordsBinding binding17;
    private List<RedEnvRecord> records;
    private BaseBindingAdapter<ItemRedEnvRecordBinding> adapter;

    /**
     * Both callbacks clear the spinner. A failure keeps the old rows, so the empty view shows only
     * if nothing was loaded before.
     */
    private void loadRecords() {
        ServiceFactory.create(UserService.class)
                .listRedEnvRecord(AccountManager.getUserId())
                .compose(bindUntilEvent(LifecycleEvents.ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<RedEnvRecord>>() {
                    @Override
                    public void call(List<RedEnvRecord> data) {
                        binding17.refresh.setRefreshing(false);
                        records.clear();
                        records.addAll(data);
                        adapter.notifyDataSetChanged();
                        binding17.emptyList.setEmpty(records.size() == 0);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        binding17.refresh.setRefreshing(false);
                        throwable.printStackTrace();
                        handleError(throwable, "获取失败，请稍后再试");
                        binding17.emptyList.setEmpty(records.size() == 0);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("红包列表");
        binding17 =
                (ActivityRedEnvelopeRecordsBinding) inflateContent(R.layout.activity_red_envelope_records);

        binding17.refresh.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        binding17.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadRecords();
            }
        });
        // Shows the spinner for the first load. records and adapter are created after this but
        // before loadRecords, whose callback writes into them.
        binding17.refresh.setRefreshing(true);

        records = new ArrayList<>();
        // bindItem reads records.get(i) directly, which works only because this same list is given
        // to the adapter.
        adapter = new BaseBindingAdapter<ItemRedEnvRecordBinding>(R.layout.item_red_env_record, records) {
            @Override
            public void bindItem(ItemRedEnvRecordBinding binding, int i) {
                // The avatar address is the Backend.url root followed directly by the record's
                // headImg, with nothing added between them, and the image is center-cropped into
                // the row.
                binding.setRedEnvRecord(records.get(i));
                //头像
                Glide.with(RedEnvelopeRecordsActivity.this)
                        .load(Backend.url("http://app.company.example") + records.get(i).getHeadImg())
                        .centerCrop()
                        .into(binding.avatarView);
            }
        };
        // The adapter is attached before the first load, so the refilled list appears when
        // notifyDataSetChanged runs.
        binding17.recycler.setAdapter(adapter);

        loadRecords();
    }
}
