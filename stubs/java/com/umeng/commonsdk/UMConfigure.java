package com.umeng.commonsdk;

import android.content.Context;

/**
 * Plain stand-in for the UMeng analytics SDK (a usage-statistics service, not rebuilt here). The
 * served 1.5.3 jar fails bytecode verification on this JVM, so the app's start could not run with
 * it. It keeps the two calls the app makes and reports nothing.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
