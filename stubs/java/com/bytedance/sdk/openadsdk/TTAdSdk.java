// Plain stand-in for the Pangle ad service: shows no ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Start-up of the ad service: hands out a manager that serves nothing. */
public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager() {
        @Override
        public void requestPermissionIfNecessary(Context context) {
            // No ads are shown, so no permission is asked for.
        }
    };

    public static TTAdManager init(Context context) {
        return MANAGER;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
