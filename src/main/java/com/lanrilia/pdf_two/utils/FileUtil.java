/*
 * Resolves a picked Uri to a path this app can open. For document Uris, the provider-specific
 * document id is mapped to a media or downloads row, or to a storage path, before _data is read.
 * Any exception during that lookup, or a result the app cannot read, leads to copying the content
 * into cache/pick. Schemes other than file and content give null.
 */
package com.lanrilia.pdf_two.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 由 Uri 得到文件路径
 */
public class FileUtil {

    /**
     * file:// 直接取路径；content:// 先查 _data，取不到或不可读时把内容复制到缓存目录
     */
    public static String getPath(Context context, Uri uri) throws IOException {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        String path = null;
        // Exceptions such as a non-numeric download id or a media id without a colon end up here
        // and fall through to the copy.
        try {
            path = getDataPath(context, uri);
        } catch (Exception e) {
            // 交给下面的复制
        }
        // A path can be listed in the provider yet be unreadable by this app; such a path is
        // rejected so the copy is used instead.
        if (path != null && new File(path).canRead()) {
            return path;
        }
        return copyToCache(context, uri);
    }

    private static String getDataPath(Context context, Uri uri) {
        // Document Uris carry an id that has to be translated per provider; other content Uris are
        // queried for _data directly.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // The limit of 2 keeps any later colons inside the path part. For example,
                // "primary:Download/a.pdf" gives the external storage root plus "/Download/a.pdf".
                // Volumes other than primary return null and are copied instead.
                String[] split = docId.split(":", 2);
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
                return null;
            }
            if ("com.android.providers.downloads.documents".equals(authority)) {
                // Ids starting with "raw:" already hold a file path after the four-character
                // prefix.
                if (docId.startsWith("raw:")) {
                    return docId.substring(4);
                }
                Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                return queryData(context, contentUri, null, null);
            }
            if ("com.android.providers.media.documents".equals(authority)) {
                String[] split = docId.split(":", 2);
                Uri contentUri;
                // "image" ids query the images table; every other media type is looked up by _id
                // in the generic external files table.
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else {
                    contentUri = MediaStore.Files.getContentUri("external");
                }
                // split[1] is the row id; for example, "image:42" queries the row with _id 42.
                return queryData(context, contentUri, "_id=?", new String[]{split[1]});
            }
            return null;
        }
        return queryData(context, uri, null, null);
    }

    private static String queryData(Context context, Uri uri, String selection, String[] args) {
        // Try-with-resources closes the cursor, and a null cursor is allowed and leads to null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, selection, args, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex("_data");
                // Providers that do not expose _data give index -1, which becomes null here.
                return index < 0 ? null : cursor.getString(index);
            }
        }
        return null;
    }

    /**
     * Copies the content into cache/pick under its display name and returns the absolute path of
     * the copy. A file already there with the same name is overwritten.
     */
    private static String copyToCache(Context context, Uri uri) throws IOException {
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Exception e) {
            // 没有名称时用 Uri 的最后一段
        }
        // If there is no display name, the last Uri segment is used; if that is also empty, a
        // timestamped name is used.
        if (TextUtils.isEmpty(name)) {
            name = uri.getLastPathSegment();
        }
        if (TextUtils.isEmpty(name)) {
            name = "file_" + System.currentTimeMillis();
        }
        // getName strips any directory parts, so the copy always lands directly inside the pick
        // directory.
        name = new File(name).getName();
        File dir = new File(context.getCacheDir(), "pick");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("mkdirs failed: " + dir);
        }
        File target = new File(dir, name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            // openInputStream may return null, and that case is reported as an IOException.
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            // Data is streamed in 8192-byte chunks so a large file is never held in memory.
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        }
        return target.getAbsolutePath();
    }
}
