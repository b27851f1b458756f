/*
 * Wraps one ToAccountVOBean whose two amounts are kept as Strings, so callers must parse them
 * before doing arithmetic.
 */
package com.fentavex.business.bean;

public class ZiChanXinXi {


    private ToAccountVOBean toAccountVO;

    public ToAccountVOBean getToAccountVO() {
        return toAccountVO;
    }

    public void setToAccountVO(ToAccountVOBean toAccountVO) {
        this.toAccountVO = toAccountVO;
    }

    public static class ToAccountVOBean {

        /**
         * Null until set, and no number format is enforced on either String.
         */
        private String freezeMoney;
        private String money;

        public String getFreezeMoney() {
            return freezeMoney;
        }

        public void setFreezeMoney(String freezeMoney) {
            this.freezeMoney = freezeMoney;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
