/*
 * A disk-backed WCache that stores each entry in one file named key + ".0". Each file holds a
 * CacheHeader (magic, key, etag, dates, ttl, response headers) followed by the raw data. get and
 * getFromAsset both go through readEntry, so bundled assets must have the same layout. All methods
 * that touch the directory lock on the instance, except getFromAsset, size and clearExpire.
 * clearExpire scans file by file and can be interrupted from another thread through
 * stopClearExpire.
 */
package com.raldavik.cache.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * WCache kept as one file per key ("key.0": CacheHeader, then the data) under the app's cache directory (uniqueName is the sub
 * directory). Bundled entries are read from assets/uniqueName/key.0 in the same format.
 */
public class WDiskBasedCache implements WCache {

    private static final String TAG = "WDiskBasedCache";
    private static final String DEFAULT_UNIQUE_NAME = "raldavik_static_cache";
    /**
     * First int of every entry file. readHeader rejects a file that does not start with it, and
     * get then deletes that file.
     */
    private static final int CACHE_MAGIC = 0x20160401;
    private static final String FILE_SUFFIX = ".0";

    private final Context ctx;
    private final String uniqueName;
    private final File rootDirectory;
    /**
     * volatile, because stopClearExpire is called from another thread while clearExpire loops. The
     * flag is checked before each file.
     */
    private volatile boolean stopClearExpire;

    public WDiskBasedCache(Context ctx) {
        this(ctx, DEFAULT_UNIQUE_NAME);
    }

    public WDiskBasedCache(Context ctx, String uniqueName) {
        // Keeps the application context when there is one, so the cache does not hold on to an
        // activity.
        this.ctx = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        this.uniqueName = TextUtils.isEmpty(uniqueName) ? DEFAULT_UNIQUE_NAME : uniqueName;
        // getExternalCacheDir returns null when external storage is unavailable, so the internal
        // cache directory is used instead.
        File base = this.ctx.getExternalCacheDir();
        if (base == null) {
            base = this.ctx.getCacheDir();
        }
        this.rootDirectory = new File(base, this.uniqueName);
        initialize();
    }

    @Override
    public synchronized Entry get(String key) {
        File file = getFileForKey(key);
        if (!file.exists()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new BufferedInputStream(new FileInputStream(file));
            return readEntry(in);
        } catch (IOException e) {
            Log.d(TAG, "read failed " + file.getAbsolutePath(), e);
            file.delete();
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    @Override
    public Entry getFromAsset(String key) {
        InputStream in = null;
        try {
            in = new BufferedInputStream(ctx.getAssets().open(uniqueName + "/" + key + FILE_SUFFIX));
            return readEntry(in);
        } catch (IOException e) {
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    @Override
    public synchronized void put(String key, Entry entry) {
        if (entry == null) {
            return;
        }
        // Creates the directory again in case it was removed after construction.
        initialize();
        File file = getFileForKey(key);
        OutputStream out = null;
        boolean success = false;
        try {
            // FileOutputStream truncates any existing file, so a put replaces the old entry.
            out = new BufferedOutputStream(new FileOutputStream(file));
            success = new CacheHeader(key, entry).writeHeader(out);
            if (success) {
                // Null data is stored as an empty body and reads back as an empty array, not null.
                out.write(entry.data == null ? new byte[0] : entry.data);
                out.flush();
            }
        } catch (IOException e) {
            Log.d(TAG, "write failed " + file.getAbsolutePath(), e);
            success = false;
        } finally {
            closeQuietly(out);
        }
        // Deletes a partly written file so that a later get cannot read half an entry.
        if (!success) {
            file.delete();
        }
    }

    @Override
    public synchronized void initialize() {
        if (!rootDirectory.exists()) {
            rootDirectory.mkdirs();
        }
    }

    @Override
    public synchronized void invalidate(String key, boolean fullExpire) {
        // get and put lock the same monitor, which is reentrant here.
        Entry entry = get(key);
        if (entry != null) {
            // fullExpire always expires the entry. Otherwise only entries with no expiry (ttl ≤ 0)
            // or a future ttl are expired. Example: with now 1000 and ttl 500 the ttl stays 500,
            // but the entry is still rewritten.
            if (fullExpire) {
                entry.ttl = System.currentTimeMillis() - 1;
            } else if (entry.ttl <= 0 || entry.ttl > System.currentTimeMillis()) {
                entry.ttl = System.currentTimeMillis() - 1;
            }
            put(key, entry);
        }
    }

    @Override
    public synchronized void remove(String key) {
        // Deleting a key with no file does nothing.
        getFileForKey(key).delete();
    }

    /**
     * Entries are written through on put, so there is nothing buffered to flush.
     */
    @Override
    public void flush() {
    }

    /**
     * Nothing is held in memory.
     */
    @Override
    public void close() {
    }

    @Override
    public synchronized void clearCache() {
        clear();
    }

    @Override
    public void stopClearExpire() {
        stopClearExpire = true;
    }

    @Override
    public void clearExpire() {
        // Resetting the flag at the start means a stop request from an earlier run does not cut
        // this one short.
        stopClearExpire = false;
        File[] files = rootDirectory.listFiles();
        if (files == null) {
            return;
        }
        long now = System.currentTimeMillis();
        for (File file : files) {
            if (stopClearExpire) {
                break;
            }
            // Reads the whole file, data included, only to check the ttl. An unreadable file is
            // deleted inside get.
            Entry entry = get(keyOf(file));
            // Entries with ttl 0 never expire, so they are kept.
            if (entry != null && entry.ttl > 0 && entry.ttl < now) {
                synchronized (this) {
                    file.delete();
                }
            }
        }
    }

    @Override
    public synchronized void clear() {
        File[] files = rootDirectory.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    @Override
    public String getUniqueName() {
        return uniqueName;
    }

    @Override
    public String getCacheDir() {
        return rootDirectory.getAbsolutePath();
    }

    @Override
    public synchronized void clearCache(List<String> exceptMD5List) {
        File[] files = rootDirectory.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (exceptMD5List == null || !exceptMD5List.contains(keyOf(file))) {
                file.delete();
            }
        }
    }

    @Override
    public long size() {
        // Sums only the files directly in the directory, headers included.
        long size = 0;
        File[] files = rootDirectory.listFiles();
        if (files != null) {
            for (File file : files) {
                size += file.length();
            }
        }
        return size;
    }

    private File getFileForKey(String key) {
        return new File(rootDirectory, key + FILE_SUFFIX);
    }

    private static String keyOf(File file) {
        String name = file.getName();
        // Example: "abc.0" gives "abc". A name without the suffix is returned whole.
        return name.endsWith(FILE_SUFFIX) ? name.substring(0, name.length() - FILE_SUFFIX.length()) : name;
    }

    private static Entry readEntry(InputStream is) throws IOException {
        CacheHeader header = CacheHeader.readHeader(is);
        // Everything left after the header, up to the end of the stream, is the entry's data.
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = is.read(buffer)) != -1) {
            data.write(buffer, 0, len);
        }
        return header.toCacheEntry(data.toByteArray());
    }

    /**
     * The header written in front of an entry's data in its file: magic, key, etag, dates, ttl
     * and the response headers.
     */
    public static class CacheHeader {
        public String key;
        public String etag;
        public long serverDate;
        public long lastModified;
        public long ttl;
        public Map<String, String> responseHeaders;

        private CacheHeader() {
        }

        public CacheHeader(String key, Entry entry) {
            this.key = key;
            this.etag = entry.etag;
            this.serverDate = entry.serverDate;
            this.lastModified = entry.lastModified;
            this.ttl = entry.ttl;
            this.responseHeaders = entry.responseHeaders;
        }

        public static CacheHeader readHeader(InputStream is) throws IOException {
            DataInputStream in = new DataInputStream(is);
            if (in.readInt() != CACHE_MAGIC) {
                throw new IOException("not a cache entry");
            }
            CacheHeader header = new CacheHeader();
            header.key = in.readUTF();
            header.etag = in.readUTF();
            // writeHeader stores a null etag as "", so this turns it back into null. A real empty
            // ETag therefore also reads back as null.
            if (header.etag.length() == 0) {
                header.etag = null;
            }
            header.serverDate = in.readLong();
            header.lastModified = in.readLong();
            header.ttl = in.readLong();
            // Pairs come in the order writeHeader wrote them. Null names or values were written as
            // "" and read back as "".
            int count = in.readInt();
            Map<String, String> headers = new HashMap<String, String>();
            for (int i = 0; i < count; i++) {
                headers.put(in.readUTF(), in.readUTF());
            }
            header.responseHeaders = headers;
            return header;
        }

        /**
         * Returns false when writing fails; the stream is left open.
         */
        public boolean writeHeader(OutputStream os) {
            try {
                DataOutputStream out = new DataOutputStream(os);
                out.writeInt(CACHE_MAGIC);
                // writeUTF throws UTFDataFormatException for text over 65535 encoded bytes. This
                // method then returns false, and put deletes the file.
                out.writeUTF(key == null ? "" : key);
                out.writeUTF(etag == null ? "" : etag);
                out.writeLong(serverDate);
                out.writeLong(lastModified);
                out.writeLong(ttl);
                if (responseHeaders == null) {
                    out.writeInt(0);
                } else {
                    out.writeInt(responseHeaders.size());
                    for (Map.Entry<String, String> header : responseHeaders.entrySet()) {
                        out.writeUTF(header.getKey() == null ? "" : header.getKey());
                        out.writeUTF(header.getValue() == null ? "" : header.getValue());
                    }
                }
                out.flush();
                return true;
            } catch (IOException e) {
                return false;
            }
        }

        /**
         * The key is not carried over into the Entry.
         */
        public Entry toCacheEntry(byte[] data) {
            Entry entry = new Entry();
            entry.data = data;
            entry.etag = etag;
            entry.serverDate = serverDate;
            entry.lastModified = lastModified;
            entry.ttl = ttl;
            entry.responseHeaders = responseHeaders;
            return entry;
        }
    }

    /**
     * Close failures are ignored, so they cannot hide the result of a read or write.
     */
    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                // ignore
            }
        }
    }
}
