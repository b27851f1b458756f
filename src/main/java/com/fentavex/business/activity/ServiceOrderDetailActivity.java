/*
 * Shows one service order fetched from the server by its id and lets the merchant act on it:
 * confirm it with edited prices and times, cancel it, ignore it or mark it complete. onCreate
 * wires the views and the item list, then loadOrder fills the screen and calls updateStatus, which
 * picks the visible buttons and editable fields from the order state. A price edit from the row
 * dialog changes the shared service list, and updateTotal recomputes the shown totals from it.
 * confirmOrder later reads that list and the time fields to build its request. Each server call
 * runs on an IO thread and reports on the main thread; on success it broadcasts refreshes and
 * closes the screen.
 */
package com.fentavex.business.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.fentavex.business.R;
import com.fentavex.business.adapter.ServiceAdapter;
import com.fentavex.business.bean.Order;
import com.fentavex.business.bean.OrderService;
import com.fentavex.business.bean.ReqRet;
import com.fentavex.business.broadcast.Broadcasts;
import com.fentavex.business.callback.OnItemClickListener;
import com.fentavex.business.databinding.ActivityServiceOrderDetailBinding;
import com.fentavex.business.session.LifecycleEvents;
import com.fentavex.business.util.DateUtils;
import com.fentavex.business.util.FileTypes;
import com.fentavex.business.util.ServiceFactory;
import com.fentavex.business.widget.DateTimePickerDialog;
import com.fentavex.business.widget.FullyLinearLayoutManager;
import com.fentavex.business.widget.InputDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Takes clicks on its own buttons through onClick and clicks on service rows through onItemClick;
 * onCreate registers both.
 */
public class ServiceOrderDetailActivity extends ToolbarActivity implements View.OnClickListener, OnItemClickListener {

    /**
     * The id extra is read back as a long in onCreate and onNewIntent, where a missing extra
     * becomes 0.
     */
    public static void start(Context context, long id) {
        Intent intent = new Intent(context, ServiceOrderDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    private ActivityServiceOrderDetailBinding binding;
    /**
     * Id the detail request uses; set from the launching intent before each load.
     */
    private long orderId;
    /**
     * Holds an empty Order from onCreate until the detail response replaces it; updateStatus,
     * hasVisitInfo, the menu and each action read its nested order.
     */
    private Order order;
    /**
     * Rows shown by the adapter. loadOrder and onItemClick change this list in place and then
     * notify the adapter, and confirmOrder and updateTotal read prices from it.
     */
    private List<OrderService> services;
    private ServiceAdapter adapter;
    /**
     * One price dialog is reused for every row; each row click replaces its title and its confirm
     * listener.
     */
    private InputDialog inputDialog;

    /**
     * Fetches the detail, fills every field, then rebuilds the menu and the state-dependent
     * controls. The subscription is bound to the destroy event, so a response arriving after the
     * screen is gone is not delivered.
     */
    private void loadOrder() {
        showLoading();
        ServiceFactory.create(com.fentavex.business.api.OrderService.class).detail(orderId)
                .compose(this.bindUntilEvent(LifecycleEvents.ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Order>() {
                    @Override
                    public void call(Order detail) {
                        hideLoading();
                        order = detail;
                        adapter.setPetType(detail.getPetName());
                        adapter.setWeight(detail.getPetWeight());
                        services.clear();
                        services.addAll(detail.getOrderItems());
                        adapter.notifyDataSetChanged();
                        // "#.##" keeps at most two decimals and drops trailing zeros: 12.0 shows
                        // as ￥12, 12.5 as ￥12.5 and 3.456 as ￥3.46.
                        binding.orderPrice.setText("￥" + new DecimalFormat("#.##").format(detail.getOrder().getOrderPrice()));
                        // A zero red packet hides the whole row rather than showing a zero
                        // deduction; the tip row below follows the same rule.
                        if (detail.getRedPacketMoney() == 0) {
                            binding.redPacketLayout.setVisibility(View.GONE);
                        } else {
                            binding.redPacketLayout.setVisibility(View.VISIBLE);
                            binding.redPacketMoney.setText("－￥" + new DecimalFormat("#.##").format(detail.getRedPacketMoney()));
                        }
                        if (detail.getTipMoney() == 0) {
                            binding.tipLayout.setVisibility(View.GONE);
                        } else {
                            binding.tipLayout.setVisibility(View.VISIBLE);
                            binding.tipMoney.setText("＋￥" + new DecimalFormat("#.##").format(detail.getTipMoney()));
                        }
                        // These first values come from the server; after any price edit,
                        // updateTotal overwrites both the order price and the pay amount.
                        binding.payMoney.setText("￥" + new DecimalFormat("#.##").format(detail.getOrder().getPayMoney()));
                        binding.orderId.setText(String.valueOf(detail.getOrder().getId()));
                        binding.addTime.setText(DateUtils.format("yyyy-MM-dd HH:mm", detail.getOrder().getAddTime()));
                        binding.orderTime.setText(DateUtils.format("yyyy-MM-dd HH:mm", detail.getOrder().getOrderTime()));
                        // The visit time, address and return time rows show together only when all
                        // three values are present; one missing value hides all three.
                        if (hasVisitInfo()) {
                            binding.visitTimeLayout.setVisibility(View.VISIBLE);
                            binding.visitTime.setText(DateUtils.format("yyyy-MM-dd HH:mm", detail.getOrder().getVisitTime()));
                            binding.visitAddressLayout.setVisibility(View.VISIBLE);
                            binding.visitAddress.setText(detail.getOrder().getVisitAddress());
                            binding.sendTimeLayout.setVisibility(View.VISIBLE);
                            binding.sendTime.setText(DateUtils.format("yyyy-MM-dd HH:mm", detail.getOrder().getBackTime()));
                        } else {
                            binding.visitTimeLayout.setVisibility(View.GONE);
                            binding.visitAddressLayout.setVisibility(View.GONE);
                            binding.sendTimeLayout.setVisibility(View.GONE);
                        }
                        binding.phone.setText(detail.getUserPhone());
                        // The menu is rebuilt here because its edit item depends on the state,
                        // which is known only once the detail arrives.
                        invalidateOptionsMenu();
                        updateStatus();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        hideLoading();
                        handleError(throwable, "获取订单信息失败");
                        // A failed load closes the screen, since without an order there is nothing
                        // to show or act on.
                        finish();
                    }
                });
    }

    private void onPostLoad() {

    }

    /**
     * State 0 shows the action layout and makes both time fields tappable; states 2 and 3 show
     * only the complete button; every other state hides all actions and locks both times.
     */
    private void updateStatus() {
        if (order.getOrder().getState() == 0) {
            binding.complete.setVisibility(View.GONE);
            binding.actionLayout.setVisibility(View.VISIBLE);
            binding.orderTime.setClickable(true);
            binding.sendTime.setClickable(true);
        } else if (order.getOrder().getState() == 2 || order.getOrder().getState() == 3) {
            binding.complete.setVisibility(View.VISIBLE);
            binding.actionLayout.setVisibility(View.GONE);
            binding.orderTime.setClickable(false);
            binding.sendTime.setClickable(false);
        } else {
            binding.complete.setVisibility(View.GONE);
            binding.actionLayout.setVisibility(View.GONE);
            binding.orderTime.setClickable(false);
            binding.sendTime.setClickable(false);
        }
        // Any state outside 0 to 7 keeps this default, the same label as state 0.
        String status = "未确认";
        switch (order.getOrder().getState()) {
            case 0: {
                status = "未确认";
                break;
            }
            case 1: {
                status = "已确认待支付";
                break;
            }
            case 2: {
                status = "线下待付";
                break;
            }
            case 3: {
                status = "已付款";
                break;
            }
            case 4: {
                status = "已完成";
                break;
            }
            case 5: {
                status = "已取消";
                break;
            }
            case 6: {
                status = "已忽略";
                break;
            }
            case 7: {
                status = "用户已取消";
                break;
            }
        }
        binding.state.setText(status);
    }

    /**
     * True only when visit time, visit address and return time are all set; a zero time or an
     * empty address counts as missing. confirmOrder and the edit hint both use it to decide
     * whether the return time applies.
     */
    private boolean hasVisitInfo() {
        return !(order.getOrder().getVisitTime() == 0
                || TextUtils.isEmpty(order.getOrder().getVisitAddress())
                || order.getOrder().getBackTime() == 0);
    }

    /**
     * Builds form fields from the screen and the service list, checks them, then posts the
     * confirmation. Times are sent as the shown "yyyy-MM-dd HH:mm" text, not as epoch values.
     */
    private void confirmOrder() {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(order.getOrder().getId()));
        params.put("orderTime", binding.orderTime.getText().toString().trim());
        String backTime = binding.sendTime.getText().toString().trim();
        // A return time is required and sent only for orders with visit info; for other orders
        // backTime is left out of the request.
        if (hasVisitInfo()) {
            if (TextUtils.isEmpty(backTime)) {
                showToast("请选择送回时间");
                return;
            }
            params.put("backTime", backTime);
        }
        // Items go out as indexed fields, e.g. orderItems[0].id and orderItems[0].totalPrice, then
        // orderItems[1]. A single item still priced at 0 stops the whole request before any
        // network call, and an empty list sends no item fields.
        for (int i = 0; i < services.size(); i++) {
            OrderService orderService = services.get(i);
            if (orderService.getTotalPrice() == 0) {
                showToast("请填写服务价格");
                return;
            }
            params.put("orderItems[" + i + "].id", String.valueOf(orderService.getId()));
            params.put("orderItems[" + i + "].totalPrice", String.valueOf(orderService.getTotalPrice()));
        }
        showLoading();
        ServiceFactory.create(com.fentavex.business.api.OrderService.class).confirm(params)
                .compose(this.bindUntilEvent(LifecycleEvents.ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReqRet.Result>() {
                    @Override
                    public void call(ReqRet.Result result) {
                        hideLoading();
                        showToast(result.getMsg());
                        // Status 0 means success: two broadcasts ask other screens to refresh
                        // their message and order lists, then this screen closes. Any other status
                        // only shows the server's message and leaves the screen open for another
                        // try.
                        if (result.getStatus() == 0) {
                            sendBroadcast(new Intent(Broadcasts.Actions.messageRefresh));
                            sendBroadcast(new Intent(Broadcasts.Actions.serviceOrderRefresh)
                                    .putExtra("type", new int[]{0, 1, 2}));
                            finish();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        hideLoading();
                        handleError(throwable, "确认失败");
                    }
                });
    }

    /**
     * Cancel, ignore and complete share one pattern: post the order id, show the server message,
     * and on status 0 broadcast refreshes and close. Only the request and the codes in the refresh
     * extra differ.
     */
    private void cancelOrder() {
        showLoading();
        ServiceFactory.create(com.fentavex.business.api.OrderService.class).cancel(order.getOrder().getId())
                .compose(this.bindUntilEvent(LifecycleEvents.ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReqRet.Result>() {
                    @Override
                    public void call(ReqRet.Result result) {
                        hideLoading();
                        showToast(result.getMsg());
                        if (result.getStatus() == 0) {
                            sendBroadcast(new Intent(Broadcasts.Actions.messageRefresh));
                            sendBroadcast(new Intent(Broadcasts.Actions.serviceOrderRefresh)
                                    .putExtra("type", new int[]{0, 1, 5}));
                            finish();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        hideLoading();
                        handleError(throwable, "取消失败");
                    }
                });
    }

    /**
     * Reachable only from the ignore button, which sits in the action layout that updateStatus
     * shows for state 0.
     */
    private void ignoreOrder() {
        showLoading();
        ServiceFactory.create(com.fentavex.business.api.OrderService.class).ignore(order.getOrder().getId())
                .compose(this.bindUntilEvent(LifecycleEvents.ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReqRet.Result>() {
                    @Override
                    public void call(ReqRet.Result result) {
                        hideLoading();
                        showToast(result.getMsg());
                        if (result.getStatus() == 0) {
                            sendBroadcast(new Intent(Broadcasts.Actions.messageRefresh));
                            sendBroadcast(new Intent(Broadcasts.Actions.serviceOrderRefresh)
                                    .putExtra("type", new int[]{0}));
                            finish();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        hideLoading();
                        handleError(throwable, "忽略失败");
                    }
                });
    }

    /**
     * Reachable only from the complete button, which updateStatus shows for states 2 and 3.
     */
    private void completeOrder() {
        showLoading();
        ServiceFactory.create(com.fentavex.business.api.OrderService.class).complete(order.getOrder().getId())
                .compose(this.bindUntilEvent(LifecycleEvents.ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReqRet.Result>() {
                    @Override
                    public void call(ReqRet.Result result) {
                        hideLoading();
                        showToast(result.getMsg());
                        if (result.getStatus() == 0) {
                            sendBroadcast(new Intent(Broadcasts.Actions.messageRefresh));
                            sendBroadcast(new Intent(Broadcasts.Actions.serviceOrderRefresh)
                                    .putExtra("type", new int[]{0, 3, 4}));
                            finish();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        hideLoading();
                        handleError(throwable, "操作失败");
                    }
                });
    }

    /**
     * Recomputes both totals from the edited item prices rather than the server's values. Pay is
     * the total minus both red amounts plus the tip, floored at zero: items 60 and 40 with red
     * money 10, red packet 5 and tip 2 give 100 − 10 − 5 + 2 = 87, while a total of 10 against red
     * money 20 shows ￥0.
     */
    private void updateTotal() {
        float total = 0;
        for (OrderService service : services) {
            total += service.getTotalPrice();
        }
        binding.orderPrice.setText("￥" + new DecimalFormat("#.##").format(total));
        // Unlike the page fill in loadOrder, this also subtracts getRedMoney, which no row on the
        // screen shows.
        float pay = total - order.getRedMoney() - order.getRedPacketMoney() + order.getTipMoney();
        binding.payMoney.setText("￥" + new DecimalFormat("#.##").format(pay <= 0 ? 0 : pay));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.phone: {
                // Dials the number stored on the order, not the text currently shown in the phone
                // field.
                FileTypes.dialPhone(ServiceOrderDetailActivity.this, order.getUserPhone());
                break;
            }
            case R.id.confirm: {
                confirmOrder();
                break;
            }
            case R.id.order_time: {
                new DateTimePickerDialog.Builder(this).setListener(new DateTimePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onSelected(int year, int month, int day, int hour, int minute, long date) {
                        // A time earlier than now is rejected with a toast and leaves the field
                        // unchanged; the return-time picker below applies the same rule.
                        if (date < System.currentTimeMillis()) {
                            showToast("不能选择之前的时间");
                        } else {
                            binding.orderTime.setText(DateUtils.format("yyyy-MM-dd HH:mm", date));
                        }
                    }
                }).show();
                break;
            }
            case R.id.send_time: {
                new DateTimePickerDialog.Builder(this).setListener(new DateTimePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onSelected(int year, int month, int day, int hour, int minute, long date) {
                        if (date < System.currentTimeMillis()) {
                            showToast("不能选择之前的时间");
                        } else {
                            binding.sendTime.setText(DateUtils.format("yyyy-MM-dd HH:mm", date));
                        }
                    }
                }).show();
                break;
            }
            case R.id.cancel: {
                cancelOrder();
                break;
            }
            case R.id.ignore: {
                ignoreOrder();
                break;
            }
            case R.id.complete: {
                completeOrder();
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views, list and adapter must exist before loadOrder runs, because its callback fills
        // the binding and the adapter.
        binding = (ActivityServiceOrderDetailBinding) inflateContent(R.layout.activity_service_order_detail);
        setTitle("订单");
        // A missing extra gives 0, which is still sent as the order id.
        orderId = getIntent().getLongExtra("id", 0);
        order = new Order();
        services = new ArrayList<>();
        adapter = new ServiceAdapter(services);
        adapter.setClickListener(this);
        binding.recyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.orderTime.setOnClickListener(this);
        binding.sendTime.setOnClickListener(this);
        binding.phone.setOnClickListener(this);
        binding.confirm.setOnClickListener(this);
        binding.cancel.setOnClickListener(this);
        binding.ignore.setOnClickListener(this);
        binding.complete.setOnClickListener(this);
        inputDialog = new InputDialog(this);
        // Number keyboard with a decimal point, for entering prices.
        inputDialog.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        loadOrder();
        onPostLoad();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.order, menu);
        // Runs on creation and again after each load through invalidateOptionsMenu, so the edit
        // item shows only while the order is in state 0.
        if (order.getOrder().getState() == 0) {
            menu.findItem(R.id.action_edit).setVisible(true);
        } else {
            menu.findItem(R.id.action_edit).setVisible(false);
        }
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance switches to the new id and reloads; the load callback replaces the
        // rows and all fields.
        orderId = intent.getLongExtra("id", 0);
        loadOrder();
        onPostLoad();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The edit item only shows a hint about what can be changed; prices and times are edited
        // through the rows and the time fields.
        if (id == R.id.action_edit) {
            if (hasVisitInfo()) {
                showToast("可修改金额、预约及送回时间");
            } else {
                showToast("可修改金额及预约时间");
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(View view, final int position) {
        // Prices can be edited only while the order is in state 0; row clicks in other states do
        // nothing.
        if (order.getOrder().getState() == 0) {
            inputDialog.setTitleText("修改" + services.get(position).getItem() + "价格");
            inputDialog.setOnConfirmListener(new InputDialog.OnInputListener() {
                @Override
                public void onInput(String string) {
                    float price;
                    try {
                        // An empty or non-numeric entry throws here and leaves the price
                        // unchanged; a value of 0 is accepted, but confirmOrder will refuse it.
                        price = Float.valueOf(string);
                    } catch (NumberFormatException e) {
                        showToast("请填写服务价格");
                        return;
                    }
                    // Writes the new price into the row, recomputes the totals, then redraws the
                    // list.
                    services.get(position).setTotalPrice(price);
                    updateTotal();
                    adapter.notifyDataSetChanged();
                }
            });
            inputDialog.show();
        }
    }
}
