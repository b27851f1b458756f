/*
 * Carries one purchase record as serializable, mutable data covering the goods, the order, the
 * payment and the shop. No method computes anything, so any relation between the amounts is left
 * to whoever fills them in.
 */
package com.fentavex.business.bean;

import java.io.Serializable;

/**
 * 消费记录
 */
public class PurchaseHistory implements Serializable {

    /**
     * Counts and ids are ints and orderId is a long. All read 0 until set.
     */
    private int buyNum;
    private String buyTime;
    private int commodityId;
    /**
     * cost, goodsPrice, payMoney and redMoney are floats, which hold binary approximations. For
     * example, 0.1f is stored slightly above 0.1, so equality tests on these amounts can fail
     * after arithmetic.
     */
    private float cost;
    private String goodsFrom;
    private String goodsImg;
    private String goodsName;
    private float goodsPrice;
    /**
     * A long like PlaceOrderResult.orderId, so the same id fits both without narrowing.
     */
    private long orderId;
    private float payMoney;
    /**
     * An int with no named constants here, 0 until set.
     */
    private int payState;
    /**
     * Only payTime starts as "", and the other String fields, buyTime among them, start null. So
     * getPayTime is non-null unless null is set, while getBuyTime may return null.
     */
    private String payTime = "";
    /**
     * A String rather than an int code, unlike payState.
     */
    private String payType;
    private float redMoney;
    private String shopAddress;
    private String shopLogo;
    private String shopName;
    private String shopPhone;

    public int getBuyNum() {
        return buyNum;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public int getCommodityId() {
        return commodityId;
    }

    public float getCost() {
        return cost;
    }

    public String getGoodsFrom() {
        return goodsFrom;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public float getGoodsPrice() {
        return goodsPrice;
    }

    public long getOrderId() {
        return orderId;
    }

    public float getPayMoney() {
        return payMoney;
    }

    public int getPayState() {
        return payState;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPayType() {
        return payType;
    }

    public float getRedMoney() {
        return redMoney;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public void setCommodityId(int commodityId) {
        this.commodityId = commodityId;
    }

    public void setCost(float cost) {
        this.cost = cost;
    }

    public void setGoodsFrom(String goodsFrom) {
        this.goodsFrom = goodsFrom;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsPrice(float goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setPayMoney(float payMoney) {
        this.payMoney = payMoney;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setRedMoney(float redMoney) {
        this.redMoney = redMoney;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }
}
