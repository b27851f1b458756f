// Stand-in for the WeChat SDK's payment request (com.tencent.mm.sdk.modelpay.PayReq): a plain
// holder of the prepay fields the app fills in.
package com.tencent.mm.sdk.modelpay;

public class PayReq {

    public String appId;

    public String partnerId;

    public String prepayId;

    public String nonceStr;

    public String timeStamp;

    public String packageValue;

    public String sign;

    public PayReq() {
    }
}
