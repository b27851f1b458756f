/*
 * Wraps a single MessageViewVNBean record as plain data. The outer class only stores and returns
 * that nested object. The nested class keeps its fields behind getters and setters that assign and
 * return values unchanged, with no validation.
 */
package com.fentavex.business.bean;

public class XiaoXiDetailsBean {


    /**
     * Null until setMessageViewVN runs, so getMessageViewVN can return null and callers must check
     * before reading the nested fields.
     */
    private MessageViewVNBean messageViewVN;

    public MessageViewVNBean getMessageViewVN() {
        return messageViewVN;
    }

    public void setMessageViewVN(MessageViewVNBean messageViewVN) {
        this.messageViewVN = messageViewVN;
    }

    /**
     * Static nested, so it can be built and filled on its own without an outer XiaoXiDetailsBean.
     */
    public static class MessageViewVNBean {

        private String addTime;
        /**
         * address and distance are typed Object, so nothing here fixes their runtime type; callers
         * must test it before casting.
         */
        private Object address;
        private String content;
        private Object distance;
        /**
         * Reads 0.0 when never set, and as a double it cannot represent every decimal amount
         * exactly.
         */
        private double money;
        private String name;
        private String nickName;
        private String orderId;
        /**
         * orderState is a String while state below is an int; the two are separate fields and
         * nothing here keeps them consistent with each other.
         */
        private String orderState;
        private String petName;
        private String phone;
        /**
         * Primitive int, so it reads 0 when never set rather than null.
         */
        private int state;

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public Object getAddress() {
            return address;
        }

        public void setAddress(Object address) {
            this.address = address;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public Object getDistance() {
            return distance;
        }

        public void setDistance(Object distance) {
            this.distance = distance;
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

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderState() {
            return orderState;
        }

        public void setOrderState(String orderState) {
            this.orderState = orderState;
        }

        public String getPetName() {
            return petName;
        }

        public void setPetName(String petName) {
            this.petName = petName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
