// Stand-in for Alipay's payment entry point (com.alipay.sdk.app.PayTask). No payment service is
// behind it: every payment comes back as cancelled by the user (status 6001), so nothing is ever
// paid. A test may set the answer of the next pay() call with setNextResult(String).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.concurrent.atomic.AtomicReference;

public class PayTask {

    /** The answer Alipay gives when the user cancels the payment. */
    public static final String USER_CANCELLED =
            "resultStatus={6001};result={};memo={用户取消}";

    private static final AtomicReference<String> nextResult = new AtomicReference<>();

    public PayTask(Activity activity) {
    }

    /**
     * Answers the payment of orderInfo in Alipay's result format
     * ("resultStatus={..};result={..};memo={..}"). Without a test-set answer the payment is
     * cancelled by the user; a set answer is used once.
     */
    public String pay(String orderInfo, boolean showLoading) {
        String answer = nextResult.getAndSet(null);
        return answer != null ? answer : USER_CANCELLED;
    }

    /** For tests only: the answer the next pay() call gives (null: the default, cancelled). */
    public static void setNextResult(String result) {
        nextResult.set(result);
    }
}
