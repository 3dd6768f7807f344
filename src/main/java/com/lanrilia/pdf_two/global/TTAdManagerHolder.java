/*
 * Static pass-through to TTAdSdk with no state of its own: init hands the context to the SDK, and
 * get returns the SDK's ad manager.
 */
package com.lanrilia.pdf_two.global;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 广告 SDK 初始化
 */
public class TTAdManagerHolder {

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        TTAdSdk.init(context);
    }
}
