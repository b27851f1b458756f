/*
 * Builds and pays for an order of one commodity, handed in through the "info" extra by start. The
 * quantity field, the voucher choice and the unit price feed updateTotal, which keeps the shown
 * total in step with every change. submitOrder posts the order, asks the server for payment data,
 * then either sends a WeChat pay request or runs Alipay and reports the result. showVouchers
 * fetches the user's voucher balance and offers it in a bottom sheet, whose choice comes back
 * through onVoucherChecked. Network work is subscribed on the io scheduler and its results are
 * handled on the main thread.
 */
package com.fentavex.business.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioGroup;

import com.bumptech.glide.Glide;
import com.fentavex.business.R;
import com.fentavex.business.api.OrderService;
import com.fentavex.business.api.UserService;
import com.fentavex.business.bean.Commodity;
import com.fentavex.business.bean.PlaceOrderResult;
import com.fentavex.business.bean.PrepayInfo;
import com.fentavex.business.bean.User;
import com.fentavex.business.bean.Voucher;
import com.fentavex.business.databinding.ActivityPlaceOrderBinding;
import com.fentavex.business.fragment.VoucherSheetFragment;
import com.fentavex.business.session.AccountManager;
import com.fentavex.business.session.AlipayHelper;
import com.fentavex.business.session.LifecycleEvents;
import com.fentavex.business.session.WechatPayHelper;
import com.fentavex.business.util.NumberRangeFilter;
import com.fentavex.business.util.ServiceFactory;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PlaceOrderActivity extends ToolbarActivity implements View.OnClickListener, VoucherSheetFragment.OnVoucherCheckedListener {

    private ActivityPlaceOrderBinding binding;
    private Commodity commodity;
    /**
     * Starts at 1 and is re-read from the count field by the TextWatcher whenever that field
     * changes.
     */
    private int quantity = 1;
    /**
     * Always equals quantity times unit price minus voucherAmount, clamped at zero, and is
     * recomputed only in updateTotal.
     */
    private float totalPrice;
    private VoucherSheetFragment voucherSheet;
    private WechatPayHelper wechatHelper;
    /**
     * Set in onVoucherChecked, capped there at the order value of that moment; 0 means no voucher.
     */
    private float voucherAmount;
    /**
     * 1 for the WeChat radio button and 2 for the Alipay one; it decides both the checks before
     * submitting and how payment data is used.
     */
    private int payType=1;

    /**
     * The only path shown that supplies the "info" extra onCreate reads; the commodity must be
     * Serializable to travel in the intent.
     */
    public static void start(Context context, Commodity info) {
        Intent starter = new Intent(context, PlaceOrderActivity.class);
        starter.putExtra("info", info);
        context.startActivity(starter);
    }

    /**
     * For example 3 units at 12.5 give 37.5; a 40 voucher would make it -2.5, so it is clamped to
     * 0 and shown as "￥0", while 37.5 without a voucher shows "￥37.5".
     */
    private void updateTotal() {
        totalPrice = quantity * commodity.getPrice() - voucherAmount;
        if (totalPrice < 0) {
            totalPrice = 0;
        }
        binding.sum.setText(String.format("￥%s", new DecimalFormat("#.##").format(totalPrice)));
    }

    private void submitOrder() {
        // WeChat payments are refused before any network call when the app is missing or too old;
        // Alipay skips these checks.
        if (payType == 1) {
            if (!wechatHelper.isAppInstalled()) {
                showToast("未安装微信");
                return;
            }
            if (!wechatHelper.isPaySupported()) {
                showToast("已安装的微信暂不支持支付");
                return;
            }
        }

        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("commodityId", String.valueOf(commodity.getId()));
        params.put("num", String.valueOf(quantity));
        params.put("shopkeeperId", String.valueOf(AccountManager.getUserId()));
        // The conditional mixes a String and a float, so with a voucher of 5 the value is
        // String.valueOf(5.0f), which gives "5.0", while with no voucher it is exactly "0".
        params.put("redMoney", String.valueOf(voucherAmount == 0 ? "0" : voucherAmount));
        params.put("payType", String.valueOf(payType));
        // The price before the voucher, formatted to at most two decimals: 2 units at 19.99 become
        // "39.98".
        params.put("commodityMoney",new DecimalFormat("#.##").format(quantity * commodity.getPrice()));
        ServiceFactory.create(OrderService.class).payOnline(params)
                .flatMap(new Func1<PlaceOrderResult, Observable<PrepayInfo>>() {
                    @Override
                    public Observable<PrepayInfo> call(PlaceOrderResult result) {
                        // Only a zero status creates the order-payment request; any other status
                        // is wrapped in a new PrepayInfo carrying the same result, so the next
                        // steps receive one type either way.
                        if (result.getStatus() == 0) {
                            return ServiceFactory.create(OrderService.class).getPayInfo(
                                    3,
                                    result.getOrderId(),
                                    0, PlaceOrderActivity.this.payType);
                        } else {
                            // This synthetic PrepayInfo holds only the result copied from the
                            // order reply.
                            PrepayInfo prepayInfo = new PrepayInfo();
                            prepayInfo.setResult(result.getResult());
                            return Observable.just(prepayInfo);
                        }
                    }
                })
                .flatMap(new Func1<PrepayInfo, Observable<PrepayInfo>>() {
                    @Override
                    public Observable<PrepayInfo> call(final PrepayInfo info) {
                        // A WeChat payment passes the payment data through untouched, since the
                        // pay request must be sent from the subscriber on the main thread.
                        if (info.getStatus() == 0) {
                            if (payType == 1) {
                                return Observable.just(info);
                            } else {
                                // For Alipay the integer that pay2 emits is stored on the same
                                // info object as its aliStatus, and that object is passed on.
                                return new AlipayHelper().pay2(PlaceOrderActivity.this, info.getAli())
                                        .map(new Func1<Integer, PrepayInfo>() {
                                            @Override
                                            public PrepayInfo call(Integer integer) {
                                                info.setAliStatus(integer);
                                                return info;
                                            }
                                        });

                            }
                        } else {
                            return Observable.just(info);
                        }
                    }
                })
                .compose(this.<PrepayInfo>bindUntilEvent(LifecycleEvents.ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PrepayInfo>() {
                    @Override
                    public void call(final PrepayInfo info) {
                        hideLoading();
                        if (info.getStatus() == 0) {
                            if (payType == 1) {
                                // All six WeChat fields come from the server's payment data; this
                                // screen stays open after the request is sent.
                                wechatHelper.sendPayRequest(
                                        info.getWeixin().getPartnerid(),
                                        info.getWeixin().getPrepayid(),
                                        info.getWeixin().getNoncestr(),
                                        info.getWeixin().getTimestamp(),
                                        info.getWeixin().getPackageValue(),
                                        info.getWeixin().getSign());
                            } else if (info.getAliStatus() == 0) {
                                // The Alipay outcome is read from aliStatus: 0 shows success and
                                // closes the screen, 1 shows that the result is being confirmed, 2
                                // shows nothing, and any other value shows failure.
                                showToast("支付成功");
                                finish();
                            } else if (info.getAliStatus() == 1) {
                                showToast("支付结果确认中");
                            } else if (info.getAliStatus() != 2) {
                                showToast("支付失败");
                            }
                        } else {
                            // A non-zero status from either server call ends here with the
                            // server's message.
                            showToast(info.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        hideLoading();
                        // Any network or stream error hides the loading indicator and shows a
                        // purchase-failed message through the shared error handler.
                        handleError(throwable, "购买失败");
                    }
                });
    }

    private void showVouchers() {
        showLoading();
        // Fetches the voucher balance as a plain string; the second argument is passed as is.
        ServiceFactory.create(UserService.class).voucherMoney(AccountManager.getUserId(), 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String string) {
                        hideLoading();
                        // An empty or non-positive balance means there is nothing to offer, and no
                        // sheet is shown.
                        if (TextUtils.isEmpty(string) || Float.valueOf(string) <= 0) {
                            showToast("暂无代金券");
                            return;

                        }

                        List<Voucher> vouchers = new ArrayList<>();

                        // The single real voucher carries the whole balance and a label built from
                        // it, for example "20.0元代金券".
                        Voucher voucher = new Voucher();
                        voucher.setMoney(Float.valueOf(string));
                        voucher.setRemake(voucher.getMoney()+"元代金券");

                        vouchers.add(voucher);
                        // A second entry with id -10 offers not using a voucher, so the sheet
                        // always has two rows.
                        Voucher voucher1 = new Voucher();
                        voucher1.setRemake("不使用代金券");
                        voucher1.setId(-10);
                        vouchers.add(voucher1);
                        voucherSheet = new VoucherSheetFragment();
                        Bundle args = new Bundle();
                        args.putSerializable("list", (Serializable) vouchers);
                        voucherSheet.setArguments(args);
                        voucherSheet.show(getSupportFragmentManager(), "voucher");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        hideLoading();
                        showToast("暂无代金券");
                    }
                });
    }

    @Override
    public void onVoucherChecked(Voucher voucher, boolean checked) {
        if (checked) {
            if (voucher.getMoney() > quantity * commodity.getPrice()) {
                voucherAmount = quantity * commodity.getPrice();
            } else {
                voucherAmount = voucher.getMoney();
            }
            binding.voucher.setText(new DecimalFormat("0.##").format(voucherAmount) + "元");
        } else {
            voucherAmount = 0;
            binding.voucher.setText("");
        }
        updateTotal();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.voucher_layout:
                showVouchers();
                break;
            case R.id.minus:
                // setText fires the TextWatcher, which re-reads quantity from the field and
                // recomputes the total before updateTotal runs again here.
                quantity--;
                binding.count.setText(String.valueOf(quantity));
                updateTotal();
                break;
            case R.id.plus:
                quantity++;
                binding.count.setText(String.valueOf(quantity));
                updateTotal();
                break;
            case R.id.online:
                submitOrder();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityPlaceOrderBinding) inflateContent(R.layout.activity_place_order);
        setTitle("下单");

        wechatHelper = new WechatPayHelper(PlaceOrderActivity.this);

        // The activity relies on this extra being present; updateTotal and the views below read
        // the commodity straight away.
        commodity = (Commodity) getIntent().getSerializableExtra("info");
        binding.plus.setOnClickListener(this);
        binding.minus.setOnClickListener(this);
        binding.voucherLayout.setOnClickListener(this);
        // Limits the count field to whole numbers from 1 to Integer.MAX_VALUE, which keeps
        // parseInt in afterTextChanged within int range.
        binding.count.setFilters(new InputFilter[]{new NumberRangeFilter(1, Integer.MAX_VALUE)});
        binding.count.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the field resets it to "1"; that setText runs this watcher again with
                // "1", so quantity and the total end up consistent.
                if (TextUtils.isEmpty(editable.toString())) {
                    binding.count.setText("1");
                    quantity = 1;
                } else {
                    quantity = Integer.parseInt(editable.toString());
                }
                updateTotal();
            }
        });
        binding.online.setOnClickListener(this);
        // Shows the opening total of one unit with no voucher before the user touches anything.
        updateTotal();

        //设置获取的个人信息
        User person = new AccountManager().getUser();
        // Recipient name, address and phone come from the stored account, not from the order.
        binding.consigneeName.setText("收件人："+person.getPetName());
        binding.consigneeAddr.setText("收件地址："+person.getAddress());
        binding.consigneePhone.setText(person.getPhone());

        Glide.with(this).load(commodity.getImg()).into(binding.image);
        binding.name.setText(commodity.getName());
        binding.price.setText(String.format("￥%s", new DecimalFormat("#.##").format(commodity.getPrice())));
        // Only these two buttons change payType; until one is checked it keeps its default of 1,
        // WeChat.
        binding.payTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.wechat_button:
                        payType =1;
                        break;
                    case R.id.alipay_button:
                        payType =2;
                        break;
                }
            }
        });
    }

}
