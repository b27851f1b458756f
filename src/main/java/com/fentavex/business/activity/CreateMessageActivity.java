package com.fentavex.business.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.fentavex.business.R;
import com.fentavex.business.api.MessageService;
import com.fentavex.business.bean.Customer;
import com.fentavex.business.bean.ReqRet;
import com.fentavex.business.broadcast.Broadcasts;
import com.fentavex.business.databinding.ActivityCreateMessageBinding;
import com.fentavex.business.session.AccountManager;
import com.fentavex.business.session.LifecycleEvents;
import com.fentavex.business.util.ServiceFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 发消息: writes a message with a title and content. With a customer that has a user id it goes
 * to that user (sendMessageToUser); otherwise it is created as a general message (createMessage).
 * Extra "customer", may be absent.
 */
public class CreateMessageActivity extends ToolbarActivity {

    private ActivityCreateMessageBinding binding;
    private Customer customer;

    public static void start(Activity activity, Customer customer) {
        Intent intent = new Intent(activity, CreateMessageActivity.class);
        intent.putExtra("customer", customer);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityCreateMessageBinding) inflateContent(R.layout.activity_create_message);
        customer = (Customer) getIntent().getSerializableExtra("customer");
        setTitle(customer != null && !TextUtils.isEmpty(customer.getName()) ? "发消息给" + customer.getName() : "发消息");
        binding.commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    private void send() {
        String title = binding.titleEdit.getText().toString().trim();
        String content = binding.contentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            showToast("请输入标题");
            binding.titleEdit.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(content)) {
            showToast("请输入内容");
            binding.contentEdit.requestFocus();
            return;
        }
        int userId = customer != null ? customer.getUserId() : 0;
        String nickName = customer != null ? customer.getName() : "";
        MessageService service = ServiceFactory.create(MessageService.class);
        Observable<ReqRet.Result> observable = userId != 0
                ? service.sendMessageToUser(AccountManager.getUserId(), nickName, title, content, userId)
                : service.createMessage(AccountManager.getUserId(), nickName, title, content, userId);

        showLoading();
        observable.compose(this.<ReqRet.Result>bindUntilEvent(LifecycleEvents.ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReqRet.Result>() {
                    @Override
                    public void call(ReqRet.Result result) {
                        hideLoading();
                        showToast(result.getMsg());
                        if (result.getStatus() == 0) {
                            sendBroadcast(new Intent(Broadcasts.Actions.messageRefresh));
                            finish();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        hideLoading();
                        handleError(throwable, "发送失败，请稍后重试");
                    }
                });
    }
}
