/*
 * Holds three unread counts that Gson fills from systemNumber, readStateNumber and number.
 */
package com.fentavex.business.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MessageUnreadCount implements Serializable {

    //系统消息未读数量
    @SerializedName("systemNumber")
    private int sys;
    //订单消息未读数量
    @SerializedName("readStateNumber")
    private int order;
    //未读消息总数量
    @SerializedName("number")
    private int total;

    public int getOrder() {
        return order;
    }

    public int getSys() {
        return sys;
    }

    /**
     * Returns the stored total as given; it is not computed from sys and order, so sys 2 and order
     * 3 do not force a total of 5.
     */
    public int getTotal() {
        return total;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setSys(int sys) {
        this.sys = sys;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
