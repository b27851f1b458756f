package com.fentavex.business.util;

import android.content.Context;

import com.fentavex.business.session.AccountManager;

public class UserUtils {

    private UserUtils() {
    }

    /**
     * The signed-in shopkeeper's id as text, the same id as AccountManager.getUserId(); "0" when
     * no one has signed in. context is not needed for the lookup.
     */
    public static String getUserId(Context context) {
        return String.valueOf(AccountManager.getUserId());
    }
}
