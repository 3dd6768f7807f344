// Plain stand-in for the Tencent X5/TBS browser kernel: no kernel is downloaded or installed here.
package com.tencent.smtt.sdk;

import android.content.Context;

/** Kernel set-up: always reports that the X5 kernel is not loaded, so the system WebView is used. */
public class QbSdk {
    private static TbsListener tbsListener;

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    /** Nothing is ever downloaded, so there is nothing to allow. */
    public static void setDownloadWithoutWifi(boolean allowed) {
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }

    /** Kept for the caller; no download or install ever happens to report to it. */
    public static void setTbsListener(TbsListener listener) {
        tbsListener = listener;
    }
}
