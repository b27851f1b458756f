package com.fentavex.business.bean;

import java.util.List;

/**
 * One commodity in detail: {"commodityDetailsVO":{"imgs":[{"imgs":url}],"name","description",
 * "price","allowance"}}. commodityDetailsVO is null when the reply has none.
 */
public class ShangPingXiangQin {

    private CommodityDetailsVOBean commodityDetailsVO;

    public CommodityDetailsVOBean getCommodityDetailsVO() {
        return commodityDetailsVO;
    }

    public static class CommodityDetailsVOBean {

        /**
         * Stock count.
         */
        private int allowance;
        private String description;
        /**
         * Up to three images; null when the reply leaves it out.
         */
        private List<ImgsBean> imgs;
        private String name;
        private double price;

        public int getAllowance() {
            return allowance;
        }

        public String getDescription() {
            return description;
        }

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        /**
         * One image; its URL sits under the key imgs as well.
         */
        public static class ImgsBean {

            private String imgs;

            public String getImgs() {
                return imgs;
            }
        }
    }
}
