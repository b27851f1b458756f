package com.fentavex.business.bean;

import java.io.Serializable;

/**
 * 消息. Passed to the detail screen as the "info" extra, so it stays Serializable.
 */
public class Letter implements Serializable {

    /**
     * addtime is epoch millis; the key is all lower case, unlike other beans' addTime.
     */
    private long addtime;
    private String content;
    /**
     * headImg is a path that callers append to the image host, so it carries its own leading
     * slash.
     */
    private String headImg;
    private int id;
    private int messageId;
    /**
     * messageType 4 is an order message whose orderId opens the service order.
     */
    private int messageType;
    private long orderId;
    /**
     * readState 2 means read.
     */
    private int readState;
    /**
     * section marks a header row in a list, which ignores taps.
     */
    private boolean section;
    private String title;
    private String userName;

    public long getAddtime() {
        return addtime;
    }

    public String getContent() {
        return content;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getId() {
        return id;
    }

    public int getMessageId() {
        return messageId;
    }

    public int getMessageType() {
        return messageType;
    }

    public long getOrderId() {
        return orderId;
    }

    public int getReadState() {
        return readState;
    }

    public String getTitle() {
        return title;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isSection() {
        return section;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
