package com.fentavex.business.bean;

/**
 * Reply to the SMS-code request: {"result":{"msg":"..."}}. result is null when the body has none.
 */
public class GetMessage {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String msg;

        public String getMsg() {
            return msg;
        }
    }
}
