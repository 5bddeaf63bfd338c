/*
 * Wraps one SharedPreferences file behind a lazily created singleton. Nothing is stored until init
 * or initPrefs supplies a Context; until then puts and removes are ignored and reads return the
 * default, and null or empty keys are treated the same way.
 */
package com.seldenix.ssp.multi.util2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * 使用单例模式封装 SharedPreferences 存储
 */
public class PrefsStore {
    /**
     * volatile lets the double-checked locking in getInstance hand a fully constructed store to
     * other threads.
     */
    public volatile static PrefsStore instance;

   public SharedPreferences prefs;

    public static PrefsStore getInstance() {
        // 第一次判断是为了避免不必要的同步
        if (instance == null) {
            synchronized (PrefsStore.class) {
                // 当第一次初始化的时候才真正进入加锁的代码块
                if (instance == null) {
                    instance = new PrefsStore();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        initPrefs(context, "yt_multi_adn", Context.MODE_PRIVATE);
    }


    public void initPrefs(Context context, String name, int mode) {
        // 懒加载SharedPreferences
        if (prefs == null) {
            synchronized (this) {
                // Only the first successful call opens a file; later calls with another name or
                // mode keep the existing prefs, and a null context throws only while none is open
                // yet.
                if (prefs == null) {
                    if (context == null) {
                        throw new IllegalArgumentException("Context cannot be null");
                    }
                    prefs = context.getApplicationContext().getSharedPreferences(name, mode);
                }
            }
        }
    }

    public void putString(String key, String value) {
        if (TextUtils.isEmpty(key) || isUninitialized()) {
            return;
        }
        try {
            // commit writes synchronously, and a failure is printed rather than thrown to the
            // caller.
            prefs.edit().putString(key, value).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final boolean isUninitialized() {
        return prefs == null;
    }

    public void remove(String key) {
        if (TextUtils.isEmpty(key) || isUninitialized()) {
            return;
        }
        // apply writes asynchronously, unlike putString.
        prefs.edit().remove(key).apply();
    }

    public String getString(String key, String defaultValue) {
        if (TextUtils.isEmpty(key) || isUninitialized()) {
            return defaultValue;
        }
        return prefs.getString(key, defaultValue);
    }

    public String getString(String key) {
        return getString(key, "");
    }

}
