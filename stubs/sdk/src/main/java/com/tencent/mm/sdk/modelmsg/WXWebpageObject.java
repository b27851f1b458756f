// Stand-in for the WeChat SDK's web page share object (com.tencent.mm.sdk.modelmsg.WXWebpageObject):
// a plain holder of the link the app shares.
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject {

    /** The link the share points at. */
    public String webpageUrl;

    public WXWebpageObject() {
    }
}
