/*
 * Groups shopkeeper data and user login data as plain mutable beans with no logic, reachable from
 * PayPass through one getter and setter pair each. Both nested beans start null, and nothing
 * creates them on demand, so a caller must null-check each before reading from it. UserLoginVOBean
 * in turn holds a ResultBean with a message and an int status. Both nested beans have their own
 * payPass and token fields, and nothing here keeps the two copies in step.
 */
package com.fentavex.business.bean;

/**
 * payPass bean
 */

public class PayPass {

    /**
     * Null until setShopkeeper runs. getShopkeeper returns exactly the reference last stored, with
     * no copy.
     */
    private ShopkeeperBean shopkeeper;
    /**
     * Null until setUserLoginVO runs. It is independent of shopkeeper, so either, both or neither
     * may be present.
     */
    private UserLoginVOBean userLoginVO;

    public ShopkeeperBean getShopkeeper() {
        return shopkeeper;
    }

    public UserLoginVOBean getUserLoginVO() {
        return userLoginVO;
    }

    /**
     * Stores the reference as given, and passing null clears it.
     */
    public void setShopkeeper(ShopkeeperBean shopkeeper) {
        this.shopkeeper = shopkeeper;
    }

    public void setUserLoginVO(UserLoginVOBean userLoginVO) {
        this.userLoginVO = userLoginVO;
    }

    /**
     * Flat holder of shopkeeper record fields. Only id, payPass and token are typed String, and
     * every other field is Object. A value stored through a setter comes back from its getter
     * unchanged, so a reader must check its runtime type before casting.
     */
    public static class ShopkeeperBean {

        /**
         * No field here has a default, so an unset field and one set to null look the same.
         */
        private Object addTime;
        private Object address;
        private Object amount;
        private Object bank;
        private Object bankCard;
        private Object bankCardState;
        private Object businessImg;
        private Object businessImgState;
        private Object codeTimes;
        private Object friendQr;
        private Object headImg;
        /**
         * One of the three String-typed fields. Like the rest, it is null until setId runs.
         */
        private String id;
        private Object idCard;
        private Object idCardImg;
        private Object idCardImgB;
        private Object idCardState;
        private Object isTrue;
        private Object loginTime;
        private Object loginTimes;
        private Object money;
        /**
         * Kept apart from UserLoginVOBean.payPass, so a change to one does not reach the other.
         */
        private String payPass;
        private Object payTime;
        private Object petName;
        private Object phone;
        private Object phoneImei;
        private Object qrCode;
        private Object realName;
        private Object recomId;
        private Object regFrom;
        private Object rewardCheck;
        private Object shuttleLogId;
        private Object state;
        /**
         * Separate from UserLoginVOBean.token in the same way payPass is.
         */
        private String token;

        public Object getAddTime() {
            return addTime;
        }

        public Object getAddress() {
            return address;
        }

        public Object getAmount() {
            return amount;
        }

        public Object getBank() {
            return bank;
        }

        public Object getBankCard() {
            return bankCard;
        }

        public Object getBankCardState() {
            return bankCardState;
        }

        public Object getBusinessImg() {
            return businessImg;
        }

        public Object getBusinessImgState() {
            return businessImgState;
        }

        public Object getCodeTimes() {
            return codeTimes;
        }

        public Object getFriendQr() {
            return friendQr;
        }

        public Object getHeadImg() {
            return headImg;
        }

        public String getId() {
            return id;
        }

        public Object getIdCard() {
            return idCard;
        }

        public Object getIdCardImg() {
            return idCardImg;
        }

        public Object getIdCardImgB() {
            return idCardImgB;
        }

        public Object getIdCardState() {
            return idCardState;
        }

        public Object getIsTrue() {
            return isTrue;
        }

        public Object getLoginTime() {
            return loginTime;
        }

        public Object getLoginTimes() {
            return loginTimes;
        }

        public Object getMoney() {
            return money;
        }

        /**
         * Returns null until setPayPass has run.
         */
        public String getPayPass() {
            return payPass;
        }

        public Object getPayTime() {
            return payTime;
        }

        public Object getPetName() {
            return petName;
        }

        public Object getPhone() {
            return phone;
        }

        public Object getPhoneImei() {
            return phoneImei;
        }

        public Object getQrCode() {
            return qrCode;
        }

        public Object getRealName() {
            return realName;
        }

        public Object getRecomId() {
            return recomId;
        }

        public Object getRegFrom() {
            return regFrom;
        }

        public Object getRewardCheck() {
            return rewardCheck;
        }

        public Object getShuttleLogId() {
            return shuttleLogId;
        }

        public Object getState() {
            return state;
        }

        public String getToken() {
            return token;
        }

        /**
         * The Object-typed setters accept any value, such as a String or a boxed number, and store
         * it without conversion.
         */
        public void setAddTime(Object addTime) {
            this.addTime = addTime;
        }

        public void setAddress(Object address) {
            this.address = address;
        }

        public void setAmount(Object amount) {
            this.amount = amount;
        }

        public void setBank(Object bank) {
            this.bank = bank;
        }

        public void setBankCard(Object bankCard) {
            this.bankCard = bankCard;
        }

        public void setBankCardState(Object bankCardState) {
            this.bankCardState = bankCardState;
        }

        public void setBusinessImg(Object businessImg) {
            this.businessImg = businessImg;
        }

        public void setBusinessImgState(Object businessImgState) {
            this.businessImgState = businessImgState;
        }

        public void setCodeTimes(Object codeTimes) {
            this.codeTimes = codeTimes;
        }

        public void setFriendQr(Object friendQr) {
            this.friendQr = friendQr;
        }

        public void setHeadImg(Object headImg) {
            this.headImg = headImg;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIdCard(Object idCard) {
            this.idCard = idCard;
        }

        public void setIdCardImg(Object idCardImg) {
            this.idCardImg = idCardImg;
        }

        public void setIdCardImgB(Object idCardImgB) {
            this.idCardImgB = idCardImgB;
        }

        public void setIdCardState(Object idCardState) {
            this.idCardState = idCardState;
        }

        public void setIsTrue(Object isTrue) {
            this.isTrue = isTrue;
        }

        public void setLoginTime(Object loginTime) {
            this.loginTime = loginTime;
        }

        public void setLoginTimes(Object loginTimes) {
            this.loginTimes = loginTimes;
        }

        public void setMoney(Object money) {
            this.money = money;
        }

        public void setPayPass(String payPass) {
            this.payPass = payPass;
        }

        public void setPayTime(Object payTime) {
            this.payTime = payTime;
        }

        public void setPetName(Object petName) {
            this.petName = petName;
        }

        public void setPhone(Object phone) {
            this.phone = phone;
        }

        public void setPhoneImei(Object phoneImei) {
            this.phoneImei = phoneImei;
        }

        public void setQrCode(Object qrCode) {
            this.qrCode = qrCode;
        }

        public void setRealName(Object realName) {
            this.realName = realName;
        }

        public void setRecomId(Object recomId) {
            this.recomId = recomId;
        }

        public void setRegFrom(Object regFrom) {
            this.regFrom = regFrom;
        }

        public void setRewardCheck(Object rewardCheck) {
            this.rewardCheck = rewardCheck;
        }

        public void setShuttleLogId(Object shuttleLogId) {
            this.shuttleLogId = shuttleLogId;
        }

        public void setState(Object state) {
            this.state = state;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }

    /**
     * Holds the user-side login fields plus a nested ResultBean. Every field begins null.
     */
    public static class UserLoginVOBean {

        private String address;
        private String headImg;
        private String nickName;
        private String payPass;
        private String petName;
        private String phone;
        /**
         * Null until setResult runs, so calling getResult().getStatus() before that throws
         * NullPointerException.
         */
        private ResultBean result;
        private String token;
        private String userId;

        public String getAddress() {
            return address;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPayPass() {
            return payPass;
        }

        /**
         * Declared to return Object although petName is a String, so callers get the String only
         * after a cast or toString.
         */
        public Object getPetName() {
            return petName;
        }

        public String getPhone() {
            return phone;
        }

        public ResultBean getResult() {
            return result;
        }

        public String getToken() {
            return token;
        }

        /**
         * Returns the String userId typed as Object, so reading it as text needs a cast or
         * toString.
         */
        public Object getUserId() {
            return userId;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPayPass(String payPass) {
            this.payPass = payPass;
        }

        /**
         * Takes a String, and the field is private, so the value later read through getPetName is
         * a String or null.
         */
        public void setPetName(String petName) {
            this.petName = petName;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * Message and status pair. Status is a primitive int, so an unset status reads 0 and msg
         * reads null. There are no non-zero defaults, unlike ReqRet.Result.
         */
        public static class ResultBean {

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
    }
}
