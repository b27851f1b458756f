/*
 * Wraps a three-level chain, GetUserInfo to ShopkeeperIndexVOBean to ShopkeeperBean, where each
 * level is reached only through the getter of the one above. Reading any shopkeeper field
 * therefore needs two null checks first. The inner bean shares most field names with DenLu.ShBean,
 * but loginTime is typed Object, money is a double, and it has an extra phoneImei. Every member is
 * a plain accessor with no logic or validation.
 */
package com.fentavex.business.bean;

public class GetUserInfo {

    /**
     * Null until set, so calling getShopkeeperIndexVO().getShopkeeper() throws
     * NullPointerException if either of the two levels is unset.
     */
    private ShopkeeperIndexVOBean shopkeeperIndexVO;

    public ShopkeeperIndexVOBean getShopkeeperIndexVO() {
        return shopkeeperIndexVO;
    }

    public void setShopkeeperIndexVO(ShopkeeperIndexVOBean shopkeeperIndexVO) {
        this.shopkeeperIndexVO = shopkeeperIndexVO;
    }

    /**
     * Static nested type, so it can be built without a GetUserInfo instance.
     */
    public static class ShopkeeperIndexVOBean {

        /**
         * Typed Object, unlike DenLu's result, which is a ResultBean. Any value fits here, so a
         * reader must check its type before casting.
         */
        private Object result;
        private ShopkeeperBean shopkeeper;

        public Object getResult() {
            return result;
        }

        public ShopkeeperBean getShopkeeper() {
            return shopkeeper;
        }

        public void setResult(Object result) {
            this.result = result;
        }

        public void setShopkeeper(ShopkeeperBean shopkeeper) {
            this.shopkeeper = shopkeeper;
        }

        /**
         * Static nested type with 33 fields, each passed straight through by one getter and one
         * setter.
         */
        public static class ShopkeeperBean {

            /**
             * A long; it reads 0 until set.
             */
            private long addTime;
            /**
             * Typed Object, so a reader must test the runtime type before casting it.
             */
            private Object address;
            private int amount;
            private Object bank;
            private Object bankCard;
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
             * Typed Object, unlike the long field of the same name in DenLu.ShBean. A caller
             * wanting a number must test the type first, for example by unboxing a Long with
             * longValue().
             */
            private Object loginTime;
            private int loginTimes;
            /**
             * A double, so fractions survive: 12.75 stays 12.75. Binary floating point holds
             * values like 0.1 inexactly, so sums over many amounts can drift by tiny fractions.
             */
            private double money;
            private Object payPass;
            private Object payTime;
            private String petName;
            private String phone;
            /**
             * Present only in this type. DenLu.ShBean has no counterpart, so data copied from
             * there leaves this field null.
             */
            private Object phoneImei;
            private String qrCode;
            private Object realName;
            private Object recomId;
            private String regFrom;
            private Object rewardCheck;
            private int shuttleLogId;
            private int state;
            /**
             * A String stored and returned unchanged; it stays null until set.
             */
            private String token;

            /**
             * Each getter returns the stored value directly, with no copy or default.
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

            /**
             * Returns whatever object was set, or null, with no conversion.
             */
            public Object getLoginTime() {
                return loginTime;
            }

            public int getLoginTimes() {
                return loginTimes;
            }

            public double getMoney() {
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

            public Object getPhoneImei() {
                return phoneImei;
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
             * Setters overwrite without checks, so only the last value written is kept.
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

            /**
             * Accepts any Object, including null, so readers cannot rely on one particular type.
             */
            public void setLoginTime(Object loginTime) {
                this.loginTime = loginTime;
            }

            public void setLoginTimes(int loginTimes) {
                this.loginTimes = loginTimes;
            }

            /**
             * Takes a double, so passing an int widens exactly with no loss.
             */
            public void setMoney(double money) {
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

            /**
             * Accepts any Object or null, matching the untyped field.
             */
            public void setPhoneImei(Object phoneImei) {
                this.phoneImei = phoneImei;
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
}
