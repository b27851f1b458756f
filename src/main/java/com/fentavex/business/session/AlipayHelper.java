/*
 * Runs an Alipay payment inside an RxJava Observable and reduces the SDK's result to an integer
 * code for the subscriber.
 */
package com.fentavex.business.session;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import debug.log.DebugLog;
import rx.Observable;
import rx.Subscriber;

public class AlipayHelper {

  public Observable<Integer> pay2(final Activity activity, final String orderInfo) {
    return Observable.create(new Observable.OnSubscribe<Integer>() {
      @Override
      public void call(Subscriber<? super Integer> subscriber) {

        PayTask alipay = new PayTask(activity);
        // pay returns its result string directly, so the payment runs on whichever thread
        // subscribes.
        String result = alipay.pay(orderInfo, true);

        PayResult payResult = new PayResult(result);
        String resultInfo = payResult.getResultInfo();
        DebugLog.log(resultInfo);
        String resultStatus = payResult.getResultStatus();

        // Maps the status as follows: 9000 emits 0, 8000 emits 1, 6001 emits 2 and any other
        // status emits -1. One value is emitted per subscription.
        if (TextUtils.equals(resultStatus, "9000")) {
          subscriber.onNext(0);
        } else if (TextUtils.equals(resultStatus, "8000")) {
          subscriber.onNext(1);
        } else if (TextUtils.equals(resultStatus, "6001")) {
          subscriber.onNext(2);
        } else {
          subscriber.onNext(-1);
        }
      }
    });
  }

}
