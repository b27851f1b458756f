package com.fentavex.business.bean;

/**
 * Reply to login and profile updates: {"result":{"status":0,"msg":"..."},"shopkeeper":{...},"sh":{...}}.
 * shopkeeper and sh are null when the reply has none, so read them only after status 0. sh is the
 * shop as the SMS login reads it (DenLu), with full image URLs.
 */
public class UserRet extends ReqRet {

    private User shopkeeper;

    private DenLu.ShBean sh;

    public User getShopkeeper() {
        return shopkeeper;
    }

    public DenLu.ShBean getSh() {
        return sh;
    }
}
