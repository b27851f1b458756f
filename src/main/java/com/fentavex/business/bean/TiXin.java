package com.fentavex.business.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Messages from customers: {"messageList":[...]}. The list starts empty, so a reply without it
 * gives no rows rather than null.
 */
public class TiXin {

    private List<MessageListBean> messageList = new ArrayList<>();

    public List<MessageListBean> getMessageList() {
        return messageList;
    }

    /**
     * One message. The text fields are null when the reply leaves them out.
     */
    public static class MessageListBean {

        /**
         * Epoch millis; the key is all lower case.
         */
        private long addtime;
        private String content;
        private int id;
        /**
         * 1 when the sender can still be added as a member.
         */
        private int isTrue;
        private String nickName;
        private String orderId;
        private int orderState;
        private String petName;
        /**
         * 1 while unread.
         */
        private int state;
        private String title;
        /**
         * The sender's user id.
         */
        private int uid;

        public long getAddtime() {
            return addtime;
        }

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }

        public int getIsTrue() {
            return isTrue;
        }

        public String getNickName() {
            return nickName;
        }

        public String getOrderId() {
            return orderId;
        }

        public int getOrderState() {
            return orderState;
        }

        public String getPetName() {
            return petName;
        }

        public int getState() {
            return state;
        }

        public String getTitle() {
            return title;
        }

        public int getUid() {
            return uid;
        }
    }
}
