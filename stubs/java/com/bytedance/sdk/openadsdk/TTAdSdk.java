// Plain stand-in for the Pangle ad service: shows no ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Start-up of the ad service: keeps the settings and hands out a manager that serves nothing. */
public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager() {
        @Override
        public void requestPermissionIfNecessary(Context context) {
            // No ads are shown, so no permission is asked for.
        }
    };
    private static TTAdConfig config;

    public static TTAdManager init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        return MANAGER;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
