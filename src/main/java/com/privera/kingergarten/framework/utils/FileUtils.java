/*
 * Deletes files and folder trees, sums their sizes, reports the cache size, checks external
 * storage and turns a Uri into a File, copying content Uris into the cache folder. Deletion and
 * sizing walk folders recursively through listFiles, which returns null for a folder it cannot
 * list, and both then treat that folder as empty.
 */
package com.privera.kingergarten.framework.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public class FileUtils {

    /** Deletes a file, or a folder with all it holds. */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            return deleteDir(file);
        }
        // For a plain file the result is simply whether File.delete succeeded.
        return file.delete();
    }

    public static boolean deleteFile(String path) {
        return path != null && deleteFile(new File(path));
    }

    public static boolean deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return false;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    // Child results are ignored; if any child remains, the final dir.delete()
                    // fails and false is returned.
                    deleteDir(child);
                } else {
                    child.delete();
                }
            }
        }
        return dir.delete();
    }

    /**
     * A file:// or plain path is returned as it is; content:// is copied into the app's cache
     * under its display name. A failed copy is deleted, so the file returned does not exist.
     */
    public static File uriToFile(Uri uri, Context context) {
        String scheme = uri.getScheme();
        // A Uri without a scheme is treated as a plain file path, with no copying.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return new File(uri.getPath());
        }
        ContentResolver resolver = context.getContentResolver();
        // Fallback name used when the provider gives no usable display name.
        String name = "file_" + System.currentTimeMillis();
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                // getName strips any folder parts from the provider's name, and the check below
                // rejects an empty name, "." and "..", so the copy always lands directly inside
                // the cache folder.
                String display = new File(cursor.getString(0)).getName();
                if (!display.isEmpty() && !".".equals(display) && !"..".equals(display)) {
                    name = display;
                }
            }
        }
        // An existing cache file with the same name is overwritten.
        File out = new File(context.getCacheDir(), name);
        try (InputStream in = resolver.openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            int n;
            // A null stream from openInputStream skips the loop and leaves an empty file that is
            // still returned.
            while (in != null && (n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // After a failure the partial file is removed but out is still returned, so callers
            // detect the failure by out.exists() being false.
            out.delete();
        }
        return out;
    }

    public static File getFileFromUri(Uri uri, Context context) {
        return uriToFile(uri, context);
    }

    /** Bytes in a file, or in everything a folder holds. */
    public static long getFileSize(File file) {
        if (file == null || !file.exists()) {
            return 0L;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0L;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Recurses into subfolders, so the total covers the whole tree.
                size += getFileSize(child);
            }
        }
        return size;
    }

    /** Internal and external cache together, e.g. "1.25M". */
    public static String getCacheSize(Context context) {
        // getExternalCacheDir can return null, which getFileSize counts as 0.
        long size = getFileSize(context.getCacheDir()) + getFileSize(context.getExternalCacheDir());
        // Divides bytes by 1024 twice and prints two decimals with Locale.US, so the decimal mark
        // is always a dot: 1,310,720 bytes gives "1.25M".
        return String.format(Locale.US, "%.2fM", size / 1024f / 1024f);
    }

    public static boolean isSdCardAvailable() {
        // Only MEDIA_MOUNTED counts, so storage mounted read-only returns false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isSdCardExist() {
        return isSdCardAvailable();
    }
}
