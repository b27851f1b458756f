/*
 * Unread counts plus a list of Letter items, with orderCount and sysCount read by Gson from
 * readStateNumber and systemNumber.
 */
package com.fentavex.business.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MessageListRet implements Serializable {

    //未读订单推送消息数量
    @SerializedName("readStateNumber")
    private int orderCount;

    //未读系统通告数量
    @SerializedName("systemNumber")
    private int sysCount;

    //未读总数
    private int count;

    //消息列表
    private List<Letter> list = new ArrayList<>();

    /**
     * Returns the stored total, not orderCount plus sysCount; the three counts are set
     * independently and agree only if the source supplied matching values.
     */
    public int getCount() {
        return count;
    }

    /**
     * list starts as an empty ArrayList, so a fresh instance yields an empty list, but setList can
     * replace it with null.
     */
    public List<Letter> getList() {
        return list;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public int getSysCount() {
        return sysCount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<Letter> list) {
        this.list = list;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public void setSysCount(int sysCount) {
        this.sysCount = sysCount;
    }
}
