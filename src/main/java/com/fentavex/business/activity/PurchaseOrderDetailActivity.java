/*
 * Shows one purchase order passed in through the intent and lets the user pay for it or cancel it.
 * start stores the PurchaseHistory under the "info" extra, and onCreate reads it back as a
 * Serializable. The radio group sets payType: 1 for the WechatPayHelper path, 2 for the
 * AlipayHelper path. pay reads payType both before the request and inside its callbacks. A
 * successful cancel and a confirmed AlipayHelper payment both send orderRefresh and close the
 * screen, which makes the history list reload.
 */
package com.fentavex.business.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;

import com.bumptech.glide.Glide;
import com.fentavex.business.R;
import com.fentavex.business.api.OrderService;
import com.fentavex.business.bean.PrepayInfo;
import com.fentavex.business.bean.PurchaseHistory;
import com.fentavex.business.bean.ReqRet;
import com.fentavex.business.broadcast.Broadcasts;
import com.fentavex.business.databinding.ActivityPurchaseOrderDetailBinding;
import com.fentavex.business.session.AlipayHelper;
import com.fentavex.business.session.LifecycleEvents;
import com.fentavex.business.session.WechatPayHelper;
import com.fentavex.business.util.ServiceFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PurchaseOrderDetailActivity extends ToolbarActivity {
    private ActivityPurchaseOrderDetailBinding binding;
    private PurchaseHistory purchaseHistory;
    private WechatPayHelper wechatPay;
    /**
     * Starts at 1, so the WechatPayHelper path is used until the radio group reports another
     * choice.
     */
    private int payType = 1;

    public static void start(Context context, PurchaseHistory purchaseHistory) {
        Intent intent = new Intent(context, PurchaseOrderDetailActivity.class);
        // The key must match the one onCreate reads with getSerializableExtra, so both must change
        // together.
        intent.putExtra("info", purchaseHistory);
        context.startActivity(intent);
    }

    /**
     * Shows the loading view, asks the server to cancel this order, and hides the loading view
     * again in either callback.
     */
    private void cancelOrder() {
        showLoading();
        ServiceFactory.create(OrderService.class)
                .cancelCommodityOrder(purchaseHistory.getOrderId(), 2)
                .compose(bindUntilEvent(LifecycleEvents.ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReqRet.Result>() {
                    @Override
                    public void call(ReqRet.Result result) {
                        hideLoading();
                        showToast(result.getMsg());
                        // Status 0 counts as success: the history list is told to refresh and this
                        // screen closes. Any other status only shows the server's message from the
                        // toast above.
                        if (result.getStatus() == 0) {
                            sendBroadcast(new Intent(Broadcasts.Actions.orderRefresh));
                            finish();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        hideLoading();
                        throwable.printStackTrace();
                        showToast("取消失败");
                    }
                });
    }

    private void pay() {
        // Only payType 1 is checked locally. The WechatPayHelper must report the app installed and
        // able to pay before any request is made, and either failure returns without showing the
        // loading view.
        if (payType == 1) {
            if (!wechatPay.isAppInstalled()) {
                showToast("未安装微信");
                return;
            } else if (!wechatPay.isPaySupported()) {
                showToast("已安装的微信暂不支持支付");
                return;
            }
        }
        showLoading();
        ServiceFactory.create(OrderService.class)
                .getPayInfo(3, purchaseHistory.getOrderId(), 0, payType)
                .flatMap(new Func1<PrepayInfo, Observable<PrepayInfo>>() {
                    @Override
                    public Observable<PrepayInfo> call(final PrepayInfo prepayInfo) {
                        // With status 0 and payType 2, the AlipayHelper flow runs inside the
                        // chain. Its Integer result is stored with setAliStatus, so the subscriber
                        // receives one PrepayInfo for either path. payType 1 and non-zero statuses
                        // pass the info through unchanged.
                        if (prepayInfo.getStatus() == 0) {
                            if (payType == 1) {
                                return Observable.just(prepayInfo);
                            } else {
                                return new AlipayHelper().pay2(PurchaseOrderDetailActivity.this, prepayInfo.getAli())
                                        .map(new Func1<Integer, PrepayInfo>() {
                                            @Override
                                            public PrepayInfo call(Integer integer) {
                                                prepayInfo.setAliStatus(integer);
                                                return prepayInfo;
                                            }
                                        });
                            }
                        } else {
                            return Observable.just(prepayInfo);
                        }
                    }
                })
                .compose(bindUntilEvent(LifecycleEvents.ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PrepayInfo>() {
                    @Override
                    public void call(PrepayInfo prepayInfo) {
                        hideLoading();
                        // On the payType 1 path this method only sends the request through
                        // wechatPay. It handles no result for it, so the screen stays open.
                        if (prepayInfo.getStatus() == 0) {
                            if (payType == 1) {
                                wechatPay.sendPayRequest(prepayInfo.getWeixin().getPartnerid(),
                                        prepayInfo.getWeixin().getPrepayid(),
                                        prepayInfo.getWeixin().getNoncestr(),
                                        prepayInfo.getWeixin().getTimestamp(),
                                        prepayInfo.getWeixin().getPackageValue(),
                                        prepayInfo.getWeixin().getSign());
                            } else {
                                // aliStatus 0 refreshes the list and closes the screen, 1 shows a
                                // pending message, 2 shows nothing, and any other value reports
                                // failure. For example, aliStatus 1 leaves the order screen open.
                                if (prepayInfo.getAliStatus() == 0) {
                                    showToast("支付成功");
                                    sendBroadcast(new Intent(Broadcasts.Actions.orderRefresh));
                                    finish();
                                } else if (prepayInfo.getAliStatus() == 1) {
                                    showToast("支付结果确认中");
                                } else if (prepayInfo.getAliStatus() == 2) {
                                    // 状态 2 不提示
                                } else {
                                    showToast("支付失败");
                                }
                            }
                        } else {
                            // A non-zero prepay status shows the server's message and starts no
                            // payment.
                            showToast(prepayInfo.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        hideLoading();
                        handleError(throwable, "支付失败");
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("订单详情");
        binding = (ActivityPurchaseOrderDetailBinding)
                inflateContent(R.layout.activity_purchase_order_detail);

        // Everything below, and both menu callbacks, read this object. The screen therefore
        // depends on the "info" extra written by start.
        purchaseHistory = (PurchaseHistory) getIntent().getSerializableExtra("info");
        wechatPay = new WechatPayHelper(this);
        // Maps the checked radio id to payType. An id other than the two buttons leaves the
        // previous value.
        binding.payTypeGroup
                .setOnCheckedChangeListener(
                        new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                                switch (i) {
                                    case R.id.wechat_button:
                                        payType = 1;
                                        break;
                                    case R.id.alipay_button:
                                        payType = 2;
                                        break;
                                }
                            }
                        }
                );
        // Binds the order fields through data binding. The goods image is loaded separately with
        // Glide because the binding does not set it.
        binding.setPurchaseHistory(purchaseHistory);
        Glide.with(this)
                .load(purchaseHistory.getGoodsImg())
                .into(binding.image);
        binding.online.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pay();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The cancel action is inflated only when payState is not 2. For orders in state 2 the
        // menu stays empty, but true is still returned.
        if (purchaseHistory.getPayState() != 2) {
            getMenuInflater().inflate(R.menu.purchase_order, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Cancel starts the server request, and the item still goes on to the superclass so its
        // own handling runs.
        if (item.getItemId() == R.id.action_cancel) {
            cancelOrder();
        }
        return super.onOptionsItemSelected(item);
    }
}
