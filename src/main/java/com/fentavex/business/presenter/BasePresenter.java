/*
 * Holds the view and lifecycle event subject that each subclass passes to its constructor, and
 * provides bindUntil so a subclass's Rx request stops once a chosen lifecycle event is published.
 */
package com.fentavex.business.presenter;

import com.fentavex.business.callback2.BaseView;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

public class BasePresenter<R, V extends BaseView> {

	protected final V view;
	protected PublishSubject<R> lifecycleSubject;

	public BasePresenter(V view, PublishSubject<R> lifecycleSubject) {
		this.view = view;
		this.lifecycleSubject = lifecycleSubject;
	}

	/**
	 * Ends the stream at the first lifecycle event equal to the given one; because a
	 * PublishSubject does not replay, only events published after subscribing count, so
	 * bindUntil(DESTROY) cuts off a pending result once DESTROY fires.
	 */
	public <T> Observable.Transformer<T, T> bindUntil(final R event) {
		return new Observable.Transformer<T, T>() {
			@Override
			public Observable<T> call(Observable<T> observable) {
				return observable.takeUntil(lifecycleSubject.takeFirst(new Func1<R, Boolean>() {
					@Override
					public Boolean call(R o) {
						return o.equals(event);
					}
				}));
			}
		};
	}
}
