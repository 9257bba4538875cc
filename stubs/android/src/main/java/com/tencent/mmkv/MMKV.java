/*
 * Keeps values in SharedPreferences file mmkv.default, not MMKV's memory-mapped files.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for Tencent's MMKV, whose real library needs its native code: only the members the
 * wallet calls, over Android's SharedPreferences of the context given to initialize.
 */
public class MMKV {

    private static final MMKV DEFAULT = new MMKV();

    private static Context context;

    public static String initialize(Context appContext) {
        context = appContext.getApplicationContext();
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        return DEFAULT;
    }

    /**
     * Throws on first access, not in defaultMMKV as MMKV does.
     */
    private SharedPreferences prefs() {
        if (context == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return context.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE);
    }

    public boolean encode(String key, String value) {
        return edit().putString(key, value).commit();
    }

    public boolean encode(String key, boolean value) {
        return edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return edit().putInt(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return edit().putLong(key, value).commit();
    }

    public boolean encode(String key, float value) {
        return edit().putFloat(key, value).commit();
    }

    public String decodeString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public int decodeInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public long decodeLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public float decodeFloat(String key, float defaultValue) {
        return prefs().getFloat(key, defaultValue);
    }

    public boolean contains(String key) {
        return prefs().contains(key);
    }

    public void clearAll() {
        edit().clear().commit();
    }

    /**
     * Edits need commit or apply here, unlike MMKV, whose editor writes at once.
     */
    public SharedPreferences.Editor edit() {
        return prefs().edit();
    }
}
