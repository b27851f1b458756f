/*
 * Gives a MarkerView presenter that follows activity lifecycle events through BasePresenter, adds
 * no methods of its own and creates one MemberAccount when it is built.
 */
package com.fentavex.business.presenter;

import com.fentavex.business.callback2.MarkerView;
import com.fentavex.business.session.LifecycleEvents;
import com.fentavex.business.session.MemberAccount;

import rx.subjects.PublishSubject;

public class AccountPresenter extends BasePresenter<LifecycleEvents.ActivityEvent, MarkerView> {
    private MemberAccount settingsHelper = new MemberAccount();

    public AccountPresenter(MarkerView view, PublishSubject<LifecycleEvents.ActivityEvent> lifecycleSubject) {
        super(view, lifecycleSubject);
    }
}
