package com.fentavex.business.bean;

/**
 * One shuttle order in detail: {"queryShuttleLogVO":{...}}. queryShuttleLogVO is null when the
 * reply has none.
 */
public class JieSongDetails {

    private QueryShuttleLogVOBean queryShuttleLogVO;

    public QueryShuttleLogVOBean getQueryShuttleLogVO() {
        return queryShuttleLogVO;
    }

    public static class QueryShuttleLogVOBean {

        /**
         * "yyyy-MM-dd HH:mm:ss"; the countdown is measured from it.
         */
        private String addTime;
        /**
         * Two parts joined by "@ml", shown run together.
         */
        private String address;
        /**
         * Object, as in XiaoXiDetailsBean: only shown through String.valueOf, so a number or a
         * text both display.
         */
        private Object distance;
        private double money;
        private String nickName;
        private String petName;
        private String phone;
        /**
         * 2 accepted, 3 cancelled, 4 expired; anything else is still open.
         */
        private int state;

        public String getAddTime() {
            return addTime;
        }

        public String getAddress() {
            return address;
        }

        public Object getDistance() {
            return distance;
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

        public String getPhone() {
            return phone;
        }

        public int getState() {
            return state;
        }
    }
}
