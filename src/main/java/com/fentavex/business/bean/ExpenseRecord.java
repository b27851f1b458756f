/*
 * Serializable record holding two strings, a float cost and two ints, each field with one plain
 * getter and setter and no logic.
 */
package com.fentavex.business.bean;

import java.io.Serializable;

public class ExpenseRecord implements Serializable {
    /**
     * Both start as empty strings, so their getters return non-null until a setter stores null.
     */
    private String  time="",item="";
    /**
     * A float holds about seven significant digits, so long amounts are rounded when stored.
     */
    private float cost;//消费金额
    private int recordId,type;

    public float getCost() {
        return cost;
    }

    public String getItem() {
        return item;
    }

    public int getRecordId() {
        return recordId;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public void setCost(float cost) {
        this.cost = cost;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }
}
