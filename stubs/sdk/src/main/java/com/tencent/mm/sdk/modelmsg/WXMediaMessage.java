// Stand-in for the WeChat SDK's share message (com.tencent.mm.sdk.modelmsg.WXMediaMessage): a plain
// holder of the page object, title, description and thumbnail bytes the app fills in.
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {

    public String title;

    public String description;

    /** The thumbnail image, encoded (the app sends a JPEG). */
    public byte[] thumbData;

    /** The page the message shares. */
    public WXWebpageObject mediaObject;

    public WXMediaMessage(WXWebpageObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
