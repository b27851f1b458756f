// Stand-in for the WeChat SDK's share request family (com.tencent.mm.sdk.modelmsg.SendMessageToWX):
// only the nested request the app builds, as a plain holder.
package com.tencent.mm.sdk.modelmsg;

public final class SendMessageToWX {

    private SendMessageToWX() {
    }

    /** A request to share a message into a chat or to Moments. */
    public static class Req {

        /** Share into a chat. */
        public static final int WXSceneSession = 0;

        /** Share to Moments. */
        public static final int WXSceneTimeline = 1;

        /** The caller's tag for this request. */
        public String transaction;

        public WXMediaMessage message;

        /** WXSceneSession or WXSceneTimeline. */
        public int scene;

        public Req() {
        }
    }
}
