/*
 * Serializable order view that bundles a ServiceOrder, its OrderService items, phone, shop and pet
 * details, and three float money values, each exposed through a getter and setter.
 */
package com.fentavex.business.bean;

import java.io.Serializable;
import java.util.List;

/**
 * order starts as a new ServiceOrder and the String fields start as empty strings, so their
 * getters are non-null on a fresh instance; orderItems has no initializer and reads null until
 * set.
 */
public class Order implements Serializable {
    //订单信息
    private ServiceOrder order = new ServiceOrder();
    //订单项目列表
    private List<OrderService> orderItems;
    //用户电话
    private String userPhone = "";
    //店铺电话
    private String shopPhone = "";
    //店铺名字
    private String shopName = "";
    //店铺地址
    private String shopAddress = "";
    //宠物名字
    private String petName = "";
    //宠物类型
    private String petType = "";
    //宠物体重
    private float petWeight;
    /**
     * redPacketMoney, tipMoney and redMoney are separate floats defaulting to 0.0f; nothing here
     * combines them or the item prices into a total.
     */
    private float redPacketMoney;
    private float tipMoney;
    private float redMoney;

    public ServiceOrder getOrder() {
        return order;
    }

    /**
     * Returns the stored list itself, so edits through it change this order; returns null when
     * setOrderItems was never called.
     */
    public List<OrderService> getOrderItems() {
        return orderItems;
    }

    public String getPetName() {
        return petName;
    }

    public String getPetType() {
        return petType;
    }

    public float getPetWeight() {
        return petWeight;
    }

    public float getRedMoney() {
        return redMoney;
    }

    public float getRedPacketMoney() {
        return redPacketMoney;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public float getTipMoney() {
        return tipMoney;
    }

    public String getUserPhone() {
        return userPhone;
    }

    /**
     * Accepts null, after which getOrder returns null despite the initial instance.
     */
    public void setOrder(ServiceOrder order) {
        this.order = order;
    }

    public void setOrderItems(List<OrderService> orderItems) {
        this.orderItems = orderItems;
    }

    public void setPetName(String petName) {
        this.petName = petName;
    }

    public void setPetType(String petType) {
        this.petType = petType;
    }

    public void setPetWeight(float petWeight) {
        this.petWeight = petWeight;
    }

    public void setRedMoney(float redMoney) {
        this.redMoney = redMoney;
    }

    public void setRedPacketMoney(float redPacketMoney) {
        this.redPacketMoney = redPacketMoney;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    public void setTipMoney(float tipMoney) {
        this.tipMoney = tipMoney;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
