/*
 * Republishes each lifecycle callback, after calling super, as an event on one shared
 * PublishSubject, so that Rx chains built in subclasses can be cut off at a chosen stage through
 * bindUntilEvent. Loading and error display are not handled here but forwarded to the host when it
 * is a BaseActivity, and do nothing otherwise. When debugEnabled is set, each callback also writes
 * the subclass's simple name to DebugLog. The host Activity and the user-visible hint are cached
 * in fields for subclasses.
 */
package com.fentavex.business.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.fentavex.business.App;
import com.fentavex.business.activity.BaseActivity;
import com.fentavex.business.session.LifecycleEvents;
import com.fentavex.business.util.ToastUtil;

import debug.log.DebugLog;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

public abstract class BaseFragment extends Fragment {
    /**
     * Host set by either onAttach overload; onAttach(Context) casts the context, so a host that is
     * not an Activity throws ClassCastException there.
     */
    protected Activity activity;

    /**
     * Hot stream with no replay: a subscriber only sees lifecycle events published after it
     * subscribed.
     */
    protected final PublishSubject<LifecycleEvents.FragmentEvent> lifecycleSubject = PublishSubject.create();
    /**
     * Off by default; a subclass sets it to log every lifecycle callback, and onHiddenChanged also
     * logs the hidden flag.
     */
    protected boolean debugEnabled = false;

    /**
     * Last value given to setUserVisibleHint, kept for subclasses to read.
     */
    protected boolean userVisible;

    /**
     * Returns a transformer for compose that ends the source when the given event is next
     * published: takeFirst waits for the first matching event, then takeUntil unsubscribes
     * upstream and completes. Other events are ignored. Because the subject does not replay,
     * binding to an event that has already passed waits for its next occurrence; a chain bound to
     * DESTROY in onCreateView, for example, stops when onDestroy runs.
     */
    public <T> Observable.Transformer<T, T> bindUntilEvent(final LifecycleEvents.FragmentEvent event) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> tObservable) {
                return tObservable.takeUntil(lifecycleSubject
                        .takeFirst(new Func1<LifecycleEvents.FragmentEvent, Boolean>() {
                            @Override
                            public Boolean call(LifecycleEvents.FragmentEvent currentEvent) {
                                return currentEvent.equals(event);
                            }
                        })
                );
            }
        };
    }

    /**
     * Opens the given Activity class with an explicit Intent, launched from the host Activity
     * rather than from the fragment itself.
     */
    public <T extends Activity> void startActivity2(Class<T> activity) {
        this.getActivity().startActivity(new Intent(this.getActivity(), activity));
    }

    public void showToast(String message) {
        ToastUtil.show(App.instance, message, Toast.LENGTH_SHORT);
    }
    /**
     * Like showLoading and hideLoading, this is a no-op when the host is not a BaseActivity,
     * including when the fragment is detached and getActivity returns null, since instanceof is
     * false for null.
     */
    public void handleError(Throwable throwable, String ex) {
        if (this.getActivity() instanceof BaseActivity) {
            ((BaseActivity)this.getActivity()).handleError(throwable, ex);
        }
    }

    public void showLoading() {
        if (this.getActivity() instanceof BaseActivity) {
            ((BaseActivity)this.getActivity()).showLoading();
        }
    }

    public void hideLoading() {
        if (this.getActivity() instanceof BaseActivity) {
            ((BaseActivity)this.getActivity()).hideLoading();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(debugEnabled) DebugLog.log(getClass().getSimpleName());
        this.lifecycleSubject.onNext(LifecycleEvents.FragmentEvent.ACTIVITY_CREATED);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        if(debugEnabled) DebugLog.log(getClass().getSimpleName());
        this.lifecycleSubject.onNext(LifecycleEvents.FragmentEvent.ATTACH);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.activity = (Activity)context;
        if(debugEnabled) DebugLog.log(getClass().getSimpleName());
        this.lifecycleSubject.onNext(LifecycleEvents.FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(debugEnabled) DebugLog.log(getClass().getSimpleName());
        this.lifecycleSubject.onNext(LifecycleEvents.FragmentEvent.CREATE);
    }

    /**
     * Publishes CREATE_VIEW before any view exists; a subclass that overrides this without calling
     * super publishes no CREATE_VIEW event.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(debugEnabled) DebugLog.log(getClass().getSimpleName());
        this.lifecycleSubject.onNext(LifecycleEvents.FragmentEvent.CREATE_VIEW);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(debugEnabled) DebugLog.log(getClass().getSimpleName());
        this.lifecycleSubject.onNext(LifecycleEvents.FragmentEvent.DESTROY);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(debugEnabled) DebugLog.log(getClass().getSimpleName());
        this.lifecycleSubject.onNext(LifecycleEvents.FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if(debugEnabled) DebugLog.log(getClass().getSimpleName());
        this.lifecycleSubject.onNext(LifecycleEvents.FragmentEvent.DETACH);
    }

    /**
     * Only logs; hiding or showing the fragment publishes no lifecycle event.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(debugEnabled) DebugLog.logDetail("", getClass().getSimpleName(), String.valueOf(hidden));
    }

    @Override
    public void onPause() {
        super.onPause();
        if(debugEnabled) DebugLog.log(getClass().getSimpleName());
        this.lifecycleSubject.onNext(LifecycleEvents.FragmentEvent.PAUSE);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(debugEnabled) DebugLog.log(getClass().getSimpleName());
        this.lifecycleSubject.onNext(LifecycleEvents.FragmentEvent.RESUME);
    }

    @Override
    public void onStart() {
        super.onStart();
        if(debugEnabled) DebugLog.log(getClass().getSimpleName());
        this.lifecycleSubject.onNext(LifecycleEvents.FragmentEvent.START);
    }

    @Override
    public void onStop() {
        super.onStop();
        if(debugEnabled) DebugLog.log(getClass().getSimpleName());
        this.lifecycleSubject.onNext(LifecycleEvents.FragmentEvent.STOP);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;
    }
}
