// Plain stand-in for the UMeng analytics SDK: reports nothing (the served 1.5.3 jar fails bytecode verification on Java 17).
package com.umeng.commonsdk;

import android.content.Context;

/** Keeps the two calls the app makes. */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
