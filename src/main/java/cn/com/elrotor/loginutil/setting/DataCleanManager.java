/*
 * Measures and empties the app's internal and external cache directories by walking them
 * recursively. getTotalCacheSize adds up both trees' file lengths and formats the sum.
 * clearAllCache deletes everything inside both trees but keeps the two top directories.
 * getCacheSize and clear only forward to those two methods.
 */
package cn.com.elrotor.loginutil.setting;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 应用缓存：统计和清除内部、外部缓存目录下的文件
 */
public final class DataCleanManager {
    private DataCleanManager() {
    }

    /**
     * 缓存大小，如 "0K"、"1.5M"
     */
    public static String getTotalCacheSize(Context context) {
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    public static String getCacheSize(Context context) {
        return getTotalCacheSize(context);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    public static void clear(Context context) {
        clearAllCache(context);
    }

    /**
     * A missing directory counts as 0, as does a null one, which getExternalCacheDir returns when
     * there is no external storage. A directory whose listing comes back null also adds nothing.
     */
    private static long folderSize(File dir) {
        if (dir == null || !dir.exists()) {
            return 0;
        }
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += folderSize(file);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        // Each subdirectory is emptied first, because File.delete fails on a directory that still
        // has contents.
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }

    /**
     * Sizes under 1024 KB are shown in whole kilobytes, then in megabytes with one decimal, then
     * in gigabytes with two. For example, 1,572,864 bytes is 1536 KB, which gives "1.5M", and 0
     * bytes gives "0K".
     */
    private static String formatSize(long size) {
        double kb = size / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.0fK", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.US, "%.1fM", mb);
        }
        return String.format(Locale.US, "%.2fG", mb / 1024);
    }
}
