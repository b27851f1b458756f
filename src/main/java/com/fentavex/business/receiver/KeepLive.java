/*
 * Calls PushAliasService.start with an empty string on boot completion, on user unlock and on
 * screen-off broadcasts. It calls start again whenever the screen is on at the moment any
 * broadcast arrives.
 */
package com.fentavex.business.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.util.Log;

import com.fentavex.business.service.PushAliasService;

public class KeepLive extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if(Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())){
            System.out.println("手机开机了....");

            PushAliasService.start(context,"");
        }

        if(Intent.ACTION_USER_PRESENT .equals(intent.getAction())){
            PushAliasService.start(context,"");
        }
        if(Intent.ACTION_SCREEN_OFF.equals(intent.getAction())){
            PushAliasService.start(context,"");
            Log.i("ACTION_SCREEN_OFF", "onReceive: 收到熄屏广播     ");
        }

        // This check runs after the action branches for every broadcast, so for example
        // USER_PRESENT with the screen on calls start twice.
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
//如果为true，则表示屏幕“亮”了，否则屏幕“暗”了。
        boolean isScreenOn = powerManager.isScreenOn();

Log.i("888888888888888", "onReceive:           "+isScreenOn);
            if (isScreenOn) {
                PushAliasService.start(context,"");
                Log.i("88888888888888888888", "onReceive: 监听到了屏幕亮起");
            }
    }
}
