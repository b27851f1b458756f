/*
 * Shared base for the app's screens. It publishes the CREATE, RESUME, PAUSE and DESTROY lifecycle
 * steps into lifecycleSubject, so Rx streams composed with bindUntilEvent stop at a chosen step.
 * It also registers itself with App in onCreate and removes itself in onDestroy. It keeps one
 * lazily built progress dialog, opened by showProgress and closed by hideLoading, whose cancel
 * lock is lifted by a short Rx timer. It adds helpers for toasts, starting activities, mapping
 * request errors to messages and a camera-or-gallery photo picker. onDestroy repeats hideLoading's
 * cleanup so neither the dialog nor the timer outlives the screen.
 */
package com.fentavex.business.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.fentavex.business.App;
import com.fentavex.business.R;
import com.fentavex.business.session.LifecycleEvents.ActivityEvent;
import com.fentavex.business.util.KeyboardUtil;
import com.fentavex.business.util.ToastUtil;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

public abstract class BaseActivity
        extends
        AppCompatActivity {

    /**
     * PublishSubject only delivers events emitted after a subscriber joins, so a binding made
     * after PAUSE has fired waits for the next PAUSE rather than ending at once.
     */
    protected final PublishSubject<ActivityEvent> lifecycleSubject = PublishSubject.create();
    /**
     * Built on the first showProgress and reused afterwards; subscription holds the timer that
     * later makes it cancelable.
     */
    private ProgressDialog progressDialog;
    private Subscription subscription;
    private int requestCount = 0;

    /**
     * The upstream completes at the first lifecycle event equal to event, and takeFirst ends the
     * inner watch after that match. For example, compose(bindUntilEvent(ActivityEvent.DESTROY))
     * lets a request run through PAUSE and RESUME and drops its remaining items once onDestroy
     * emits DESTROY.
     */
    public <T> Observable.Transformer<T, T> bindUntilEvent(final ActivityEvent event) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(
                    Observable<T> observable) {
                return observable.takeUntil(lifecycleSubject.takeFirst(new Func1<ActivityEvent, Boolean>() {
                    @Override
                    public Boolean call(ActivityEvent activityEvent) {
                        return activityEvent.equals(event);
                    }
                }));
            }
        };
    }

    public void showProgress(CharSequence rt) {
        // The soft keyboard is hidden first so it is not left open behind the modal dialog.
        KeyboardUtil.hideKeyboard(this);
        // Later calls only replace the message on the existing dialog, so showing progress twice
        // changes the text instead of stacking dialogs.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(rt);
            // A new dialog starts fully uncancelable; the timer below relaxes this.
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        } else {
            progressDialog.setMessage(rt);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        // The timer starts only when none is running. interval ticks at 1, 2 and 3 seconds and
        // take(3) ends it, so back becomes able to cancel the dialog about one second after it is
        // shown.
        if (subscription == null || subscription.isUnsubscribed()) {
            subscription = Observable.interval(1, TimeUnit.SECONDS).take(3).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            // observeOn(mainThread) puts this dialog change on the UI thread,
                            // because interval ticks on a background scheduler.
                            progressDialog.setCancelable(true);
                        }
                    });
        }
    }

    public <T extends Activity> void openActivity(Class<T> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public <T extends Activity> void openActivityForResult(Class<T> clazz, int requestCode) {
        startActivityForResult(new Intent(this, clazz), requestCode);
    }

    public void showToast(String rt) {
        ToastUtil.show(App.instance, rt, Toast.LENGTH_SHORT);
    }

    /**
     * The throwable's message picks the toast. A null throwable or empty message falls back to
     * defaultErrMsg. "10000" shows req_error_disconnect and "10005" shows req_error_timeout.
     * "10001" and "Canceled" show nothing, and any other message shows defaultErrMsg. An empty
     * defaultErrMsg means no toast on the fallback paths.
     */
    public void handleError(Throwable throwable, String defaultErrMsg) {
        if (throwable == null || TextUtils.isEmpty(throwable.getMessage())) {
            if (!TextUtils.isEmpty(defaultErrMsg)) {
                showToast(defaultErrMsg);
            }
            return;
        }
        // The switch on a String needs a non-null value, which the early return above guarantees.
        switch (throwable.getMessage()) {
            case "10000":
                showToastResource(R.string.req_error_disconnect);
                break;
            case "10001":
                break;
            case "10005":
                showToastResource(R.string.req_error_timeout);
                break;
            case "Canceled":
                break;
            default:
                if (!TextUtils.isEmpty(defaultErrMsg)) {
                    showToast(defaultErrMsg);
                }
                break;
        }
    }

    /**
     * Photo popup: the camera writes to the path message1 and answers request 1002; the gallery
     * pick answers 1001 with the picked uri.
     */
    public void showPopup(final String message1) {

        AlertDialog.Builder builder=new AlertDialog.Builder(getSelf(),R.style.mydialog);
        View vie = LayoutInflater.from(getSelf()).inflate(R.layout.touxiangpop, null, false);
        final AlertDialog ok = builder.create();
        View.OnClickListener pick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed for every button, so popup_quxiao only closes it.
                ok.dismiss();
                if (v.getId() == R.id.xiang_ce) {
                    startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1001);
                } else if (v.getId() == R.id.xiangji) {
                    File photo = new File(message1);
                    // Below API 24 a file uri is passed as is. From 24 on the file is wrapped by
                    // FileProvider, whose authority must match the provider declared in the
                    // manifest, and the grant flag lets the camera app write to it.
                    Uri output = Build.VERSION.SDK_INT < 24 ? Uri.fromFile(photo)
                            : FileProvider.getUriForFile(getSelf(), "com.fentavex.business.fileprovider", photo);
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output)
                            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), 1002);
                }
            }
        };
        vie.findViewById(R.id.xiangji).setOnClickListener(pick);
        vie.findViewById(R.id.xiang_ce).setOnClickListener(pick);
        vie.findViewById(R.id.popup_quxiao).setOnClickListener(pick);
        Window window = ok.getWindow();
        ok.setView(vie,0,0,0,0);
        ok.show();
        // The window is fetched before show, and after show its gravity pins the popup to the
        // bottom of the screen.
        window.setGravity(Gravity.BOTTOM);
    }




    public void showToastResource(int rs) {
        // The string is resolved through App.instance, so the toast refers to the application
        // rather than this activity.
        ToastUtil.show(App.instance, App.instance.getString(rs), Toast.LENGTH_SHORT);
    }

    /**
     * Returns this typed as BaseActivity, for use inside anonymous classes where this would mean
     * the listener.
     */
    public BaseActivity getSelf() {
        return this;
    }

    public void showLoading() {
        showProgress("Loading");
    }

    /**
     * Both checks make this a no-op when no dialog is showing and no timer is running.
     */
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.addActivity(this);
        // CREATE is emitted after App.addActivity, so subscribers see a registered activity.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // DESTROY is emitted before the cleanup below, so every stream bound to it ends while the
        // activity is still in App's list.
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        App.removeActivity(this);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen; the item still goes to the superclass
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        lifecycleSubject.onNext(ActivityEvent.PAUSE);

        // Paired with JPushInterface.onResume below so the push library sees each pause and
        // resume.
        JPushInterface.onPause(this);

        com.d.a.b_2.a(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs the resumed screen's class as Name(SimpleName.java:1) on each resume.
        timber.log.Timber.d("%s(%s.java:1)", getClass().getName(), getClass().getSimpleName());

        lifecycleSubject.onNext(ActivityEvent.RESUME);
        JPushInterface.onResume(this);
        com.d.a.b_2.a(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
