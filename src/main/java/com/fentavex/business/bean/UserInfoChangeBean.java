package com.fentavex.business.bean;

/**
 * Reply to a profile field change: {"shopkeeper":{the shop, as User},"shopkeeperLoginVO":{"result":
 * {"status","msg"}}}. Either part is null when the reply has none.
 */
public class UserInfoChangeBean {

    private User shopkeeper;
    private ShopkeeperLoginVOBean shopkeeperLoginVO;

    public User getShopkeeper() {
        return shopkeeper;
    }

    public ShopkeeperLoginVOBean getShopkeeperLoginVO() {
        return shopkeeperLoginVO;
    }

    public static class ShopkeeperLoginVOBean {

        /**
         * ReqRet.Result reads status -1 and msg "Error" until the reply sets them.
         */
        private ReqRet.Result result;

        public ReqRet.Result getResult() {
            return result;
        }
    }
}
