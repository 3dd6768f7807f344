// Small working replacement for the com.github.dfqin.grantor permission helper (the served one is built on the pre-androidx support library).
package com.github.dfqin.grantor;

/** Outcome of a permission request. */
public interface PermissionListener {
    void permissionGranted(String[] permission);

    void permissionDenied(String[] permission);
}
