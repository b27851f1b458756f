/*
 * Wraps a list of daily order rows. Each OrderVOListBean holds a date, an id, a name, a quantity,
 * a unit price, an amount, an order state and a pet name, and has no logic beyond its getters and
 * setters.
 */
package com.fentavex.business.bean;

import java.util.List;

public class DayList {

    /**
     * Null until set, so callers must check it before looping.
     */
    private List<OrderVOListBean> orderVOList;

    public List<OrderVOListBean> getOrderVOList() {
        return orderVOList;
    }

    public void setOrderVOList(List<OrderVOListBean> orderVOList) {
        this.orderVOList = orderVOList;
    }

    public static class OrderVOListBean {
        /**
         * addTime : 2019-07-23
         * commodityId : null
         * id : 141
         * money : 58
         * name : 单项收入
         * num : 1
         * orderState : 8
         * petName : 阿猫
         * price : 58
         * state : null
         */

        private String addTime;
        /**
         * Object-typed and null in the sample; any value assigned is kept unchanged.
         */
        private Object commodityId;
        private int id;
        /**
         * money and price are ints, unlike the double fields in DanXiangShouRu's rows. Whole
         * amounts like the sample's 58 fit, but a fractional amount cannot be held.
         */
        private int money;
        private String name;
        private int num;
        /**
         * The sample value is 8. The field reads 0 when absent, with no range check.
         */
        private int orderState;//订单状态
        private String petName;
        private int price;
        /**
         * Object-typed and null in the sample, so callers must check before casting.
         */
        private Object state;

        public String getAddTime() {
            return addTime;
        }

        public Object getCommodityId() {
            return commodityId;
        }

        public int getId() {
            return id;
        }

        public int getMoney() {
            return money;
        }

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        public int getOrderState() {
            return orderState;
        }

        public String getPetName() {
            return petName;
        }

        public int getPrice() {
            return price;
        }

        public Object getState() {
            return state;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public void setCommodityId(Object commodityId) {
            this.commodityId = commodityId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setOrderState(int orderState) {
            this.orderState = orderState;
        }

        public void setPetName(String petName) {
            this.petName = petName;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setState(Object state) {
            this.state = state;
        }
    }
}
