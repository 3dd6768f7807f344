// Plain stand-in for the Tencent X5/TBS browser kernel: no kernel is downloaded or installed here.
package com.tencent.smtt.sdk;

/** Progress of the kernel download and install (never reported by this stand-in). */
public interface TbsListener {
    void onDownloadFinish(int code);

    void onInstallFinish(int code);

    void onDownloadProgress(int progress);
}
