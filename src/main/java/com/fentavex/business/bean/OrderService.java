/*
 * Serializable order line item with its own id, the order's long id, a name, an image reference, a
 * quantity and a boxed total price.
 */
package com.fentavex.business.bean;

import java.io.Serializable;

/**
 * 服务项目
 */

public class OrderService implements Serializable {
    //订单id
    private long orderId;
    //项目名称
    private String item = "";
    //项目总费用
    private Float totalPrice;
    //商品图片
    private String img = "";
    //id
    private int id;
    //数量
    private int amount;

    public int getAmount() {
        return amount;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getItem() {
        return item;
    }

    public long getOrderId() {
        return orderId;
    }

    /**
     * totalPrice is a boxed Float that is null until set, so unboxing it, e.g. float p =
     * getTotalPrice(), throws NullPointerException in that case; amount and the ids are primitives
     * defaulting to 0.
     */
    public Float getTotalPrice() {
        return totalPrice;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setTotalPrice(Float totalPrice) {
        this.totalPrice = totalPrice;
    }
}
