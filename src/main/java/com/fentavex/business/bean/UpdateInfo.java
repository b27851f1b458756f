package com.fentavex.business.bean;

/**
 * Reply to the version check: {"result":{"status":0,...},"versionNo","content","updateUrl"}.
 * Status 0 means a newer version exists; the three strings are null when absent.
 */
public class UpdateInfo extends ReqRet {

    private String content;
    private String updateUrl;
    private String versionNo;

    public String getContent() {
        return content;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public String getVersionNo() {
        return versionNo;
    }
}
