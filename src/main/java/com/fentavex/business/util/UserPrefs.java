/*
 * Static facade over the app's default SharedPreferences for the user's name, password, phone,
 * keeper id, download id and a push alias flag. Each static accessor goes through a lazily created
 * singleton that holds the preferences object, so App.instance must be set before the first call.
 * Reads return fixed defaults when a key is absent.
 */
package com.fentavex.business.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fentavex.business.App;

public class UserPrefs {
    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile UserPrefs instance;
    private SharedPreferences prefs;

    private UserPrefs() {
        prefs = PreferenceManager.getDefaultSharedPreferences(App.instance);
    }

    public static int getKeeperId() {
        // Returns 0 until a keeper id has been stored.
        return getInt("keeper_id", 0);
    }

    public static void setKeeperId(int to) {
        putInt2("keeper_id", to);
    }

    public static void setDownloadId(long to) {
        putLong2("download_id", to);
    }

    public static void setUserPhone(String to) {
        putString2("user_phone", to);
    }

    private static void putInt2(String key, int value) {
        // commit() writes to disk synchronously on the calling thread, and its success flag is
        // discarded; the other put helpers behave the same way.
        getInstance().prefs.edit().putInt(key, value).commit();
    }

    private static void putLong2(String key, long value) {
        getInstance().prefs.edit().putLong(key, value).commit();
    }

    private static void putString2(String key, String value) {
        getInstance().prefs.edit().putString(key, value).commit();
    }

    private static void putBoolean2(String key, boolean value) {
        getInstance().prefs.edit().putBoolean(key, value).commit();
    }

    private static int getInt(String key, int defVal) {
        return getInstance().prefs.getInt(key, defVal);

    }

    private static long getLong(String key, long defVal) {
        return getInstance().prefs.getLong(key, defVal);
    }

    private static String getString(String key, String defVal) {
        return getInstance().prefs.getString(key, "");
    }

    private static boolean getBoolean(String key, boolean defVal) {
        return getInstance().prefs.getBoolean(key, defVal);
    }

    private static String getStringOrEmpty(String key) {
        return getString(key, "");
    }

    private static long getLongOrZero(String key) {
        return getLong(key, 0);
    }

    public static String getUserName() {
        return getStringOrEmpty("user_name");
    }

    public static String getUserPwd() {
        return getStringOrEmpty("user_pwd");
    }

    public static void setUserName(String to) {
        putString2("user_name", to);
    }

    public static void setPushAliseSet() {
        putBoolean2("push_alise_set", true);
    }

    /**
     * False until setPushAliseSet has stored true.
     */
    public static boolean isPushAliseSet() {
        return getBoolean("push_alise_set", false);
    }

    public static String getUserPhone() {
        return getStringOrEmpty("user_phone");
    }

    public static long getDownloadId() {
        return getLongOrZero("download_id");
    }

    private static UserPrefs getInstance() {
        // The first check avoids locking once the instance exists; the second, under the lock,
        // keeps two racing threads from each creating one.
        if (instance == null) {
            synchronized (UserPrefs.class) {
                if (instance == null)
                    instance = new UserPrefs();
            }
        }

        return instance;
    }
}
