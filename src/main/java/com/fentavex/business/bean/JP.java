/*
 * Pairs a String payload, data, with an int state; state reads 0 and data reads null until their
 * setters are called.
 */
package com.fentavex.business.bean;

public class JP {

    private String data;
    private int state;

    public String getData() {
        return data;
    }

    public int getState() {
        return state;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setState(int state) {
        this.state = state;
    }
}
