package com.fentavex.business.bean;

import java.io.Serializable;

/**
 * 服务订单. Held by Order, which is Serializable, so this is too.
 */
public class ServiceOrder implements Serializable {

    /**
     * All times are epoch millis; 0 means not set.
     */
    private long addTime;
    private long backTime;
    private long id;
    private float orderPrice;
    private long orderTime;
    private float payMoney;
    /**
     * 0 unconfirmed, 1 confirmed awaiting payment, 2 offline payment pending, 3 paid, 4 done,
     * 5 cancelled, 6 ignored, 7 cancelled by the user.
     */
    private int state;
    private String visitAddress;
    private long visitTime;

    public long getAddTime() {
        return addTime;
    }

    public long getBackTime() {
        return backTime;
    }

    public long getId() {
        return id;
    }

    public float getOrderPrice() {
        return orderPrice;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public float getPayMoney() {
        return payMoney;
    }

    public int getState() {
        return state;
    }

    public String getVisitAddress() {
        return visitAddress;
    }

    public long getVisitTime() {
        return visitTime;
    }
}
