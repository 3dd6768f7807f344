/*
 * Gives a device identifier string that stays the same across calls. The fallback value is created
 * once, saved under KEY and read back afterwards.
 */
package com.lanrilia.pdf_two.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备唯一标识
 */
public class DeviceIdUtil {
    /**
     * This is the preference key that holds the generated fallback identifier.
     */
    private static final String KEY = "device_unique_code";

    /**
     * ANDROID_ID；取不到时用保存下来的随机 UUID
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        id = PreferenceUtils.getString(context, KEY, "");
        if (TextUtils.isEmpty(id)) {
            // Removing the dashes leaves 32 hex characters.
            id = UUID.randomUUID().toString().replace("-", "");
            // The value is saved before it is returned, so later calls read it back instead of
            // making a new one.
            PreferenceUtils.putString(context, KEY, id);
        }
        return id;
    }
}
