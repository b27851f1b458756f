package com.fentavex.business.bean;

/**
 * Income summary: {"earningsVN":{"sameday","yesterday","samemonth","yestermonth","shopIndexImg"}}.
 * earningsVN is null when the reply has none.
 */
public class shouRu {

    private EarningsVNBean earningsVN;

    public EarningsVNBean getEarningsVN() {
        return earningsVN;
    }

    /**
     * The four amounts are text, shown as sent.
     */
    public static class EarningsVNBean {

        private String sameday;
        private String samemonth;
        private ShopIndexImgBean shopIndexImg;
        private String yesterday;
        private String yestermonth;

        public String getSameday() {
            return sameday;
        }

        public String getSamemonth() {
            return samemonth;
        }

        public ShopIndexImgBean getShopIndexImg() {
            return shopIndexImg;
        }

        public String getYesterday() {
            return yesterday;
        }

        public String getYestermonth() {
            return yestermonth;
        }
    }

    /**
     * The banner: an image URL and the page it opens.
     */
    public static class ShopIndexImgBean {

        private String img;
        private String url;

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }
}
