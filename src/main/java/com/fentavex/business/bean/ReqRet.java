/*
 * Wraps a Result and exposes its message and status directly. Subclasses add their own fields on
 * top.
 */
package com.fentavex.business.bean;

import java.io.Serializable;

public class ReqRet implements Serializable {

    /**
     * Starts as a fresh Result, so a new ReqRet reports status -1 and msg "Error" until the result
     * is replaced or changed. setResult(null) makes getMsg and getStatus throw
     * NullPointerException.
     */
    private Result result = new Result();

    public String getMsg() {
        return result.getMsg();
    }

    public Result getResult() {
        return result;
    }

    public int getStatus() {
        return result.getStatus();
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {
        private int id;
        private String msg = "Error";
        private String name = "";
        /**
         * Boxed but set to -1 and only assigned from an int, so getStatus never unboxes null.
         */
        private Integer status = -1;

        public int getId() {
            return id;
        }

        public String getMsg() {
            return msg;
        }

        public String getName() {
            return name;
        }

        public int getStatus() {
            return status;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
