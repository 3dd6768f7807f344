package com.lanrilia.pdf_two.global;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 广告 SDK 初始化（可重复调用，只初始化一次）
 */
public class TTAdManagerHolder {
    private static boolean sInit;

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static synchronized void init(Context context) {
        if (sInit) {
            return;
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        TTAdSdk.init(app, new TTAdConfig.Builder()
                .appId("YOUR_TT_APP_ID")
                .appName(app.getApplicationInfo().loadLabel(app.getPackageManager()).toString())
                .build());
        sInit = true;
    }
}
