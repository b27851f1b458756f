package com.fentavex.business.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The member list: {"memberVNList":[...]}. The list starts empty, so a reply without it gives no
 * rows rather than null.
 */
public class HuiYuanLirBiaoBean {

    private List<MemberVNListBean> memberVNList = new ArrayList<>();

    public List<MemberVNListBean> getMemberVNList() {
        return memberVNList;
    }

    /**
     * One member. Every String is null when the reply leaves it out.
     */
    public static class MemberVNListBean {

        /**
         * Two parts joined by "@ml", shown run together.
         */
        private String address;
        private String balance;
        /**
         * The member's discount, passed on as text.
         */
        private String discount;
        private String nickName;
        private String petName;
        private String phone;
        private int userId;

        public String getAddress() {
            return address;
        }

        public String getBalance() {
            return balance;
        }

        public String getDiscount() {
            return discount;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPetName() {
            return petName;
        }

        public String getPhone() {
            return phone;
        }

        public int getUserId() {
            return userId;
        }
    }
}
