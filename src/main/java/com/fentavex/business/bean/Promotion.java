/*
 * Plain serializable record of one promotion: ids, content text, an int state and two long times.
 */
package com.fentavex.business.bean;

import java.io.Serializable;

public class Promotion implements Serializable {

    /**
     * addTime and updateTime are longs and read 0 until set. Nothing here converts or compares
     * them.
     */
    private long addTime;
    private String content;
    private int id;
    /**
     * A plain int with no link to any shopkeeper object. It reads 0 until set.
     */
    private int shopkeeperId;
    private int state;
    private long updateTime;

    public long getAddTime() {
        return addTime;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public int getShopkeeperId() {
        return shopkeeperId;
    }

    public int getState() {
        return state;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setShopkeeperId(int shopkeeperId) {
        this.shopkeeperId = shopkeeperId;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
