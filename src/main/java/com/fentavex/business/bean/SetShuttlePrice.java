package com.fentavex.business.bean;

/**
 * Reply to setting the shuttle price: {"resultUserVN":{"result":{"status":0,"msg":"..."}}}.
 * resultUserVN and its result are null when the body has none.
 */
public class SetShuttlePrice {

    private ResultUserVNBean resultUserVN;

    public ResultUserVNBean getResultUserVN() {
        return resultUserVN;
    }

    public static class ResultUserVNBean {

        /**
         * ReqRet.Result reads status -1 and msg "Error" until the reply sets them.
         */
        private ReqRet.Result result;

        public ReqRet.Result getResult() {
            return result;
        }
    }
}
