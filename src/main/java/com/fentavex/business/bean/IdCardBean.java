/*
 * Holds a shopkeeper record in two shapes side by side: a top-level ShopkeeperBean whose fields
 * are mostly typed as Object, and a ShopkeeperLoginVOBean that pairs a ResultBean (msg and status)
 * with a ShBean. ShBean carries the same field names in the same order, but with concrete int,
 * long and String types. Every member is a plain field with a getter and setter, so an instance is
 * filled through setters or by a mapper that writes fields, then read back through getters. The
 * two shopkeeper copies share no state: nothing here copies values between them or checks that
 * they agree.
 */
package com.fentavex.business.bean;

public class IdCardBean {


    /**
     * Null until setShopkeeper is called; the getter hands back this same reference, so changes
     * made through it show up in this holder too.
     */
    private ShopkeeperBean shopkeeper;
    /**
     * Independent of the shopkeeper field above; setting one never fills or clears the other, so
     * readers must check each for null on its own.
     */
    private ShopkeeperLoginVOBean shopkeeperLoginVO;

    public ShopkeeperBean getShopkeeper() {
        return shopkeeper;
    }

    public ShopkeeperLoginVOBean getShopkeeperLoginVO() {
        return shopkeeperLoginVO;
    }

    public void setShopkeeper(ShopkeeperBean shopkeeper) {
        this.shopkeeper = shopkeeper;
    }

    public void setShopkeeperLoginVO(ShopkeeperLoginVOBean shopkeeperLoginVO) {
        this.shopkeeperLoginVO = shopkeeperLoginVO;
    }

    /**
     * Apart from id, idCardImg, idCardImgB and token, which are Strings, every field is declared
     * as Object, so any value can be stored and a reader must test its runtime type before
     * casting; for example, casting a stored Integer to Long throws ClassCastException.
     */
    public static class ShopkeeperBean {


        /**
         * Declared Object here but long in ShBean, so moving a value across needs an explicit
         * conversion, such as ((Number) addTime).longValue() when a number was stored.
         */
        private Object addTime;
        private Object address;
        /**
         * amount and money are Object here but int in ShBean, so a fractional value such as 12.5
         * kept here cannot move to ShBean without truncation: (int) 12.5 gives 12.
         */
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
         * A String here but an int in ShBean; matching the two means parsing or formatting, e.g.
         * Integer.parseInt("42") gives 42, while a non-numeric or null id makes parseInt throw
         * NumberFormatException.
         */
        private String id;
        private Object idCard;
        /**
         * idCardImg and idCardImgB are Strings in both beans, unlike businessImg, which stays
         * Object in both.
         */
        private String idCardImg;
        private String idCardImgB;
        private Object idCardState;
        private Object isTrue;
        private Object loginTime;
        private Object loginTimes;
        private Object money;
        private Object payPass;
        private Object payTime;
        private Object petName;
        private Object phone;
        private Object qrCode;
        private Object realName;
        private Object recomId;
        private Object regFrom;
        private Object rewardCheck;
        private Object shuttleLogId;
        private Object state;
        /**
         * Stored separately from ShBean.token; updating one leaves the other as it was.
         */
        private String token;

        /**
         * Each getter returns its field as stored, or null if the matching setter was never
         * called.
         */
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

        public String getIdCardImg() {
            return idCardImg;
        }

        public String getIdCardImgB() {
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

        public Object getPayPass() {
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
         * Setters store the argument as given, without type checks, null checks or conversion, so
         * a later getter returns exactly this value.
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

        public void setIdCardImg(String idCardImg) {
            this.idCardImg = idCardImg;
        }

        public void setIdCardImgB(String idCardImgB) {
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

        public void setPayPass(Object payPass) {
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
     * Groups an outcome, ResultBean, with a typed shopkeeper record, ShBean; both start null and
     * are set independently, so a non-null result says nothing about whether sh is present.
     */
    public static class ShopkeeperLoginVOBean {


        private ResultBean result;
        private ShBean sh;

        public ResultBean getResult() {
            return result;
        }

        public ShBean getSh() {
            return sh;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        public void setSh(ShBean sh) {
            this.sh = sh;
        }

        /**
         * Only holds msg and status; no method here interprets status, so the meaning of each code
         * is decided by whoever reads it.
         */
        public static class ResultBean {

            private String msg;
            /**
             * A primitive int, so an instance never given a status reads 0, which cannot be told
             * apart from an explicit 0.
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
         * Typed counterpart of ShopkeeperBean with the same field names; int and long fields
         * default to 0 and cannot hold null, while String and Object fields default to null.
         */
        public static class ShBean {

            /**
             * addTime and loginTime are long while the other counters and states are int; a long
             * copied into an int field needs a cast that drops the high bits, e.g. (int)
             * 4294967297L gives 1.
             */
            private long addTime;
            private String address;
            /**
             * amount and money are int, so they hold only whole numbers from -2147483648 to
             * 2147483647, and no setter here rejects negative values.
             */
            private int amount;
            private String bank;
            private String bankCard;
            private int bankCardState;
            /**
             * businessImg, payTime, recomId and rewardCheck stay Object even in this typed bean,
             * so the cast-before-use rule from ShopkeeperBean still applies to them.
             */
            private Object businessImg;
            private int businessImgState;
            private int codeTimes;
            private String friendQr;
            private String headImg;
            /**
             * An unset int id reads 0, so 0 cannot serve as a sign that an id was supplied.
             */
            private int id;
            private String idCard;
            private String idCardImg;
            private String idCardImgB;
            /**
             * The state-like ints (bankCardState, businessImgState, idCardState, isTrue, state)
             * have no named constants here; their values are whatever the source put in, or 0 by
             * default.
             */
            private int idCardState;
            private int isTrue;
            private long loginTime;
            private int loginTimes;
            private int money;
            private String payPass;
            private Object payTime;
            private String petName;
            private String phone;
            private String qrCode;
            private String realName;
            private Object recomId;
            private String regFrom;
            private Object rewardCheck;
            private int shuttleLogId;
            private int state;
            private String token;

            /**
             * Getters return the stored value directly: primitives as copies, Strings and Objects
             * as the same reference.
             */
            public long getAddTime() {
                return addTime;
            }

            public String getAddress() {
                return address;
            }

            public int getAmount() {
                return amount;
            }

            public String getBank() {
                return bank;
            }

            public String getBankCard() {
                return bankCard;
            }

            public int getBankCardState() {
                return bankCardState;
            }

            public Object getBusinessImg() {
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

            public String getIdCard() {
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

            public String getPayPass() {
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

            public String getRealName() {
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
             * Setters assign without checks; negative counts or times are stored as given.
             */
            public void setAddTime(long addTime) {
                this.addTime = addTime;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public void setBank(String bank) {
                this.bank = bank;
            }

            public void setBankCard(String bankCard) {
                this.bankCard = bankCard;
            }

            public void setBankCardState(int bankCardState) {
                this.bankCardState = bankCardState;
            }

            public void setBusinessImg(Object businessImg) {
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

            public void setIdCard(String idCard) {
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

            public void setPayPass(String payPass) {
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

            public void setRealName(String realName) {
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

            public void setToken(String token) {
                this.token = token;
            }
        }


    }
}
