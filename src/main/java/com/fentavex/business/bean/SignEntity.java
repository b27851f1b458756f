package com.fentavex.business.bean;

/**
 * Check-in record: {"shopkeeperSin":{"sinTime","firstState","secState","thirdState"}}.
 * shopkeeperSin is null when the reply has none.
 */
public class SignEntity {

    private ShopkeeperSinBean shopkeeperSin;

    public ShopkeeperSinBean getShopkeeperSin() {
        return shopkeeperSin;
    }

    /**
     * sinTime counts the check-ins. Each of the three marks is lit when its state reads 1.
     */
    public static class ShopkeeperSinBean {

        private int firstState;
        private int secState;
        private int sinTime;
        private int thirdState;

        public int getFirstState() {
            return firstState;
        }

        public int getSecState() {
            return secState;
        }

        public int getSinTime() {
            return sinTime;
        }

        public int getThirdState() {
            return thirdState;
        }
    }
}
