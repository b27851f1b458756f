/*
 * Logs a shop user in from a phone number and password. It checks the phone locally, shows
 * loading, calls UserService.login on an IO thread and handles the reply on the main thread. A
 * status-0 reply is saved to a BusinessAccount before the view is told of success. The request
 * stops delivering once the fragment publishes DESTROY.
 */
package com.fentavex.business.presenter;

import com.fentavex.business.api.UserService;
import com.fentavex.business.bean.UserRet;
import com.fentavex.business.callback2.ShopView;
import com.fentavex.business.session.BusinessAccount;
import com.fentavex.business.session.LifecycleEvents;
import com.fentavex.business.util.ServiceFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class LoginPresenter extends BasePresenter<LifecycleEvents.FragmentEvent, ShopView> {
    private BusinessAccount loginSession = new BusinessAccount();

    public LoginPresenter(ShopView view, PublishSubject<LifecycleEvents.FragmentEvent> lifecycleSubject) {
        super(view, lifecycleSubject);
    }

    public void login2(final String phone, final String password) {
        // An invalid phone gives a toast and returns before loading is shown, so no request is
        // made.
        if (!loginSession.isValidPhone(phone)) {
            view.showToast("请输入正确的手机号码");
            return;
        }
        view.showLoading();
        ServiceFactory.create(UserService.class)
                .login(phone, password)
                .compose(this.<UserRet>bindUntil(LifecycleEvents.FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UserRet>() {
                    @Override
                    public void call(UserRet loginRet) {
                        view.hideLoading();
                        // Status 0 stores the session and reports success, status 1 shows the
                        // server's message, and any other status falls back to a generic
                        // login-failure toast.
                        switch (loginRet.getStatus()) {
                            case 0://成功
                                view.showPrice(String.valueOf(loginRet.getShopkeeper().getId()));
                                // The phone number itself is stored as the token, and the
                                // shopkeeper and shop records from the same reply are saved after
                                // it.
                                loginSession.setToken(phone);
                                loginSession.saveUser(loginRet.getShopkeeper());
                                loginSession.saveUserInfo(loginRet.getSh());
                                view.showSuccess();
                                break;
                            case 1://状态失败
                                view.showToast(loginRet.getMsg());
                                break;
                            default:
                                view.showToast("登录失败");
                                break;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        view.handleError(throwable, "登录失败");
                        view.hideLoading();
                    }
                });
    }
}
