package com.fentavex.business.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The WeChat Pay part of a prepay reply: the fields of a pay request, all text. Serializable
 * because PrepayInfo, which holds it, is.
 */
public class WechatPrepayInfo implements Serializable {

    private String noncestr;
    /**
     * Read from packageValue, or from package, the key WeChat itself uses.
     */
    @SerializedName(value = "packageValue", alternate = {"package"})
    private String packageValue;
    private String partnerid;
    private String prepayid;
    private String sign;
    private String timestamp;

    public String getNoncestr() {
        return noncestr;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
