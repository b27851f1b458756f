/*
 * Describes a license option by a float price, an int num, a limit string and a paramId.
 */
package com.fentavex.business.bean;

import java.io.Serializable;

public class LicenseType implements Serializable {
    private float price;
    private int num;
    private String limit;
    private int paramId;

    public String getLimit() {
        return limit;
    }

    public int getNum() {
        return num;
    }

    public int getParamId() {
        return paramId;
    }

    public float getPrice() {
        return price;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setParamId(int paramId) {
        this.paramId = paramId;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    /**
     * Returns limit alone, so wherever the object is turned into text it shows that string; if
     * limit was never set this returns null, and string concatenation prints "null".
     */
    @Override
    public String toString() {
        return limit;
    }
}
