/*
 * Holds one response made of a result block and a user record. The outer class only carries the
 * two nested objects, each with a getter and a setter. Values go in through the setters and come
 * out through the getters. Nothing here reads status before the user part is used, so callers
 * decide for themselves how a status value relates to whether the user record is filled.
 */
package com.fentavex.business.bean;

public class AddHuiYuan {

    /**
     * Null until set, so getResult returns null for an object that was never filled.
     */
    private ResultBean result;
    private UserBean user;

    public ResultBean getResult() {
        return result;
    }

    public UserBean getUser() {
        return user;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Field names match the keys in the sample below. status is an int, so a missing status and a
     * sent 0 both read back as 0 and cannot be told apart.
     */
    public static class ResultBean {
        /**
         * msg :
         * status : 0
         */

        private String msg;
        private int status;

        public String getMsg() {
            return msg;
        }

        public int getStatus() {
            return status;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * Many fields are typed Object, so each stores whatever value was assigned, with no
     * conversion. Callers must check or cast before use. The primitive fields addTime, money and
     * state read as 0 when never set.
     */
    public static class UserBean {

        /**
         * Kept as a long number; nothing in this class formats or converts it.
         */
        private long addTime;
        private String address;
        /**
         * Object-typed like id, loginTime and payTime, so a null, a number or a string can all
         * land here unchanged.
         */
        private Object codeTimes;
        private Object friendQr;
        private String headImg;
        private Object id;
        private Object loginTime;
        private Object loginTimes;
        /**
         * A double, so fractional amounts are kept with binary floating-point rounding. For
         * example, 0.1 + 0.2 does not equal 0.3 exactly.
         */
        private double money;
        private String nickName;
        private Object payPass;
        private Object payTime;
        private String petName;
        private String phone;
        private String phoneBelong;
        private String regFrom;
        /**
         * Plain int with no range check; reads 0 when absent.
         */
        private int state;
        /**
         * Stored and returned as the same String reference, with no checks.
         */
        private String token;
        private Object type;

        public long getAddTime() {
            return addTime;
        }

        public String getAddress() {
            return address;
        }

        public Object getCodeTimes() {
            return codeTimes;
        }

        public Object getFriendQr() {
            return friendQr;
        }

        public String getHeadImg() {
            return headImg;
        }

        public Object getId() {
            return id;
        }

        public Object getLoginTime() {
            return loginTime;
        }

        public Object getLoginTimes() {
            return loginTimes;
        }

        public double getMoney() {
            return money;
        }

        public String getNickName() {
            return nickName;
        }

        public Object getPayPass() {
            return payPass;
        }

        public Object getPayTime() {
            return payTime;
        }

        public String getPetName() {
            return petName;
        }

        public String getPhone() {
            return phone;
        }

        public String getPhoneBelong() {
            return phoneBelong;
        }

        public String getRegFrom() {
            return regFrom;
        }

        public int getState() {
            return state;
        }

        public String getToken() {
            return token;
        }

        public Object getType() {
            return type;
        }

        public void setAddTime(long addTime) {
            this.addTime = addTime;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCodeTimes(Object codeTimes) {
            this.codeTimes = codeTimes;
        }

        public void setFriendQr(Object friendQr) {
            this.friendQr = friendQr;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public void setLoginTime(Object loginTime) {
            this.loginTime = loginTime;
        }

        public void setLoginTimes(Object loginTimes) {
            this.loginTimes = loginTimes;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPayPass(Object payPass) {
            this.payPass = payPass;
        }

        public void setPayTime(Object payTime) {
            this.payTime = payTime;
        }

        public void setPetName(String petName) {
            this.petName = petName;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPhoneBelong(String phoneBelong) {
            this.phoneBelong = phoneBelong;
        }

        public void setRegFrom(String regFrom) {
            this.regFrom = regFrom;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setType(Object type) {
            this.type = type;
        }
    }
}
