package com.fentavex.business.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Shuttle orders: {"queryShuttleLogVOList":[...]}. The list starts empty, so a reply without it
 * gives no rows.
 */
public class JieSong {

    private List<QueryShuttleLogVOListBean> queryShuttleLogVOList = new ArrayList<>();

    public List<QueryShuttleLogVOListBean> getQueryShuttleLogVOList() {
        return queryShuttleLogVOList;
    }

    /**
     * One shuttle order. id is text because it is passed on as the "orderId" extra.
     */
    public static class QueryShuttleLogVOListBean {

        /**
         * "yyyy-MM-dd HH:mm:ss", shown as is.
         */
        private String addTime;
        private String address;
        private String id;
        private double money;
        private String nickName;
        private String petName;
        /**
         * 0 until the order is first opened, which marks it read.
         */
        private int state;

        public String getAddTime() {
            return addTime;
        }

        public String getAddress() {
            return address;
        }

        public String getId() {
            return id;
        }

        public double getMoney() {
            return money;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPetName() {
            return petName;
        }

        public int getState() {
            return state;
        }
    }
}
