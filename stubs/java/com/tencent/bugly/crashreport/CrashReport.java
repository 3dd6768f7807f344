package com.tencent.bugly.crashreport;

import android.content.Context;

/**
 * Plain stand-in for the Bugly crash-report service (not rebuilt here). The served 4.1.9.3 SDK
 * contacts its own servers as soon as it starts, and no run may call an address outside this
 * machine. It keeps the one call the app makes and reports nothing.
 */
public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean debug) {
    }
}
