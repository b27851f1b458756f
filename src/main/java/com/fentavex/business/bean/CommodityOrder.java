/*
 * Serializable record of one product order: quantity, product name and image, unit price, the
 * amounts paid by different means, the pickup state, the times and the user's phone. The fields
 * are plain. No method checks that the amounts add up or that the state is in range.
 */
package com.fentavex.business.bean;

import java.io.Serializable;

public class CommodityOrder implements Serializable{

    /**
     * buyNum : 3
     * goodsImg : d2df96a3bdfc4327aa6b43a60fa78a6f
     * goodsName : BREEDER  新品中大型幼犬全犬种奶糕 1.5kg
     * goodsPrice : 66.0
     * money : 513.94
     * payMoney : 0.0
     * payTime : 2019-07-30 13:21:00
     * receiveState : 1
     * receiveTime : 1564465341257
     * redPacketMoney : 0.0
     */

    private int buyNum;//购买数量
    private String goodsImg;//商品图片
    private String goodsName;//商品名字
    /**
     * Money fields are float, so values like the sample's 513.94 are held only approximately.
     * Rounding for display is left to callers.
     */
    private float goodsPrice;//商品单价
    private float money;//实际支付的金额
    private float payMoney;//用户使用余额支付的金额
    private String payTime;//支付时间
    /**
     * Reads 0 when absent, which is outside the listed states 1 to 6.
     */
    private int receiveState;//揽件状态 1:待收取 2：已收取 3：已派送 4：已签收 5：已取消，6：已退货
    /**
     * The sample gives a long run of digits, but the field is a String, so callers must parse it
     * themselves to compare or format it.
     */
    private String receiveTime;//揽件时间
    private float redPacketMoney;//使用养宠红包支付的金额
    /**
     * Absent from the sample payload; it stays null unless set.
     */
    private String userPhone;//用户手机号

    public int getBuyNum() {
        return buyNum;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public String getGoodsName() {
        return goodsName;
    }

    /**
     * money is not derived from price times quantity here. In the sample, 66.0 × 3 = 198.0, while
     * money is 513.94.
     */
    public float getGoodsPrice() {
        return goodsPrice;
    }

    public float getMoney() {
        return money;
    }

    public float getPayMoney() {
        return payMoney;
    }

    public String getPayTime() {
        return payTime;
    }

    public int getReceiveState() {
        return receiveState;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public float getRedPacketMoney() {
        return redPacketMoney;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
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

    public void setMoney(float money) {
        this.money = money;
    }

    public void setPayMoney(float payMoney) {
        this.payMoney = payMoney;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setReceiveState(int receiveState) {
        this.receiveState = receiveState;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public void setRedPacketMoney(float redPacketMoney) {
        this.redPacketMoney = redPacketMoney;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
