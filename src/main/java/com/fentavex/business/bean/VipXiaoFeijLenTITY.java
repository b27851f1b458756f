package com.fentavex.business.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A member's purchase records: {"orderLogVOList":[...]}, the same shape as XiaoFeiJLBean. The list
 * starts empty, so a reply without it gives no rows rather than null.
 */
public class VipXiaoFeijLenTITY {

    private List<OrderLogVOListBean> orderLogVOList = new ArrayList<>();

    public List<OrderLogVOListBean> getOrderLogVOList() {
        return orderLogVOList;
    }

    public static class OrderLogVOListBean {

        private String addTime;
        private double money;
        private String name;
        /**
         * Object, as in XiaoFeiJLBean: null when absent, otherwise read through its text as a
         * number.
         */
        private Object receiveState;

        public String getAddTime() {
            return addTime;
        }

        public double getMoney() {
            return money;
        }

        public String getName() {
            return name;
        }

        public Object getReceiveState() {
            return receiveState;
        }
    }
}
