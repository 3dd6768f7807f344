/*
 * Uppercases the hex digest produced by MD5Utils.
 */
package com.lanrilia.pdf_two.utils;

import java.util.Locale;

/**
 * 加密工具
 */
public class EncryptUtils {

    /**
     * 返回大写十六进制的 MD5
     */
    public static String encryptMD5ToString(String data) {
        // Locale.ROOT makes the case change independent of the device language.
        return MD5Utils.getMd5(data).toUpperCase(Locale.ROOT);
    }
}
