// Small working replacement for the com.github.dfqin.grantor permission helper (the served one is built on the pre-androidx support library).
package com.github.dfqin.grantor;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Invisible screen (no content view; declare it with a translucent theme) that asks the system
 * for the permissions in its intent, reports the outcome to the waiting listener and finishes.
 */
public class PermissionActivity extends Activity {
    private static final int REQUEST_CODE = 64;
    private String[] permissions;
    private String key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissions = getIntent().getStringArrayExtra(PermissionsUtil.EXTRA_PERMISSIONS);
        key = getIntent().getStringExtra(PermissionsUtil.EXTRA_KEY);
        if (permissions == null || permissions.length == 0) {
            report(new String[0]);
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionsUtil.hasPermission(this, permissions)) {
            report(denied(permissions, null));
            return;
        }
        if (savedInstanceState == null) {
            requestPermissions(permissions, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] perms, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, perms, grantResults);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // An interrupted request comes back with empty arrays: everything counts as denied.
        report(grantResults.length == 0 ? permissions : denied(perms, grantResults));
    }

    /** Permissions not granted: from the results when given, else from a fresh check. */
    private String[] denied(String[] perms, int[] results) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < perms.length; i++) {
            boolean granted = results != null && i < results.length
                    ? results[i] == PackageManager.PERMISSION_GRANTED
                    : PermissionsUtil.hasPermission(this, perms[i]);
            if (!granted) {
                out.add(perms[i]);
            }
        }
        return out.toArray(new String[0]);
    }

    private void report(String[] denied) {
        PermissionListener listener = PermissionsUtil.take(key);
        if (listener != null) {
            if (denied.length == 0) {
                listener.permissionGranted(permissions == null ? new String[0] : permissions);
            } else {
                listener.permissionDenied(denied);
            }
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closed without an answer (e.g. finished from outside): the waiting listener hears "denied".
        if (isFinishing()) {
            PermissionListener listener = PermissionsUtil.take(key);
            if (listener != null && permissions != null) {
                listener.permissionDenied(permissions);
            }
        }
    }
}
