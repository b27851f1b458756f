/*
 * Holds one record with a user name, phone, head image, an amount and a long addTime, as plain
 * serializable data.
 */
package com.fentavex.business.bean;

import java.io.Serializable;

public class RedEnvRecord implements Serializable {

    /**
     * Reads 0 until set. The long is stored as given, with no unit conversion.
     */
    private long addTime;
    private String headImg;
    /**
     * Float amount that reads 0 until set.
     */
    private float money;
    private String phone;
    private String userName;

    public long getAddTime() {
        return addTime;
    }

    public String getHeadImg() {
        return headImg;
    }

    public float getMoney() {
        return money;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserName() {
        return userName;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
