/*
 * Describes one service item for a pet type as serializable, mutable data. It has a base price, id
 * and price pairs for Big, Mid and Small, a visit flag and an editable flag.
 */
package com.fentavex.business.bean;

import java.io.Serializable;

/**
 * 不同宠物的服务项目
 */
public class ServiceItem implements Serializable {

    /**
     * idBig, idMid and idSmall pair with priceBig, priceMid and priceSmall by name only. Nothing
     * here checks that they agree or relates them to price.
     */
    private int idBig;
    private int idMid;
    private int idSmall;
    private String img;
    /**
     * An int rather than a boolean, 0 until set.
     */
    private int isVisit;
    private int itemId;
    /**
     * Starts as "", while img starts null.
     */
    private String name = "";
    /**
     * An int with no constants here.
     */
    private int petType;
    private float price;
    private float priceBig;
    private float priceMid;
    private float priceSmall;
    /**
     * Defaults to false. Only the one-argument constructor or setEditable can make it true.
     */
    private boolean editable;

    public ServiceItem() {
    }

    /**
     * Leaves every other field at its default, including name as "" and all prices at 0.
     */
    public ServiceItem(boolean editable) {
        this.editable = editable;
    }

    public int getIdBig() {
        return idBig;
    }

    public int getIdMid() {
        return idMid;
    }

    public int getIdSmall() {
        return idSmall;
    }

    public String getImg() {
        return img;
    }

    public int getIsVisit() {
        return isVisit;
    }

    public int getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }

    public int getPetType() {
        return petType;
    }

    public float getPrice() {
        return price;
    }

    public float getPriceBig() {
        return priceBig;
    }

    public float getPriceMid() {
        return priceMid;
    }

    public float getPriceSmall() {
        return priceSmall;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setIdBig(int idBig) {
        this.idBig = idBig;
    }

    public void setIdMid(int idMid) {
        this.idMid = idMid;
    }

    public void setIdSmall(int idSmall) {
        this.idSmall = idSmall;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIsVisit(int isVisit) {
        this.isVisit = isVisit;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPetType(int petType) {
        this.petType = petType;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setPriceBig(float priceBig) {
        this.priceBig = priceBig;
    }

    public void setPriceMid(float priceMid) {
        this.priceMid = priceMid;
    }

    public void setPriceSmall(float priceSmall) {
        this.priceSmall = priceSmall;
    }
}
