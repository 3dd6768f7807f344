// Plain stand-in for the Bugly crash-report service: reports nothing (the served SDK contacts its servers at start).
package com.tencent.bugly.crashreport;

import android.content.Context;

/** Keeps the one call the app makes. */
public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean debug) {
    }
}
