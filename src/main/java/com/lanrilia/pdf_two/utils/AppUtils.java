/*
 * Reads the app's own version code and version name through MyApplication.context, which must
 * already be set when either method runs.
 */
package com.lanrilia.pdf_two.utils;

import android.content.pm.PackageManager;

import com.lanrilia.pdf_two.global.MyApplication;

/**
 * 应用版本信息
 */
public class AppUtils {

    /**
     * The lookup is delegated to MyUtils.getPackageCode with the application context.
     */
    public static int getAppVersionCode() {
        return MyUtils.getPackageCode(MyApplication.context);
    }

    public static String getAppVersionName() {
        try {
            return MyApplication.context.getPackageManager()
                    .getPackageInfo(MyApplication.context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string when the package manager cannot find this package.
            return "";
        }
    }
}
