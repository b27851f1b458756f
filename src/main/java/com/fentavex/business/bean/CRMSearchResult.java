package com.fentavex.business.bean;

/**
 * Reply to a customer phone search. type 2 means the phone belongs to a user, carried in user;
 * type 3 means it does not. user is null unless type is 2.
 */
public class CRMSearchResult {

    private String msg;
    private int type;
    private User user;

    public String getMsg() {
        return msg;
    }

    public int getType() {
        return type;
    }

    public User getUser() {
        return user;
    }
}
