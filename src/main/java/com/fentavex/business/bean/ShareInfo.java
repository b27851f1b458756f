package com.fentavex.business.bean;

/**
 * Invite data: the link to share, its title and text, and a QR code image URL. All null until
 * filled from the reply.
 */
public class ShareInfo {

    private String content;
    private String link;
    private String qrCode;
    private String title;

    public String getContent() {
        return content;
    }

    public String getLink() {
        return link;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getTitle() {
        return title;
    }
}
