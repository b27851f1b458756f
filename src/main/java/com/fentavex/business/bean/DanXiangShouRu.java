/*
 * Holds an earnings response. The outer object wraps one EarningsListVNBean, which carries two
 * summary values and a list of ListBean rows, each an order-like entry with a date, amounts, a
 * quantity and a state. The data nests as outer, then summary, then list, so reading a row needs
 * both getEarningsListVN and getList to return non-null. Several fields are typed Object because
 * the sample shows null for them, so callers must check their type before use.
 */
package com.fentavex.business.bean;

import java.util.List;

public class DanXiangShouRu {

    /**
     * Null until set, so getEarningsListVN can return null.
     */
    private EarningsListVNBean earningsListVN;

    public EarningsListVNBean getEarningsListVN() {
        return earningsListVN;
    }

    public void setEarningsListVN(EarningsListVNBean earningsListVN) {
        this.earningsListVN = earningsListVN;
    }

    /**
     * sameday is a String and yesterday an Object. The sample shows a dash for sameday and null
     * for yesterday, so neither can be treated as a number without checks.
     */
    public static class EarningsListVNBean {
        /**
         * sameday : ——
         * yesterday : null
         */

        private String sameday;
        private Object yesterday;
        /**
         * Not in the sample. It stays null unless set, so callers must check it before looping.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public String getSameday() {
            return sameday;
        }

        public Object getYesterday() {
            return yesterday;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setSameday(String sameday) {
            this.sameday = sameday;
        }

        public void setYesterday(Object yesterday) {
            this.yesterday = yesterday;
        }

        /**
         * One row of the list. String, double and int fields hold the values the sample shows as
         * present, and Object fields hold those it shows as null.
         */
        public static class ListBean {
            /**
             * addTime : 2019-05-20
             * commodityId : null
             * id : 485
             * img : null
             * money : 48
             * nickName : null
             * num : 1
             * orderState : 3
             * petName : null
             * price : 48
             * state : null
             */

            private String addTime;
            /**
             * Object-typed, so whatever value is assigned is kept unchanged; the sample shows
             * null.
             */
            private Object commodityId;
            private int id;
            private Object img;
            /**
             * money and price are doubles. In the sample, num 1 gives money 48 equal to price 48,
             * but nothing here computes money as price × num.
             */
            private double money;
            /**
             * name and phone are not in the sample and stay null unless set.
             */
            private String name;
            private Object nickName;
            private int num;
            /**
             * Plain int, 3 in the sample. This class does not check its range.
             */
            private int orderState;
            private Object petName;
            private String phone;
            private double price;
            /**
             * Object-typed, null in the sample, so callers must check before casting.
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

            public Object getImg() {
                return img;
            }

            public double getMoney() {
                return money;
            }

            public String getName() {
                return name;
            }

            public Object getNickName() {
                return nickName;
            }

            public int getNum() {
                return num;
            }

            public int getOrderState() {
                return orderState;
            }

            public Object getPetName() {
                return petName;
            }

            public String getPhone() {
                return phone;
            }

            public double getPrice() {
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

            public void setImg(Object img) {
                this.img = img;
            }

            public void setMoney(double money) {
                this.money = money;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNickName(Object nickName) {
                this.nickName = nickName;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public void setOrderState(int orderState) {
                this.orderState = orderState;
            }

            public void setPetName(Object petName) {
                this.petName = petName;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setState(Object state) {
                this.state = state;
            }
        }
    }
}
