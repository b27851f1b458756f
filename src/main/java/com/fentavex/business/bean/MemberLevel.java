/*
 * Serializable member level record read through Gson, with three fields renamed by @SerializedName
 * so the Java names differ from the keys in the data.
 */
package com.fentavex.business.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MemberLevel implements Serializable {
    private int id;
    /**
     * Gson reads and writes this field under the key shopkeeperId, so an input key named keeperId
     * is ignored; the same holds for title (leaguerName) and discount (leaguer).
     */
    @SerializedName("shopkeeperId")
    private int keeperId;
    @SerializedName("leaguerName")
    private String title;
    @SerializedName("leaguer")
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
