/*
 * Measures and empties the app's internal and external cache folders. Both walks recurse through
 * subfolders, and a null or missing folder counts as empty.
 */
package com.dordevik.common.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 缓存管理: the app's internal and external cache folders.
 */
public class CacheDataManager {

    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    /**
     * Total size of both cache folders, such as "12.0KB".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        double size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        int unit = 0;
        // Divides by 1024 until the value is under 1024 or the unit reaches TB. For example,
        // 1,572,864 bytes becomes 1536 and then 1.5, printed as "1.5MB".
        while (size >= 1024 && unit < UNITS.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", size, UNITS[unit]);
    }

    /**
     * Deletes what both cache folders hold; the folders stay.
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] children = file.listFiles();
        // listFiles returns null for a plain file or a folder it cannot read, and that entry's own
        // length is counted instead.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Each child is emptied before it is deleted, because File.delete removes a directory
            // only when it is empty.
            deleteContents(child);
            child.delete();
        }
    }
}
