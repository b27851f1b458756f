package com.fentavex.business.bean;

import java.io.Serializable;

/**
 * 商品型号: one row of model name, price and stock, all kept as the text the user typed.
 */
public class CommodityModel implements Serializable {

    private String model;
    private String price;
    private String stock;

    public String getModel() {
        return model;
    }

    public String getPrice() {
        return price;
    }

    public String getStock() {
        return stock;
    }
}
