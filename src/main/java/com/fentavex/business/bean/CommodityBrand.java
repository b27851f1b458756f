package com.fentavex.business.bean;

/**
 * A brand tag. checked is kept locally for the tag list and starts false.
 */
public class CommodityBrand {

    private int id;
    private String brandName;
    private boolean checked;

    public int getId() {
        return id;
    }

    public String getBrandName() {
        return brandName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
