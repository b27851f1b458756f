/*
 * Extends ReqRet with an ali String, its Integer status, a WechatPrepayInfo and a voucherPay flag.
 */
package com.fentavex.business.bean;

public class PrepayInfo extends ReqRet {

    private String ali;
    private Integer aliStatus;
    private WechatPrepayInfo weixin;
    private boolean voucherPay;

    public String getAli() {
        return ali;
    }

    /**
     * Unboxes aliStatus, so it throws NullPointerException while the field still holds its initial
     * null. setAliStatus boxes any int.
     */
    public int getAliStatus() {
        return aliStatus;
    }

    public WechatPrepayInfo getWeixin() {
        return weixin;
    }

    public boolean isVoucherPay() {
        return voucherPay;
    }

    public void setAli(String ali) {
        this.ali = ali;
    }

    public void setAliStatus(int aliStatus) {
        this.aliStatus = aliStatus;
    }

    public void setVoucherPay(boolean voucherPay) {
        this.voucherPay = voucherPay;
    }

    public void setWeixin(WechatPrepayInfo weixin) {
        this.weixin = weixin;
    }
}
