/*
 * Adds up the byte sizes of the internal and external cache directories recursively, turns the
 * total into short text, and deletes both directories' contents through FileUtils. A single
 * instance is kept per process, and it holds the application context.
 */
package com.dortanor.littlebearaccount.mvp.ui.utils;

import android.content.Context;

import com.dortanor.littlebearaccount.app.utils.FileUtils;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's cache folders (internal and external), which hold the image
 * cache and the compressed/clipped pictures.
 */
public class CaCheUtil {

    private static CaCheUtil instance;
    private final Context context;

    private CaCheUtil(Context context) {
        // Keeps the application context, so the long-lived instance holds no activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized CaCheUtil getInstance(Context context) {
        if (instance == null) {
            instance = new CaCheUtil(context);
        }
        return instance;
    }

    /** e.g. "0K" (nothing to clear), "12.50KB", "3.20MB". */
    public String getTotalCacheSize() {
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    public void clearAllCache() {
        FileUtils.deleteFiles(context.getCacheDir());
        FileUtils.deleteFiles(context.getExternalCacheDir());
    }

    private static long folderSize(File file) {
        // getExternalCacheDir can return null when external storage is unavailable, and that case
        // counts as zero bytes.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += folderSize(f);
            }
        }
        return size;
    }

    private static String formatSize(long bytes) {
        // For example, 512 bytes is 0.5 KB, which is below 1 and gives "0K". 3355443 bytes is
        // 3276.8 KB, which gives "3.20MB".
        double kb = bytes / 1024d;
        if (kb < 1) {
            return "0K";
        }
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", mb / 1024);
    }
}
