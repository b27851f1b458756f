/*
 * Keeps a static list of the app's open activities as weak references so they can all be finished
 * together. At startup it publishes the Application in instance, plants a LogTree into DebugLog
 * and starts JPush.
 */
package com.fentavex.business;

import android.app.Activity;
import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.fentavex.business.util.LogTree;

import debug.log.DebugLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public class App extends Application {

    public static App instance;
    /**
     * Weak references let a finished activity be garbage collected even while it is still listed
     * here.
     */
    private static ArrayList<WeakReference<Activity>> activities = new ArrayList<>();

    public static void finishAll() {

        for (WeakReference<Activity> reference : activities) {

            // A collected activity leaves a null reference, which is skipped.
            if (reference.get() != null) {

                reference.get().finish();

            }

        }

        activities.clear();

    }

    public static void addActivity(Activity activity) {

        WeakReference<Activity> weakReference = new WeakReference<>(activity);

        if (!activities.contains(weakReference)) {

            activities.add(weakReference);

        }

    }

    public static void removeActivity(Activity activity) {

        Iterator<WeakReference<Activity>> iterator = activities.iterator();

        while (iterator.hasNext()) {

            // Matches by identity and removes every entry that points at this activity.
            if (iterator.next().get() == activity) {

                iterator.remove();

            }

        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        DebugLog.plant(new LogTree());
        // 设置开启日志,发布时请关闭日志
        JPushInterface.setDebugMode(true);
        // 初始化 JPush
        JPushInterface.init(this);
    }
}
