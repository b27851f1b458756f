/*
 * Extends ReqRet with an order id and an amount, so status and message come from the inherited
 * Result. orderId and payMoney read 0 until set.
 */
package com.fentavex.business.bean;

/**
 * 下单返回,相当于ReqRet
 */
public class PlaceOrderResult extends ReqRet {

    private long orderId;
    private float payMoney;

    public long getOrderId() {
        return orderId;
    }

    public float getPayMoney() {
        return payMoney;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setPayMoney(float payMoney) {
        this.payMoney = payMoney;
    }
}
