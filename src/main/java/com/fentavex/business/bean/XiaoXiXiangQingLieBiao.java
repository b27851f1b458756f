/*
 * Holds a list of OrderItemListBean records as plain data. The outer class stores one list. The
 * nested class keeps each item's fields behind getters and setters that neither copy nor validate.
 */
package com.fentavex.business.bean;

import java.util.List;

public class XiaoXiXiangQingLieBiao {

    /**
     * Null until setOrderItemList is called, and the getter hands back the stored list itself.
     */
    private List<OrderItemListBean> orderItemList;

    public List<OrderItemListBean> getOrderItemList() {
        return orderItemList;
    }

    public void setOrderItemList(List<OrderItemListBean> orderItemList) {
        this.orderItemList = orderItemList;
    }

    public static class OrderItemListBean {

        /**
         * amount, commodityId and id are primitive ints and read 0 when unset.
         */
        private int amount;
        private int commodityId;
        private int id;
        private String img;
        private String item;
        private String orderId;
        /**
         * Typed Object, so its runtime type must be checked before casting. Nothing here computes
         * it from amount, so it holds only what a caller sets.
         */
        private Object totalPrice;

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getCommodityId() {
            return commodityId;
        }

        public void setCommodityId(int commodityId) {
            this.commodityId = commodityId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getItem() {
            return item;
        }

        public void setItem(String item) {
            this.item = item;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public Object getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(Object totalPrice) {
            this.totalPrice = totalPrice;
        }
    }
}
