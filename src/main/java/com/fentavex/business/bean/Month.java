/*
 * Nests a MonthVNBean under monthVN, which holds one VnBean and a list of ListBean entries, each a
 * day string with a double money amount.
 */
package com.fentavex.business.bean;

import java.util.List;

public class Month {


    /**
     * Null until setMonthVN is called, so getMonthVN().getList() needs two null checks: one for
     * monthVN and one for list.
     */
    private MonthVNBean monthVN;

    public MonthVNBean getMonthVN() {
        return monthVN;
    }

    public void setMonthVN(MonthVNBean monthVN) {
        this.monthVN = monthVN;
    }

    public static class MonthVNBean {

        private VnBean vn;
        private List<ListBean> list;

        public VnBean getVn() {
            return vn;
        }

        public void setVn(VnBean vn) {
            this.vn = vn;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * VnBean and ListBean have identical fields but are separate types, so one cannot be
         * assigned to the other; copying between them means copying day and money by hand.
         */
        public static class VnBean {

            private String day;
            /**
             * money is a double and defaults to 0.0 when never set.
             */
            private double money;

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public double getMoney() {
                return money;
            }

            public void setMoney(double money) {
                this.money = money;
            }
        }

        public static class ListBean {

            private String day;
            private double money;

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public double getMoney() {
                return money;
            }

            public void setMoney(double money) {
                this.money = money;
            }
        }
    }
}
