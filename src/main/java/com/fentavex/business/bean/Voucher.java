package com.fentavex.business.bean;

import java.io.Serializable;

/**
 * 代金券. Built locally and passed in a Bundle list, so it stays Serializable.
 */
public class Voucher implements Serializable {

    /**
     * id -10 marks the "no voucher" choice.
     */
    private int id;
    private float money;
    private String remake;
    private boolean checked;

    public int getId() {
        return id;
    }

    public float getMoney() {
        return money;
    }

    public String getRemake() {
        return remake;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public void setRemake(String remake) {
        this.remake = remake;
    }
}
