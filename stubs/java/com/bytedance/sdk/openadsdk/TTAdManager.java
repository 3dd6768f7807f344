// Plain stand-in for the Pangle ad service: shows no ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** The ad manager the app talks to. */
public interface TTAdManager {
    /** Asks for the permissions ads need; with no ads shown here, none are needed. */
    void requestPermissionIfNecessary(Context context);
}
