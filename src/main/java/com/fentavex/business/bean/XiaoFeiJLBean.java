/*
 * Holds a list of OrderLogVOListBean entries as plain data. The outer class stores one List. Each
 * nested entry keeps its fields behind getters and setters that assign and return values
 * unchanged, with no checks and no derived values.
 */
package com.fentavex.business.bean;

import java.util.List;

public class XiaoFeiJLBean {


    /**
     * Stays null until setOrderLogVOList is called, and the getter returns the stored reference
     * itself, so a caller that edits the returned list edits this bean's contents.
     */
    private List<OrderLogVOListBean> orderLogVOList;

    public List<OrderLogVOListBean> getOrderLogVOList() {
        return orderLogVOList;
    }

    public void setOrderLogVOList(List<OrderLogVOListBean> orderLogVOList) {
        this.orderLogVOList = orderLogVOList;
    }

    /**
     * Static nested, so entries can be created and filled without any outer XiaoFeiJLBean
     * instance.
     */
    public static class OrderLogVOListBean {

        private String addTime;
        private String id;
        /**
         * list, petName, receiveState and state are typed Object, so any value may be stored;
         * callers must check the runtime type before casting.
         */
        private Object list;
        /**
         * A double that reads 0.0 when never set, and like any double it can't hold every decimal
         * amount exactly.
         */
        private double money;
        private String name;
        private Object petName;
        private Object receiveState;
        /**
         * shopkeeperId and userId are primitive ints that default to 0, so an unset id can't be
         * told apart from an id of 0.
         */
        private int shopkeeperId;
        private Object state;
        private int userId;

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Object getList() {
            return list;
        }

        public void setList(Object list) {
            this.list = list;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getPetName() {
            return petName;
        }

        public void setPetName(Object petName) {
            this.petName = petName;
        }

        public Object getReceiveState() {
            return receiveState;
        }

        public void setReceiveState(Object receiveState) {
            this.receiveState = receiveState;
        }

        public int getShopkeeperId() {
            return shopkeeperId;
        }

        public void setShopkeeperId(int shopkeeperId) {
            this.shopkeeperId = shopkeeperId;
        }

        public Object getState() {
            return state;
        }

        public void setState(Object state) {
            this.state = state;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
