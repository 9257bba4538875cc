/*
 * Wraps the default MMKV key-value store in a lazily created singleton with typed read and write
 * helpers that never throw on a null key; each reader returns a fixed fallback instead. Each
 * method re-fetches the default MMKV instance when the field is null, which happens after
 * clearAll. The float reader falls back to DEFAULT_WEIGHT both for a blank key and for a key that
 * was never stored.
 */
package com.dordevik.common.util;

import com.tencent.mmkv.MMKV;

public class MMKVUtil {

    /**
     * Returned by getFloat when the key is null, empty or absent, so a caller cannot tell a stored
     * 0.667 from a missing value.
     */
    public static final float DEFAULT_WEIGHT = 0.667f;

    private MMKV mmkv;

    private MMKVUtil() {
        mmkv = MMKV.defaultMMKV();
    }

    /**
     * The holder class defers building the instance until the first get(); App.init calls
     * MMKV.initialize before its first call to get().
     */
    private static class SingletonHolder {
        private static final MMKVUtil sInstance = new MMKVUtil();
    }

    public static MMKVUtil get() {
        return MMKVUtil.SingletonHolder.sInstance;
    }

    /**
     * 写入
     * @param key key值
     * @param value value值
     * @return key
     */
    public String setString(String key, String value) {
        // A null key or null value skips the write silently, but the key is still returned either
        // way.
        if (!isEmpty(key, value)) {
            // clearAll sets the field to null, so this re-fetch lets calls after clearing keep
            // working.
            if (null == mmkv) {
                mmkv = MMKV.defaultMMKV();
            }
            assert mmkv != null;
            mmkv.encode(key, value);
        }
        return key;
    }

    /**
     * 读取
     *
     * @param key key值
     * @return value值
     */
    public String getString(String key) {
        if (null == key) {
            return null;
        }
        if (null == mmkv) {
            mmkv = MMKV.defaultMMKV();
        }
        assert mmkv != null;
        // An absent key gives an empty string, while a null key gives null, so callers must handle
        // both.
        return mmkv.decodeString(key, "");
    }

    /**
     * 读取
     *
     * @param key key值
     * @return value值
     */
    public String getTimeJiHuaString(String key) {
        if (null == key) {
            return null;
        }
        if (null == mmkv) {
            mmkv = MMKV.defaultMMKV();
        }
        assert mmkv != null;
        // The fallback here is the text "{}", an empty JSON object, so a missing entry can still
        // be parsed as JSON.
        return mmkv.decodeString(key, "{}");
    }

    /**
     * 读取
     *
     * @param key key值
     * @return value值
     */
    public String getString(String key, String defaultValue) {
        if (null == key) {
            return null;
        }
        if (null == mmkv) {
            mmkv = MMKV.defaultMMKV();
        }
        assert mmkv != null;
        return mmkv.decodeString(key, defaultValue);
    }

    /**
     * 写入
     *
     * @param key   key值
     * @param value value值
     */
    public void setBoolean(String key, boolean value) {
        if (null == key) {
            return;
        }
        if (null == mmkv) {
            mmkv = MMKV.defaultMMKV();
        }
        assert mmkv != null;
        mmkv.encode(key, value);
    }

    /**
     * 写入
     *
     * @param key   key值
     * @param value value值
     */
    public void setInt(String key, int value) {
        if (null == key) {
            return;
        }
        if (null == mmkv) {
            mmkv = MMKV.defaultMMKV();
        }
        assert mmkv != null;
        mmkv.encode(key, value);
    }

    /**
     * 写入
     *
     * @param key   key值
     * @param value value值
     */
    public void setLong(String key, long value) {
        if (null == key) {
            return;
        }
        if (null == mmkv) {
            mmkv = MMKV.defaultMMKV();
        }
        assert mmkv != null;
        mmkv.encode(key, value);
    }

    /**
     * 读取
     *
     * @param key key值
     * @return value值
     */
    public boolean getBoolean(String key) {
        if (null == key) {
            return false;
        }
        if (null == mmkv) {
            mmkv = MMKV.defaultMMKV();
        }
        assert mmkv != null;
        return mmkv.decodeBool(key, false);
    }

    /**
     * 读取
     *
     * @param key key值
     * @return value值
     */
    public boolean getBooleanTrue(String key) {
        if (null == key) {
            return false;
        }
        if (null == mmkv) {
            mmkv = MMKV.defaultMMKV();
        }
        assert mmkv != null;
        // Same as getBoolean except that an absent key reads as true; a null key still gives
        // false.
        return mmkv.decodeBool(key, true);
    }

    /**
     * 读取
     *
     * @param key key值
     * @return value值
     */
    public int getInt(String key) {
        if (null == key) {
            return -1;
        }
        if (null == mmkv) {
            mmkv = MMKV.defaultMMKV();
        }
        assert mmkv != null;
        // An absent or null key reads as -1; getIntK below uses 0 for the same cases.
        return mmkv.decodeInt(key, -1);
    }
    /**
     * 读取
     *
     * @param key key值
     * @return value值
     */
    public int getIntK(String key) {
        if (null == key) {
            return 0;
        }
        if (null == mmkv) {
            mmkv = MMKV.defaultMMKV();
        }
        assert mmkv != null;
        return mmkv.decodeInt(key, 0);
    }


    /**
     * 读取
     *
     * @param key key值
     * @return value值
     */
    public long getLong(String key) {
        if (null == key) {
            return -1;
        }
        if (null == mmkv) {
            mmkv = MMKV.defaultMMKV();
        }
        assert mmkv != null;
        return mmkv.decodeLong(key, -1);
    }

    /**
     * 写入
     *
     * @param key   key值
     * @param value value值
     * @return 是否写入成功
     */
    public boolean setFloat(String key, float value) {
        if (null == key) {
            return false;
        }
        if (null == mmkv) {
            mmkv = MMKV.defaultMMKV();
        }
        assert mmkv != null;
        // Unlike the other setters, this one passes back MMKV's own result of the write.
        return mmkv.encode(key, value);
    }

    /**
     * 读取
     *
     * @param key key值
     * @return value值
     */
    public float getFloat(String key) {
        // An empty key also falls back, which the other getters do not check.
        if (null == key || "".equals(key)) {
            return DEFAULT_WEIGHT;
        }
        if (null == mmkv) {
            mmkv = MMKV.defaultMMKV();
        }
        assert mmkv != null;
        // The contains check makes the fallback explicit before decoding, so an absent key always
        // yields DEFAULT_WEIGHT.
        if(!mmkv.contains(key)){
            return DEFAULT_WEIGHT;
        }
        return mmkv.decodeFloat(key,DEFAULT_WEIGHT);
    }

    /**
     * 判空
     *
     * @param key   key值
     * @param value value值
     * @return 任一为空返回 true
     */
    private boolean isEmpty(String key, String value) {
        if (null == key || null == value) {
            return true;
        }

        return false;
    }

    /**
     * 清空数据
     */
    public void clearAll() {
        if (null == mmkv) {
            mmkv = MMKV.defaultMMKV();
        }
        if (mmkv != null) {
            mmkv.clearAll();
        }
        // Dropping the reference forces the next call to fetch the default instance again.
        mmkv = null;
    }

    /**
     * 删除指定 key
     */
    public boolean removeKey(String str) {
        if (null == mmkv) {
            mmkv = MMKV.defaultMMKV();
        }
        // Removal goes through the editor and commit; a key that is not present returns false
        // without editing.
        if(mmkv.contains(str)) {
            return mmkv.edit().remove(str).commit();
        }else {
            return false;
        }
    }

    /**
     * 判断是否存在
     */
    public boolean containsKey(String str) {
        if (null == mmkv) {
            mmkv = MMKV.defaultMMKV();
        }
        return mmkv.contains(str);
    }
}
