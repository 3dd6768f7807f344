/*
 * Downloads a URL to a file with one shared OkHttp client and reports progress, success or failure
 * to a listener. get() lazily creates the single instance; download() builds the request, queues
 * it, and on response streams the body to the target path in 8 KB chunks. Every callback except
 * the malformed-URL failure runs on OkHttp's worker thread, so listeners that touch views must
 * switch to the main thread themselves.
 */
package com.lanrilia.pdf_two.utils.down;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载（回调在下载线程）
 */
public class DownloadUtil {
    private static DownloadUtil downloadUtil;
    /**
     * Built once in the private constructor, so every download shares its connection pool and its
     * 60 s connect and 300 s read timeouts.
     */
    private final OkHttpClient okHttpClient;

    private DownloadUtil() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(300, TimeUnit.SECONDS)
                .build();
    }

    public static synchronized DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    /**
     * @param url          下载地址
     * @param saveFilePath 保存的完整路径（已存在时覆盖）
     * @param fileName     保存的文件名
     */
    public void download(Context context, String url, String saveFilePath, String fileName, OnDownloadListener listener) {
        Request request;
        try {
            // Request.Builder throws on a malformed or non-HTTP URL; that failure is reported on
            // the caller's thread and nothing is queued.
            request = new Request.Builder().url(url).build();
        } catch (Exception e) {
            listener.onDownloadFailed();
            return;
        }
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(saveFilePath);
                try (ResponseBody body = response.body()) {
                    // A non-2xx status or a missing body counts as a failure, and the file is not
                    // opened.
                    if (!response.isSuccessful() || body == null) {
                        listener.onDownloadFailed();
                        return;
                    }
                    File dir = file.getParentFile();
                    // If the parent directory cannot be created, FileOutputStream throws and the
                    // catch below reports failure.
                    if (dir != null && !dir.exists()) {
                        dir.mkdirs();
                    }
                    long total = body.contentLength();
                    long sum = 0;
                    int progress = -1;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        int len;
                        while ((len = in.read(buf)) != -1) {
                            out.write(buf, 0, len);
                            sum += len;
                            // contentLength() is -1 when the size is unknown, so no progress is
                            // sent then; otherwise progress fires only when the whole percent
                            // changes, e.g. with total 20000 a first full 8192-byte read gives
                            // 819200 / 20000 = 40.
                            if (total > 0 && (int) (sum * 100 / total) != progress) {
                                progress = (int) (sum * 100 / total);
                                listener.onDownloading(progress);
                            }
                        }
                    }
                } catch (IOException e) {
                    listener.onDownloadFailed();
                    return;
                }
                // Reached only after both streams and the body are closed, so the file is complete
                // on disk when the listener hears of success.
                listener.onDownloadSuccess();
            }
        });
    }

    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess();

        /**
         * @param progress 下载进度（0-100）
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed();
    }
}
