package com.fentavex.business.bean;

/**
 * Current shuttle price: {"transportPrice":...}. Kept as text, since it is only shown in the price
 * box; a numeric value in the reply is read as its text.
 */
public class ShuttlePriceEntity {

    private String transportPrice;

    public String getTransportPrice() {
        return transportPrice;
    }
}
