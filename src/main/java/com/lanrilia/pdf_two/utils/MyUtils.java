/*
 * Static helpers that return today's date as an eight-digit yyyyMMdd string and the installed
 * app's version code.
 */
package com.lanrilia.pdf_two.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MyUtils {

    /**
     * 当天日期，如 20210801
     */
    public static String getDate() {
        // Uses the device's default time zone, so the result can differ from the UTC day near
        // midnight.
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    }

    /**
     * 当前安装的版本号
     */
    public static int getPackageCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
