/*
 * Has one static helper that turns a Uri into a filesystem path string, or null when it cannot.
 */
package com.elvora.kemeileshangjia.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class FileUtil {

    /**
     * content:// 或 file:// Uri 转文件路径，查不到时返回 null
     */
    public static String getPath(Context context, Uri uri) {
        // uri must not be null, because getScheme is called on it before any check.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            // try-with-resources closes the cursor even when reading fails. Any exception,
            // including a missing DATA column from getColumnIndexOrThrow, is printed, and the
            // method falls through to null.
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
