package com.fentavex.business.bean;

/**
 * Reply to login and profile updates: {"result":{"status":0,"msg":"..."},"shopkeeper":{...}}.
 * shopkeeper is null when the reply has none, so read it only after status 0.
 */
public class UserRet extends ReqRet {

    private User shopkeeper;

    public User getShopkeeper() {
        return shopkeeper;
    }
}
