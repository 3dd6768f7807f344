/*
 * Adds up the byte sizes of the app's cache directories and formats the total with a unit suffix.
 */
package com.lanrilia.pdf_two.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小
 */
public class DataCleanManager {

    /**
     * 内部与外部缓存目录的总大小，如 "1.25MB"
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        // The internal cache is always counted; the external cache is added only when external
        // storage reports MEDIA_MOUNTED.
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    /**
     * Sums file lengths recursively. A null or missing path counts as 0, and so does a directory
     * whose listing fails.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static String getFormatSize(long size) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int unit = 0;
        // Divides by 1024 until the value is below 1024 or the unit is GB, so very large sizes
        // stay in GB. For example, 1572864 bytes becomes 1536, then 1.5, with unit MB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        if (unit == 0) {
            // Sizes under 1024 are shown as a whole byte count with no decimals; for example, 500
            // gives "500B".
            return size + "B";
        }
        // The value is rounded half up to two places, so 1.5 is printed as "1.50MB".
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
