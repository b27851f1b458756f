/*
 * Shows one customer's pet's expense records in a pull-to-refresh list, with the spending total
 * above it and actions to add a reminder or an offline service. onCreate reads the customer and
 * pet put into the intent by start, binds the adapter to the shared records list and starts two
 * independent requests, one for the records and one for the total. The refresh broadcast reruns
 * both requests, while pull-to-refresh reruns only the records request. Both requests stop at the
 * destroy event and deliver results on the main thread. The receiver registered in onCreate is
 * unregistered in onDestroy.
 */
package com.fentavex.business.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.fentavex.business.R;
import com.fentavex.business.adapter.ExpenseAdapter;
import com.fentavex.business.api.CRMService;
import com.fentavex.business.bean.Customer;
import com.fentavex.business.bean.ExpenseRecord;
import com.fentavex.business.bean.PetState;
import com.fentavex.business.broadcast.Broadcasts;
import com.fentavex.business.callback.OnItemClickListener;
import com.fentavex.business.databinding.ActivityExpenseRecordsBinding;
import com.fentavex.business.session.AccountManager;
import com.fentavex.business.session.LifecycleEvents;
import com.fentavex.business.util.ServiceFactory;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ExpenseRecordsActivity extends ToolbarActivity implements OnItemClickListener {
    private ActivityExpenseRecordsBinding binding;
    private PetState pet;
    private List<ExpenseRecord> records;
    private ExpenseAdapter adapter;
    private Customer customer;
    private BroadcastReceiver receiver;

    /**
     * onCreate reads these two extras back under the same keys and casts them, so a launch that
     * skips this method must put both or onCreate fails on a null dereference.
     */
    public static void start(Context context, Customer customer, PetState pet) {
        Intent intent = new Intent(context, ExpenseRecordsActivity.class);
        intent.putExtra("customer", customer);

        intent.putExtra("pet", pet);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityExpenseRecordsBinding) inflateContent(R.layout.activity_expense_records);
        setTitle("消费记录");

        pet = (PetState) getIntent().getSerializableExtra("pet");
        customer = (Customer) getIntent().getSerializableExtra("customer");
        // The header needs a non-null customer, pet and nested pet, and the same objects are used
        // later for ids.
        binding.name.setText(String.format("%s的爱宠%s", customer.getName(), pet.getPet().getNickName()));

        // The adapter keeps this list instance. loadRecords refills it in place instead of
        // replacing it, so the adapter and onItemClick always index the same data.
        records = new ArrayList<>();
        adapter = new ExpenseAdapter(records);
        adapter.setClickListener(this);
        binding.recordsList.setLayoutManager(new LinearLayoutManager(this));
        binding.recordsList.setAdapter(adapter);

        binding.remindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CreateRemindActivity.start(ExpenseRecordsActivity.this, customer, pet.getPet());
            }
        });
        // Pull-to-refresh reloads only the records, not the total.
        binding.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadRecords();
            }
        });
        binding.refresh.setColorSchemeColors(getResources().getColor(R.color.colorAccent));

        // A pet in state 0 gets no remind button and no add action
        binding.remindButton.setVisibility(pet.getState() != 0 ? View.VISIBLE : View.GONE);


        // Reload the records and the total whenever the refresh broadcast arrives
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                binding.refresh.setRefreshing(true);
                loadRecords();
                loadConsumptionSum();
            }
        };
        registerReceiver(receiver, new IntentFilter(Broadcasts.Actions.petExpanseRefresh));
        // The spinner is switched off by both callbacks in loadRecords. loadConsumptionSum never
        // changes it.
        binding.refresh.setRefreshing(true);
        loadRecords();
        loadConsumptionSum();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu holding the add action is inflated only in this case, so onOptionsItemSelected
        // can only see it then.
        if (pet.getState() != 0) {
            getMenuInflater().inflate(R.menu.expense_record, menu);
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate, so the broadcast cannot reach this
        // destroyed activity.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add) {
            // The result of super is still returned, so other items keep their default handling.
            CreateOfflineServiceActivity.start(this, customer.getUserId(), pet.getPet().getId());
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Requests the records for the signed-in account's user id and this pet's id.
     */
    private void loadRecords() {
        ServiceFactory.create(CRMService.class).expenseRecords(AccountManager.getUserId(), pet.getPet().getId())
                .compose(this.bindUntilEvent(LifecycleEvents.ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Action1<List<ExpenseRecord>>() {
                            @Override
                            public void call(List<ExpenseRecord> expenseRecords) {
                                binding.refresh.setRefreshing(false);
                                // Clearing before adding replaces the old list instead of
                                // appending duplicates on each refresh.
                                records.clear();
                                records.addAll(expenseRecords);
                                adapter.notifyDataSetChanged();
                                binding.emptyList.setEmpty(records.size() == 0);
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                throwable.printStackTrace();
                                binding.refresh.setRefreshing(false);
                                handleError(throwable, "获取记录失败");
                                // A failed reload keeps the earlier records on screen, so the
                                // empty view appears only if nothing was loaded before.
                                binding.emptyList.setEmpty(records.size() == 0);
                            }
                        }
                );
    }

    /**
     * The total arrives as a string and is shown with at most two decimals.
     */
    private void loadConsumptionSum() {
        ServiceFactory.create(CRMService.class).getConsumptionSum(AccountManager.getUserId(), pet.getPet().getId())
                .compose(this.bindUntilEvent(LifecycleEvents.ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Action1<String>() {
                            @Override
                            public void call(String string) {
                                float money = 0;
                                try {
                                    // Example: "10.00" parses to 10.0 and "#.##" formats it as
                                    // "10", while "3.456" becomes "3.46". A string that cannot be
                                    // parsed leaves money at 0 and shows "0".
                                    money = Float.parseFloat(string);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                DecimalFormat decimalFormat = new DecimalFormat("#.##");
                                binding.sum.setText("￥ " + decimalFormat.format(money));
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                throwable.printStackTrace();
                                // A failed request shows a zero total rather than keeping an older
                                // value.
                                binding.sum.setText("￥ " + 0);
                            }
                        }
                );
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only records of type 2 open the offline service screen
        if (records.get(position).getType() == 2) {
            // The position comes from the adapter that shows records, so it indexes this same
            // list.
            CreateOfflineServiceActivity.startWithRecord(this, pet.getPet().getId(), records.get(position));
        }
    }
}
