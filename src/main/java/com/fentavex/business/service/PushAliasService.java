package com.fentavex.business.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.fentavex.business.util.UserPrefs;

/**
 * Sets the push alias to the shop id, so pushes for a shop reach the devices logged in to it.
 */
public class PushAliasService extends IntentService {

    private static final String EXTRA_ALIAS = "alias";

    public PushAliasService() {
        super("PushAliasService");
    }

    /**
     * Sets the alias in the background. An empty alias (as the boot and screen-on receiver sends)
     * stands for the stored shop id, and then nothing is done once an alias was set, or while no
     * shop is logged in. Android 8 and later refuse to start a service while the app is in the
     * background; the alias is then left as it is.
     */
    public static void start(Context context, String alias) {
        try {
            context.startService(new Intent(context, PushAliasService.class).putExtra(EXTRA_ALIAS, alias));
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public static void setAlias(Context context, String alias) {
        JPushInterface.setAlias(context, 0, alias);
        UserPrefs.setPushAliseSet();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String alias = intent == null ? null : intent.getStringExtra(EXTRA_ALIAS);
        if (TextUtils.isEmpty(alias)) {
            if (UserPrefs.isPushAliseSet() || UserPrefs.getKeeperId() == 0) {
                return;
            }
            alias = String.valueOf(UserPrefs.getKeeperId());
        }
        setAlias(this, alias);
    }
}
