// Small working replacement for the com.github.dfqin.grantor permission helper (the served one is built on the pre-androidx support library).
package com.github.dfqin.grantor;

/**
 * Texts of the "go to settings" tip of the real helper. Only part of the request signature here:
 * the app passes null and no tip is shown.
 */
public class TipInfo {
}
