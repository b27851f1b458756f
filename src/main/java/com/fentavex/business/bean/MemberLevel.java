package com.fentavex.business.bean;

import com.google.gson.a.c_2;

import java.io.Serializable;

/**
 * Serializable with no explicit serialVersionUID, so adding, removing or retyping a field changes
 * the computed stream version.
 */
public class MemberLevel implements Serializable {
    private int id;
    @c_2(a = "shopkeeperId")
    private int keeperId;
    @c_2(a = "leaguerName")
    private String title;
    /**
     * discount is a float and nothing here checks its range.
     */
    @c_2(a = "leaguer")
    private float discount;
    private long addTime;

    public long getAddTime() {
        return addTime;
    }

    public float getDiscount() {
        return discount;
    }

    public int getId() {
        return id;
    }

    public int getKeeperId() {
        return keeperId;
    }

    public String getTitle() {
        return title;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKeeperId(int keeperId) {
        this.keeperId = keeperId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
