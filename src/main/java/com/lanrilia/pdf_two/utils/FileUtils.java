/*
 * Writes a string as UTF-8 into a file, creating the folder first, and reports success as a
 * boolean instead of throwing.
 */
package com.lanrilia.pdf_two.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class FileUtils {

    /**
     * 把文字写入 filePath 目录下的 fileName（覆盖）
     */
    public static boolean writeTxtToFile(String content, String filePath, String fileName) {
        File dir = new File(filePath);
        // Returns false when the folder is absent and cannot be created.
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        // FileOutputStream truncates an existing file, so earlier text is replaced; content must
        // not be null.
        try (OutputStream out = new FileOutputStream(new File(dir, fileName))) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
