/*
 * Typed key-value storage on SharedPreferences: init stores the application context, getSp opens
 * the named file, and setParam and getParam pick the typed putter or getter from the runtime class
 * of the value. init must run before any other call, since getSp reads the stored context. Writes
 * go through commit, so they finish before the call returns and report success.
 */
package com.cg.baseproject.utils.android;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取；使用前在 Application 中调用 init。
 * 值的类型由传入的值（或默认值）决定：String、Integer、Boolean、Float、Long；
 * 不带文件名的方法使用默认文件 FILE_NAME
 */
public class SharedPreferencesUtils {

    private static final String FILE_NAME = "share_data";

    /**
     * Holds the application context rather than the caller's, so this static field does not keep
     * an Activity alive.
     */
    private static Context sContext;

    protected SharedPreferencesUtils() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /**
     * Throws a NullPointerException if init has not been called, because sContext is still null.
     */
    private static SharedPreferences getSp(String fileName) {
        return sContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static boolean setParam(String key, Object object) {
        return setParam(FILE_NAME, key, object);
    }

    public static boolean setParam(String fileName, String key, Object object) {
        SharedPreferences.Editor editor = getSp(fileName).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type is saved as its toString text; a Double 1.5 becomes "1.5" and must be
            // read back with a String default.
            editor.putString(key, object == null ? null : object.toString());
        }
        return editor.commit();
    }

    /**
     * 取值，类型与 defaultObject 相同；没有存过时返回 defaultObject
     */
    public static Object getParam(String key, Object defaultObject) {
        return getParam(FILE_NAME, key, defaultObject);
    }

    public static Object getParam(String fileName, String key, Object defaultObject) {
        SharedPreferences sp = getSp(fileName);
        // The default's class picks the getter, so a value saved as Integer must be read with an
        // Integer default; reading it with a String default goes to getString, which throws
        // ClassCastException for a stored int.
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else {
            // A null default also lands here and reads a String, giving null when the key is
            // absent.
            return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
        }
    }

    /**
     * 清空文件 fileName 中的全部数据
     */
    public static boolean clear(String fileName) {
        // Removes every key in that one file and leaves other files untouched.
        return getSp(fileName).edit().clear().commit();
    }
}
