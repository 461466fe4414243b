/*
 * Turns URIs from the system file picker into names, size checks and local files. File URIs are
 * used directly. Content URIs are queried through the ContentResolver for their display name and
 * size, and are copied into the cache directory when a File is needed.
 */
package com.dorratec.ppt.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 系统文件选择器返回的Uri处理
 */
public class UriUtils {

    /**
     * 上传文件大小上限 50M
     */
    private static final long MAX_FILE_SIZE = 50 * 1024 * 1024;

    public static String getFileName(Context context, Uri uri) {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (index >= 0 && cursor.getString(index) != null) {
                        return cursor.getString(index);
                    }
                }
            }
        }
        // Fallback for non-content schemes or a missing display name; it is null for a URI with no
        // path segments.
        return uri.getLastPathSegment();
    }

    public static boolean checkFileSize(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            // File.length returns 0 for a missing file, so such a URI passes the check.
            return new File(uri.getPath()).length() <= MAX_FILE_SIZE;
        }
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.SIZE);
                // An unknown size (no SIZE column) is accepted; e.g. 60 MB exceeds the
                // 52,428,800-byte limit and fails.
                return index < 0 || cursor.getLong(index) <= MAX_FILE_SIZE;
            }
        }
        // A null or empty cursor also lets the file through.
        return true;
    }

    /**
     * content类型的Uri复制到缓存目录后返回文件
     */
    public static File getFileFromUri(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        // getName drops any directory part of the display name so the copy lands directly in the
        // cache directory; an earlier copy with the same name is overwritten.
        File file = new File(context.getCacheDir(), new File(getFileName(context, uri)).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
