package com.fentavex.business.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.fentavex.business.R;
import com.fentavex.business.api.CommodityService;
import com.fentavex.business.bean.ReqRet;
import com.fentavex.business.databinding.ActivityEditPromotionBinding;
import com.fentavex.business.session.AccountManager;
import com.fentavex.business.session.LifecycleEvents;
import com.fentavex.business.util.ServiceFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 促销语: sets the shop's promotion words, at most MAX_COUNT characters.
 */
public class EditPromotionActivity extends ToolbarActivity {

    private static final int MAX_COUNT = 20;

    private ActivityEditPromotionBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityEditPromotionBinding) inflateContent(R.layout.activity_edit_promotion);
        setTitle("促销语");
        // Bound as the label's count and the field's maximum length.
        binding.setMaxCount(MAX_COUNT);
        // The words are text, whatever input type the layout gives the field.
        binding.maxCountEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        binding.commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    private void commit() {
        final String words = binding.maxCountEdit.getText().toString().trim();
        if (TextUtils.isEmpty(words)) {
            showToast("请输入促销语");
            return;
        }
        showLoading();
        ServiceFactory.create(CommodityService.class)
                .addPromotion(AccountManager.getUserId(), words)
                .compose(this.<ReqRet.Result>bindUntilEvent(LifecycleEvents.ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReqRet.Result>() {
                    @Override
                    public void call(ReqRet.Result result) {
                        hideLoading();
                        showToast(result.getMsg());
                        if (result.getStatus() == 0) {
                            // My store's header shows the new words.
                            sendBroadcast(new Intent(getPackageName() + ".Promotion.Edit").putExtra("content", words));
                            finish();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        hideLoading();
                        handleError(throwable, "设置失败，请稍后重试");
                    }
                });
    }
}
