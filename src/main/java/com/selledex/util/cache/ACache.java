/*
 * Stores strings in files under the app's cache directory, one file per key, with one shared
 * instance per directory path. get(Context) finds the "ACache" folder and reuses or creates its
 * instance. put writes a value as UTF-8 and getAsString reads it back. Both are synchronized on
 * that instance, so a read never overlaps a write through it. I/O errors are printed and
 * swallowed: put may then leave nothing written, and getAsString returns null.
 */
package com.selledex.util.cache;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

/**
 * 简单的文件缓存：每个键一个文件，放在应用缓存目录的 "ACache" 下（例如手势密码 GesturePassword）。
 */
public class ACache {
    /**
     * Keyed by absolute path, so repeated get calls return the same object and therefore share its
     * lock.
     */
    private static final Map<String, ACache> mInstanceMap = new HashMap<>();

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    public static ACache get(Context ctx) {
        return get(new File(ctx.getCacheDir(), "ACache"));
    }

    /**
     * Synchronized on the class so that two threads cannot both create an instance for the same
     * path.
     */
    private static synchronized ACache get(File cacheDir) {
        ACache manager = mInstanceMap.get(cacheDir.getAbsolutePath());
        if (manager == null) {
            manager = new ACache(cacheDir);
            mInstanceMap.put(cacheDir.getAbsolutePath(), manager);
        }
        return manager;
    }

    private File newFile(String key) {
        // The directory is checked again here because it can be deleted after the constructor
        // created it.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        // The file name is the key's decimal hashCode; for example, a key hashing to -42 is stored
        // in a file named "-42". The key text itself is not saved.
        return new File(cacheDir, key.hashCode() + "");
    }

    /**
     * 保存 String数据 到 缓存中
     */
    public synchronized void put(String key, String value) {
        File file = newFile(key);
        Writer out = null;
        try {
            // FileOutputStream truncates an existing file, so put replaces the old value rather
            // than appending to it.
            out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
            out.write(value);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 读取 String数据；没有时为 null
     */
    public synchronized String getAsString(String key) {
        File file = newFile(key);
        if (!file.exists()) {
            return null;
        }
        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            StringBuilder builder = new StringBuilder();
            char[] buffer = new char[1024];
            int len;
            // Reads 1024-char chunks until -1, so a value of any length comes back whole.
            while ((len = in.read(buffer)) != -1) {
                builder.append(buffer, 0, len);
            }
            return builder.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
