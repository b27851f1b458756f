// Stand-in for the WeChat SDK's API handle (com.tencent.mm.sdk.openapi.IWXAPI): the calls the app
// makes on it.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelpay.PayReq;

public interface IWXAPI {

    /** Registers the app id with WeChat; true when accepted. */
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /** The API level the installed WeChat supports; 0 when there is none. */
    int getWXAppSupportAPI();

    /** Hands a share request to WeChat; false when it could not be sent. */
    boolean sendReq(SendMessageToWX.Req req);

    /** Hands a payment request to WeChat; false when it could not be sent. */
    boolean sendReq(PayReq req);
}
