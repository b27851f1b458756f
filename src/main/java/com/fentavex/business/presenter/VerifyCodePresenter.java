/*
 * Requests a reset verification code for a phone number and then counts down the wait before
 * another request. The phone is checked locally, the request runs on an IO thread, and a status-0
 * reply starts a one-second ticker that reports the seconds left to the view. A failed status or
 * an error shows a message and reports zero, so the view can allow a retry at once. Both the
 * request and the ticker stop when the fragment publishes DESTROY.
 */
package com.fentavex.business.presenter;

import com.fentavex.business.api.UserService;
import com.fentavex.business.bean.ReqRet;
import com.fentavex.business.callback2.TimeView;
import com.fentavex.business.session.AccountManager;
import com.fentavex.business.session.LifecycleEvents;
import com.fentavex.business.util.ServiceFactory;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class VerifyCodePresenter extends BasePresenter<LifecycleEvents.FragmentEvent, TimeView> {

    private AccountManager userManager = new AccountManager();

    public VerifyCodePresenter(TimeView view, PublishSubject<LifecycleEvents.FragmentEvent> fragmentEventPublishSubject) {
        super(view, fragmentEventPublishSubject);
    }

    /**
     * interval emits 0, 1, 2 and so on, one each second, starting one second after subscribing;
     * takeUntil also passes the value that meets the condition, so 61 ticks arrive and the view
     * sees 60, 59 and so on down to 0 before the stream completes.
     */
    private void startCountdown() {
        Observable.interval(1, TimeUnit.SECONDS)
                .compose(VerifyCodePresenter.this.<Long>bindUntil(LifecycleEvents.FragmentEvent.DESTROY))
                .takeUntil(new Func1<Long, Boolean>() {
                    @Override
                    public Boolean call(Long aLong) {
                        return aLong >= 60;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // Ticks are moved to the main thread before this view call; the interval
                        // itself runs on RxJava's computation scheduler.
                        view.showTime(60 - aLong);
                    }
                });
    }

    public void requestResetCode(String phone) {
        // An invalid phone gives a toast and returns before any loading or request.
        if (!userManager.isValidPhone(phone)) {
            view.showToast("请输入正确的手机号码");
            return;
        }

        view.showLoading();

        ServiceFactory.create(UserService.class)
                .getResetCode(phone)
                .compose(VerifyCodePresenter.this.<ReqRet.Result>bindUntil(LifecycleEvents.FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReqRet.Result>() {
                    @Override
                    public void call(ReqRet.Result result) {
                        view.hideLoading();
                        // The countdown starts only after the server accepts the request, not when
                        // the button is pressed.
                        if (result.getStatus() == 0) {
                            startCountdown();
                        } else {
                            view.showToast(result.getMsg());
                            // Reporting 0 seconds left here and in the error path means no wait
                            // before another request.
                            view.showTime(0L);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        view.hideLoading();
                        view.handleError(throwable, "获取验证码失败");
                        view.showTime(0L);
                    }
                });
    }
}
