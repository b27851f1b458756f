package com.fentavex.business.bean;

import java.io.Serializable;

/**
 * One weight range of a service price. Part of ServicePrice, which travels as an Intent extra.
 */
public class ServicePriceItem implements Serializable {

    private String des;
    /**
     * id 0 marks an item not yet saved on the server.
     */
    private int id;
    /**
     * The weights are kept as text, because they come from and go back to edit fields; callers
     * parse them with Float.valueOf.
     */
    private String maxWeight;
    private String minWeight;
    private float price;

    public String getDes() {
        return des;
    }

    public int getId() {
        return id;
    }

    public String getMaxWeight() {
        return maxWeight;
    }

    public String getMinWeight() {
        return minWeight;
    }

    public float getPrice() {
        return price;
    }

    public void setMaxWeight(String maxWeight) {
        this.maxWeight = maxWeight;
    }

    public void setMinWeight(String minWeight) {
        this.minWeight = minWeight;
    }

    public void setPrice(float price) {
        this.price = price;
    }
}
