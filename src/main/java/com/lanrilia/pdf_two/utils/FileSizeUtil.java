/*
 * Sums the bytes of a file or a whole folder tree and scales the total by a power of 1024.
 */
package com.lanrilia.pdf_two.utils;

import java.io.File;

/**
 * 文件大小
 */
public class FileSizeUtil {
    /**
     * 文件或文件夹的大小，sizeType 为 B/KB/MB/GB（1-4）
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        long size = getSize(new File(filePath));
        // sizeType 1 divides by 1, 2 divides by 1024 and 3 by 1048576; for example, 2048 bytes
        // with sizeType 2 gives 2.0.
        return size / Math.pow(1024, sizeType - 1);
    }

    private static long getSize(File file) {
        // A missing path is not a directory, and File.length() returns 0 for it, so it adds
        // nothing.
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }
}
