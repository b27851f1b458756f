/*
 * Holds two int counts, sum and usable, each 0 until set; nothing here ties usable to sum, so
 * usable is not guaranteed to be at most sum.
 */
package com.fentavex.business.bean;

import java.io.Serializable;

public class LicenseCount implements Serializable {
    private int sum;
    private int usable;

    public int getSum() {
        return sum;
    }

    public int getUsable() {
        return usable;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public void setUsable(int usable) {
        this.usable = usable;
    }
}
