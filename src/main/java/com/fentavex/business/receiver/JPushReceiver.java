/*
 * Reacts to JPush broadcasts for registration, custom messages, arriving notifications and opened
 * notifications. Most branches send the app-wide messageRefresh and customerUpdate broadcasts so
 * that open screens can reload. When a token is stored, a custom message's JSON payload becomes a
 * Letter, its type picks the target screen, and showNotification posts it. showNotification relies
 * on the NotificationManager cached by onReceive. Opening a notification starts HomeActivity with
 * index 2.
 */
package com.fentavex.business.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.fentavex.business.App;
import com.fentavex.business.R;
import com.fentavex.business.activity.HomeActivity;
import com.fentavex.business.activity.MessageDetailActivity;
import com.fentavex.business.activity.ServiceOrderDetailActivity;
import com.fentavex.business.bean.Letter;
import com.fentavex.business.broadcast.Broadcasts;

import timber.log.Timber;

public class JPushReceiver extends BroadcastReceiver {
    /**
     * Fetched on the first broadcast and kept for later ones, so showNotification only works after
     * onReceive has set it.
     */
    private NotificationManager notificationManager;
    /**
     * Reloaded from the "userInfo" file on every broadcast; only its "token" entry is read.
     */
    private               SharedPreferences preferences;

    @Override
    public void onReceive(Context context, Intent intent) {
        preferences = context.getSharedPreferences("userInfo",Context.MODE_PRIVATE);
        if (null == notificationManager) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        Bundle bundle = intent.getExtras();
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = JPushInterface.getRegistrationID(context);
            Timber.d("JPush用户注册成功");

            Log.i(";;;;;;;;;;;;;;;", "onReceive:        " + regId);
            Log.i(";;;;;;;;;;;;;;;", "onReceive:        " + intent.getAction().toString());

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.i("55555555555555555555", "onReceive: 收到自定义消息了       ");
            // These go out before the token check, so screens refresh even when no token is
            // stored.
            context.sendBroadcast(new Intent(Broadcasts.Actions.messageRefresh));
            context.sendBroadcast(new Intent(Broadcasts.Actions.customerUpdate));

            bundle.getString(JPushInterface.EXTRA_EXTRA);
            Timber.d("接受到推送下来的自定义消息");

            // A missing token defaults to "", so without a stored token no notification is built.
            if (!preferences.getString("token","").isEmpty()){

                try {

                    context.sendBroadcast(new Intent(Broadcasts.Actions.messageRefresh));

                    Intent intentwww = new Intent();

                    //自定义消息体
                    JsonObject s = new JsonParser().parse(bundle.getString(JPushInterface.EXTRA_MESSAGE)).getAsJsonObject();

                    Log.i("999999999999999999999", "onReceive: s      " + s.toString());

                    Letter letter = new Letter();

                    // The same "id" value fills both id and messageId, and it later becomes the
                    // notification id and the PendingIntent request code.
                    letter.setId(s.get("id").getAsInt());
                    letter.setMessageId(s.get("id").getAsInt());
                    Log.i("55555555555555555555", "onReceive: 收到消息了       ");


                    String title = "";

                    // Type 4 opens ServiceOrderDetailActivity with the order id as a long "id"
                    // extra, and every other type opens MessageDetailActivity; both receive the
                    // Letter as "info".
                    if (s.get("type").getAsInt() == 4) {

                        title = "收到新订单";

                        intentwww.setClass(context, ServiceOrderDetailActivity.class);

                        letter.setOrderId(s.get("orderId").getAsLong());
                        intentwww.putExtra("id", letter.getOrderId());


                    } else {

                        title = "系统消息";

                        intentwww.setClass(context, MessageDetailActivity.class);

                    }

                    letter.setTitle(title);
                    letter.setContent(s.get("data").getAsString());
                    intentwww.putExtra("info", letter);

                    String contentwww = s.get("data").getAsString();

                    // With the letter id as request code and FLAG_UPDATE_CURRENT, a later message
                    // with the same id reuses this PendingIntent and replaces its extras. For
                    // example, two messages with id 7 leave one notification that opens the later
                    // Letter.
                    PendingIntent wwwintent = PendingIntent.getActivity(context, letter.getId(), intentwww,
                            PendingIntent.FLAG_UPDATE_CURRENT);

                    showNotification(context, letter.getId(), title, contentwww,wwwintent);

                } catch (Exception e) {

                    e.printStackTrace();

                }

            }


        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.i("55555555555555555555", "onReceive: 收到消息了       ");
            context.sendBroadcast(new Intent(Broadcasts.Actions.messageRefresh));

            String extra = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
            Log.i("*************************", "onReceive: string        " + extra);
            // When the title equals this fixed text, an in-process "yididlu" broadcast goes
            // through LocalBroadcastManager, so only receivers registered with that manager see
            // it.
            if (extra.equals("您的账号在另外一个设备登陆成功!!")){
                Intent intentU = new Intent("yididlu");
                LocalBroadcastManager.getInstance(context).sendBroadcast(intentU);
                Log.i("broadcast666666666666666666", "onReceive: 发送广播执行   ");
            }

            //receive notification
            Log.i("jiguangtuisong", "onReceive:           收到时出现          ");
            Timber.d("接受到推送下来的通知");
            String message = bundle.getString(JPushInterface.EXTRA_ALERT);
            Timber.d("message : %s", message);
            context.sendBroadcast(new Intent(Broadcasts.Actions.customerUpdate));
            context.sendBroadcast(new Intent(Broadcasts.Actions.messageRefresh));

            String s = bundle.getString(JPushInterface.EXTRA_EXTRA);
            Log.i("**********************", "onReceive: extras     " + s);
            Log.i("**********************", "onReceive: extras     " + message);

            Timber.d("extras : %s", s);

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.i("jiguangtuisong", "onReceive:           点击时出现          ");
            Timber.d("用户点击打开了通知");
            // A receiver context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is required here;
            // "index" is passed as the int extra 2.
            context.startActivity(new Intent(context, HomeActivity.class).putExtra("index",2)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            context.sendBroadcast(new Intent(Broadcasts.Actions.messageRefresh));
            context.sendBroadcast(new Intent(Broadcasts.Actions.customerUpdate));
            Timber.d(bundle.getString(JPushInterface.EXTRA_EXTRA));
        } else {
            Timber.d("Unhandled intent - %s", intent.getAction());
        }


    }



    /**
     * Builds an auto-cancelling big-text notification whose tap fires the given PendingIntent and
     * posts it under id, replacing any notification already shown with that id.
     */
    private void showNotification(Context context, int id, String title, String content,  PendingIntent intent) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context.getApplicationContext());
        builder.setAutoCancel(true);
        builder.setContentTitle(title);
        builder.setContentText(content);
        builder.setContentIntent(intent);
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(content));
        // Devices below Lollipop get the launcher icon; later ones get the dedicated notification
        // drawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            builder.setSmallIcon(R.mipmap.ic_launcher);
        } else {
            builder.setSmallIcon(R.drawable.jpush_notification_icon);
        }
        // -1 sets every default flag, the same value as Notification.DEFAULT_ALL, so sound,
        // vibration and lights follow the system defaults.
        builder.setDefaults(-1);
        // Reads the accent color through App.instance, so that static must be set before any
        // notification is posted.
        builder.setColor(App.instance.getResources().getColor(R.color.colorAccent));
        notificationManager.notify(id, builder.build());
    }
}
