/*
 * Finds documents on external storage by filename suffix. A new thread walks the whole tree,
 * creating a Document with an icon for each match. The complete list is then handed to the
 * caller's callback through a Handler shared by all calls.
 */
package com.lanrilia.pdf_two.utils;

import android.app.Activity;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.lanrilia.pdf_two.R;
import com.lanrilia.pdf_two.bean.Document;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 查找存储卡上的文档
 */
public class MediaStoreHelper {
    /**
     * Bound to the main looper, so callbacks run on the UI thread whichever thread called getDocs.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 后台线程遍历存储卡，按后缀（不区分大小写）筛选，主线程回调；每次调用都重新查找
     */
    public static void getDocs(Activity activity, List<String> suffixes, FileResultCallback<Document> callback) {
        final List<String> types = new ArrayList<>();
        // Suffixes are lowercased once here and compared against the lowercased names; for
        // example, ".PDF" matches "report.pdf".
        for (String suffix : suffixes) {
            types.add(suffix.toLowerCase(Locale.ROOT));
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<Document> result = new ArrayList<>();
                scan(Environment.getExternalStorageDirectory(), types, result);
                // The list is posted only after the scan has finished; when nothing matched, the
                // callback receives an empty list.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResultCallback(result);
                    }
                });
            }
        }).start();
    }

    private static void scan(File dir, List<String> types, List<Document> result) {
        // listFiles returns null for unreadable folders, so those are skipped without error.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            // Names starting with a dot are skipped, so hidden folders are not searched at all.
            if (name.startsWith(".")) {
                continue;
            }
            if (file.isDirectory()) {
                scan(file, types, result);
                continue;
            }
            String lower = name.toLowerCase(Locale.ROOT);
            for (String type : types) {
                if (lower.endsWith(type)) {
                    // The Document is built from the name, absolute path, size in bytes,
                    // last-modified time and icon resource.
                    result.add(new Document(name, file.getAbsolutePath(), file.length(),
                            file.lastModified(), getTypeDrawable(lower)));
                    // Stops at the first matching suffix, so a file is added only once even when
                    // several suffixes match it.
                    break;
                }
            }
        }
    }

    /**
     * Chooses the icon from the lowercase name. Word and Excel extensions get their own icons, and
     * any other match gets the PDF icon.
     */
    private static int getTypeDrawable(String name) {
        if (name.endsWith(".doc") || name.endsWith(".docx")) {
            return R.drawable.icon_word;
        }
        if (name.endsWith(".xls") || name.endsWith(".xlsx")) {
            return R.drawable.icon_new_excel;
        }
        return R.drawable.icon_pdf;
    }
}
