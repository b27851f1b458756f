/*
 * Wraps the WeChat SDK's IWXAPI. The constructor creates and registers the API object, and
 * sendPayRequest copies caller-supplied fields into a PayReq and sends it. The two checks report
 * whether WeChat is installed and whether it supports payment.
 */
package com.fentavex.business.session;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import debug.log.DebugLog;

public class WechatPayHelper {

  private IWXAPI api;

  public WechatPayHelper(Context context) {
    api = WXAPIFactory.createWXAPI(context, "");
    api.registerApp("");
  }

  /**
   * 调起微信支付
   */
  public void sendPayRequest(String partnerId, String prepayId, String nonceStr, String timeStamp,
                             String packageValue, String sign) {

    DebugLog.log("", partnerId, prepayId, nonceStr, timeStamp, packageValue, sign);

    PayReq req = new PayReq();
    req.appId = "";
    req.partnerId = partnerId;
    req.prepayId = prepayId;
    req.nonceStr = nonceStr;
    req.timeStamp = timeStamp;
    req.packageValue = packageValue;
    req.sign = sign;
    // The boolean that sendReq returns is not used, so the outcome is not reported here.
    api.sendReq(req);
  }

  public boolean isAppInstalled() {
    return api.isWXAppInstalled();
  }

  // 判断当前微信的版本是否支持API支付
  public boolean isPaySupported() {
    // Compares the API level reported by the installed WeChat against a fixed minimum. A lower
    // reported level yields false.
    return api.getWXAppSupportAPI() >= 570425345;
  }
}
