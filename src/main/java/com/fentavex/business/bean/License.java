/*
 * Serializable license record: id, amount and state as ints, with expireTime and addTime kept as
 * text.
 */
package com.fentavex.business.bean;

import java.io.Serializable;

public class License implements Serializable {
    private int licenseId;
    /**
     * expireTime and addTime start as empty strings rather than null, so a fresh instance can be
     * formatted without a null check; a setter can still store null.
     */
    private String expireTime = "";
    private int amount;
    private String addTime = "";
    private int state;

    public String getAddTime() {
        return addTime;
    }

    public int getAmount() {
        return amount;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public int getLicenseId() {
        return licenseId;
    }

    public int getState() {
        return state;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setLicenseId(int licenseId) {
        this.licenseId = licenseId;
    }

    public void setState(int state) {
        this.state = state;
    }
}
