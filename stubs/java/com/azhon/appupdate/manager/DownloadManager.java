// Small working replacement for com.azhon.appupdate 2.x DownloadManager (not served by any registry here).
package com.azhon.appupdate.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an APK from a URL into downloadPath/apkName on a background thread (HttpURLConnection,
 * following redirects), creating the folder, and tells the user how it went with a toast.
 */
public class DownloadManager {
    private static DownloadManager instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String apkName;
    private String apkUrl;
    private String downloadPath;
    private int smallIcon;
    private volatile boolean downloading;

    private DownloadManager(Context context) {
        this.context = context;
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new DownloadManager(app != null ? app : context);
        }
        return instance;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
        return this;
    }

    /** Icon of the real library's progress notification; this replacement reports by toast. */
    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    /**
     * Starts the download. Throws IllegalArgumentException when the URL, name or folder is missing;
     * a second call while one download runs is ignored.
     */
    public void download() {
        if (TextUtils.isEmpty(apkUrl) || TextUtils.isEmpty(apkName) || TextUtils.isEmpty(downloadPath)) {
            throw new IllegalArgumentException("apkUrl, apkName and downloadPath must be set");
        }
        if (downloading) {
            return;
        }
        downloading = true;
        final String url = apkUrl;
        final File target = new File(downloadPath, apkName);
        toast("开始下载");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    fetch(url, target);
                    // On success this stub only shows a toast with the file path; the AppUpdate
                    // library by default also opens the system install page for the downloaded
                    // APK.
                    toast("下载完成：" + target.getAbsolutePath());
                } catch (IOException | RuntimeException e) {
                    target.delete();
                    toast("下载失败");
                } finally {
                    downloading = false;
                }
            }
        }, "apk-download").start();
    }

    private static void fetch(String url, File target) throws IOException {
        File dir = target.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        conn.setInstanceFollowRedirects(true);
        try {
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code);
            }
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            }
        } finally {
            conn.disconnect();
        }
    }

    private void toast(final String text) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
