/*
 * Keeps a "Mobilisten" folder under the external cache directory, or under the internal cache when
 * no external one is given, and creates it on construction. The instance empties directory trees
 * recursively. The static helpers delete or create a single file only when its canonical path
 * contains "Mobilisten".
 */
package com.zoho.livechat.android.utils;

import android.content.Context;

import java.io.File;

public final class CacheDirectory {
    public final File dir;

    public CacheDirectory(Context context) {
        File baseDir;
        if (context.getExternalCacheDir() != null) {
            baseDir = context.getExternalCacheDir();
        } else {
            baseDir = context.getCacheDir();
        }
        this.dir = new File(baseDir,"Mobilisten");
        ensureDirectory();
    }

    @SuppressWarnings("UnusedReturnValue")
    public File ensureDirectory() {
        // mkdirs also creates missing parents. Its result is not checked, so the same File is
        // returned whether or not creation succeeded.
        if (!this.dir.exists()) {
            this.dir.mkdirs();
        }
        return this.dir;
    }

    /**
     * Empties parentDir, or this.dir when null, depth first: each subdirectory is cleared by
     * recursion before its own delete, because File.delete fails on a non-empty directory.
     * parentDir itself is kept. Returns true for a missing directory and false for a plain file or
     * an exception. A single failed delete does not change the result.
     */
    public boolean clearDirectory(Context context, File parentDir) {
        if (parentDir == null) {
            parentDir = this.dir;
        }
        if (parentDir == null) {
            parentDir = context.getCacheDir();
        }
        if (!parentDir.exists()) {
            return true;
        } else if (!parentDir.isDirectory()) {
            return false;
        }

        try {
            File[] allFiles = parentDir.listFiles();
            if (allFiles != null) {
                for (File f : allFiles) {
                    if (f.isFile()) {
                        f.delete();
                    } else if (f.isDirectory()) {
                        clearDirectory(context, f);
                        f.delete();
                    }
                }
            }
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    public static void deleteCacheFile(File file) {
        try {
            // For example, a file inside the "Mobilisten" cache folder is deleted, while one under
            // another cache folder is left alone.
            if(file.getCanonicalPath().contains("Mobilisten")) {
                file.delete();
            }
        } catch (Throwable e) {
            LiveChatUtil.log(e);
        }
    }

    public static void createCacheFile(File file) {
        try {
            if(file.getCanonicalPath().contains("Mobilisten")) {
                file.createNewFile();
            }
        } catch (Throwable e) {
            LiveChatUtil.log(e);
        }
    }
}
