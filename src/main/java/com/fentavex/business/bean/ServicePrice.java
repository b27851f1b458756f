package com.fentavex.business.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A store service with its price per weight range. Passed to the edit screen as the "price" extra,
 * so it stays Serializable.
 */
public class ServicePrice implements Serializable {

    private String img;
    /**
     * 1 when the service is done at the customer's address, 0 in store.
     */
    private int isVisit;
    /**
     * Starts empty, so a new ServicePrice can take items straight away.
     */
    private List<ServicePriceItem> items = new ArrayList<>();
    private String name;

    public String getImg() {
        return img;
    }

    public int getIsVisit() {
        return isVisit;
    }

    public List<ServicePriceItem> getItems() {
        return items;
    }

    public String getName() {
        return name;
    }

    public void setIsVisit(int isVisit) {
        this.isVisit = isVisit;
    }

    public void setName(String name) {
        this.name = name;
    }
}
