package com.fentavex.business.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Withdrawal records: {"depositShopkeeperList":[{"addTime","money","remake"}]}. The list starts
 * empty, so a reply without it gives no rows rather than null.
 */
public class WithdrawMoney {

    private List<DepositShopkeeperListBean> depositShopkeeperList = new ArrayList<>();

    public List<DepositShopkeeperListBean> getDepositShopkeeperList() {
        return depositShopkeeperList;
    }

    public static class DepositShopkeeperListBean {

        /**
         * Epoch millis of the request.
         */
        private long addTime;
        private double money;
        /**
         * The note shown as the row title.
         */
        private String remake;

        public long getAddTime() {
            return addTime;
        }

        public double getMoney() {
            return money;
        }

        public String getRemake() {
            return remake;
        }
    }
}
