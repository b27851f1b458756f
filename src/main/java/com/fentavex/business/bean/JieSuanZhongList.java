/*
 * Wraps a list of FreezeMoneyListBean records, each holding ids, a name, an order id, money, state
 * and two long timestamps; the list is only read and replaced through its getter and setter.
 */
package com.fentavex.business.bean;

import java.util.List;

public class JieSuanZhongList  {

    /**
     * No initializer, so getFreezeMoneyList returns null, not an empty list, until a list is set;
     * callers iterating it must check for null first.
     */
    private List<FreezeMoneyListBean> freezeMoneyList;

    public List<FreezeMoneyListBean> getFreezeMoneyList() {
        return freezeMoneyList;
    }

    public void setFreezeMoneyList(List<FreezeMoneyListBean> freezeMoneyList) {
        this.freezeMoneyList = freezeMoneyList;
    }

    public static class FreezeMoneyListBean {

        private long addTime;
        private int id;
        /**
         * money is Object while every other field is typed, so its runtime type must be checked
         * before arithmetic, e.g. with instanceof Number.
         */
        private Object money;
        private String name;
        /**
         * orderId is a String, so order ids should be compared with equals, not ==.
         */
        private String orderId;
        private int shopkeeperId;
        private int state;
        private long updateTime;

        public long getAddTime() {
            return addTime;
        }

        public int getId() {
            return id;
        }

        public Object getMoney() {
            return money;
        }

        public String getName() {
            return name;
        }

        public String getOrderId() {
            return orderId;
        }

        public int getShopkeeperId() {
            return shopkeeperId;
        }

        public int getState() {
            return state;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setAddTime(long addTime) {
            this.addTime = addTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMoney(Object money) {
            this.money = money;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setShopkeeperId(int shopkeeperId) {
            this.shopkeeperId = shopkeeperId;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }
}
