// Small working replacement for the com.github.dfqin.grantor permission helper (the served one is built on the pre-androidx support library).
package com.github.dfqin.grantor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for runtime permissions from any Context. When all are granted the listener hears so at
 * once; otherwise PermissionActivity asks the user and reports back to the listener.
 */
public class PermissionsUtil {
    static final String EXTRA_PERMISSIONS = "permission";
    static final String EXTRA_KEY = "key";
    private static final Map<String, PermissionListener> LISTENERS = new HashMap<>();
    private static long counter;

    public static void requestPermission(Context context, PermissionListener listener, String[] permission,
                                         boolean showTip, TipInfo tip) {
        if (listener == null) {
            return;
        }
        if (permission == null || permission.length == 0 || hasPermission(context, permission)) {
            listener.permissionGranted(permission == null ? new String[0] : permission);
            return;
        }
        String key;
        synchronized (LISTENERS) {
            key = String.valueOf(++counter) + "-" + System.currentTimeMillis();
            LISTENERS.put(key, listener);
        }
        Intent intent = new Intent(context, PermissionActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permission);
        intent.putExtra(EXTRA_KEY, key);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    static boolean hasPermission(Context context, String... permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Removes and returns the listener waiting under key, or null. */
    static PermissionListener take(String key) {
        synchronized (LISTENERS) {
            return key == null ? null : LISTENERS.remove(key);
        }
    }
}
