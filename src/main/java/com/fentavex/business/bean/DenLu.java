/*
 * Holds a two-part record: a ResultBean with a message and an integer status, and a ShBean with a
 * flat set of numeric, text and untyped fields. Every member is a plain field with one getter and
 * one setter. There is no validation, no derived value and no call between methods, so a caller
 * can fill the record through the setters and read it back in any order. Unset references read as
 * null and unset numbers as zero. A status or id of zero therefore cannot be told apart from one
 * never set. Nothing is synchronized, so sharing one instance across threads needs outside
 * locking.
 */
package com.fentavex.business.bean;

public class DenLu {

    /**
     * Null until setResult runs, so a reader must check it before calling getStatus or getMsg on
     * it.
     */
    private ResultBean result;
    /**
     * Independent of result: either part can be set or left null without affecting the other.
     */
    private ShBean sh;

    public ResultBean getResult() {
        return result;
    }

    public ShBean getSh() {
        return sh;
    }

    /**
     * Stores the passed reference itself, so later changes made to that ResultBean show through
     * getResult.
     */
    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setSh(ShBean sh) {
        this.sh = sh;
    }

    /**
     * Static nested type, so it can be created without a DenLu instance and holds no link back to
     * one.
     */
    public static class ResultBean {

        private String msg;
        /**
         * Plain int with no range check: any number set is returned unchanged, and 0 is also what
         * it reads before any set.
         */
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
     * Static nested type like ResultBean, with 32 fields. Each field has one getter and one setter
     * that pass the value straight through, with no checks, defaults or conversions.
     */
    public static class ShBean {

        /**
         * A long, so it keeps values beyond the int range; it reads 0 until set.
         */
        private long addTime;
        /**
         * Typed Object, so any value can be stored here. A reader must test the runtime type
         * before casting, because a wrong cast throws ClassCastException.
         */
        private Object address;
        private int amount;
        /**
         * Also Object; the same casting rule as address applies.
         */
        private Object bank;
        private Object bankCard;
        /**
         * An int with no range check; it reads 0 until set, like every other int state field here.
         */
        private int bankCardState;
        private String businessImg;
        private int businessImgState;
        private int codeTimes;
        private String friendQr;
        private String headImg;
        private int id;
        private Object idCard;
        private String idCardImg;
        private String idCardImgB;
        private int idCardState;
        private int isTrue;
        /**
         * A long here, while the field with the same name in GetUserInfo.ShopkeeperBean is typed
         * Object, so moving a value between the two needs a type test and unboxing.
         */
        private long loginTime;
        private int loginTimes;
        /**
         * An int here, while the same-named field in GetUserInfo.ShopkeeperBean is a double.
         * Copying from there needs an explicit narrowing cast that drops the fraction: for
         * example, 12.75 becomes 12.
         */
        private int money;
        /**
         * Object like address, so it returns whatever instance was set, or null.
         */
        private Object payPass;
        private Object payTime;
        private String petName;
        private String phone;
        private String qrCode;
        private Object realName;
        private Object recomId;
        private String regFrom;
        private Object rewardCheck;
        private int shuttleLogId;
        private int state;
        /**
         * A plain String, stored and returned as is; it stays null until set.
         */
        private String token;

        /**
         * Each getter returns the stored value directly; for Object and String fields that is the
         * same instance the setter received.
         */
        public long getAddTime() {
            return addTime;
        }

        public Object getAddress() {
            return address;
        }

        public int getAmount() {
            return amount;
        }

        public Object getBank() {
            return bank;
        }

        public Object getBankCard() {
            return bankCard;
        }

        public int getBankCardState() {
            return bankCardState;
        }

        public String getBusinessImg() {
            return businessImg;
        }

        public int getBusinessImgState() {
            return businessImgState;
        }

        public int getCodeTimes() {
            return codeTimes;
        }

        public String getFriendQr() {
            return friendQr;
        }

        public String getHeadImg() {
            return headImg;
        }

        public int getId() {
            return id;
        }

        public Object getIdCard() {
            return idCard;
        }

        public String getIdCardImg() {
            return idCardImg;
        }

        public String getIdCardImgB() {
            return idCardImgB;
        }

        public int getIdCardState() {
            return idCardState;
        }

        public int getIsTrue() {
            return isTrue;
        }

        public long getLoginTime() {
            return loginTime;
        }

        public int getLoginTimes() {
            return loginTimes;
        }

        public int getMoney() {
            return money;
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

        public String getQrCode() {
            return qrCode;
        }

        public Object getRealName() {
            return realName;
        }

        public Object getRecomId() {
            return recomId;
        }

        public String getRegFrom() {
            return regFrom;
        }

        public Object getRewardCheck() {
            return rewardCheck;
        }

        public int getShuttleLogId() {
            return shuttleLogId;
        }

        public int getState() {
            return state;
        }

        public String getToken() {
            return token;
        }

        /**
         * Setters overwrite without checks, so calling one twice keeps only the last value.
         */
        public void setAddTime(long addTime) {
            this.addTime = addTime;
        }

        public void setAddress(Object address) {
            this.address = address;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setBank(Object bank) {
            this.bank = bank;
        }

        public void setBankCard(Object bankCard) {
            this.bankCard = bankCard;
        }

        public void setBankCardState(int bankCardState) {
            this.bankCardState = bankCardState;
        }

        public void setBusinessImg(String businessImg) {
            this.businessImg = businessImg;
        }

        public void setBusinessImgState(int businessImgState) {
            this.businessImgState = businessImgState;
        }

        public void setCodeTimes(int codeTimes) {
            this.codeTimes = codeTimes;
        }

        public void setFriendQr(String friendQr) {
            this.friendQr = friendQr;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        /**
         * Accepts any int, including 0 and negatives, with no check for duplicates across records.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setIdCard(Object idCard) {
            this.idCard = idCard;
        }

        public void setIdCardImg(String idCardImg) {
            this.idCardImg = idCardImg;
        }

        public void setIdCardImgB(String idCardImgB) {
            this.idCardImgB = idCardImgB;
        }

        public void setIdCardState(int idCardState) {
            this.idCardState = idCardState;
        }

        public void setIsTrue(int isTrue) {
            this.isTrue = isTrue;
        }

        public void setLoginTime(long loginTime) {
            this.loginTime = loginTime;
        }

        public void setLoginTimes(int loginTimes) {
            this.loginTimes = loginTimes;
        }

        public void setMoney(int money) {
            this.money = money;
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

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public void setRealName(Object realName) {
            this.realName = realName;
        }

        public void setRecomId(Object recomId) {
            this.recomId = recomId;
        }

        public void setRegFrom(String regFrom) {
            this.regFrom = regFrom;
        }

        public void setRewardCheck(Object rewardCheck) {
            this.rewardCheck = rewardCheck;
        }

        public void setShuttleLogId(int shuttleLogId) {
            this.shuttleLogId = shuttleLogId;
        }

        public void setState(int state) {
            this.state = state;
        }

        /**
         * Like every setter in this type, it accepts null and stores it.
         */
        public void setToken(String token) {
            this.token = token;
        }
    }
}
