package com.fentavex.business.bean;

/**
 * Reply to editing a commodity: {"result":{"status":0,"msg":"..."}}. result is null when the body
 * has none.
 */
public class XiuGaiBack {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * Same fields as ReqRet.Result: status reads -1 and msg "Error" until the reply sets them.
     */
    public static class ResultBean extends ReqRet.Result {
    }
}
