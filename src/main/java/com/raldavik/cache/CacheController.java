/*
 * One cache front end for the whole process, which turns request URLs into MD5 hex keys and
 * stores, reads and removes HTTP response entries in a WDiskBasedCache. The backing cache is built
 * on the first getInstance call, using the CacheGlobals subdirectory if one is set, so
 * setCacheSubDir must be called before that call to have any effect. Reads try the file-system
 * store first and then the asset store.
 */
package com.raldavik.cache;

import android.content.Context;
import android.text.TextUtils;

import com.raldavik.cache.base.DigestUtils;
import com.raldavik.cache.base.HttpHeaderParser;
import com.raldavik.cache.base.UrlHelper;
import com.raldavik.cache.base.WCache;
import com.raldavik.cache.base.WDiskBasedCache;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 缓存控制器：存储、读取、清理、删除 只依赖于Context，不依赖于UI上下文
 */
public class CacheController {

    private static CacheController mInstance = null;

    private WCache cache;
    private Context ctx;

    /**
     * Keeps the application context, not the caller's, and is synchronized so two first callers
     * cannot build two caches.
     */
    public synchronized static CacheController getInstance(Context ctx) {
        if (mInstance == null) {
            mInstance = new CacheController(ctx.getApplicationContext());
        }
        return mInstance;
    }

    private CacheController(Context ctx) {
        this.ctx = ctx;
        if (TextUtils.isEmpty(CacheGlobals.getCacheSubDir())) {
            cache = new WDiskBasedCache(ctx);
        } else {
            cache = new WDiskBasedCache(ctx, CacheGlobals.getCacheSubDir());
        }
    }

    public void saveCacheEntry(String url, String data, Map<String, String> responseHeaders) {
        saveCacheEntry(url, data, responseHeaders, 0);
    }
    
    /**
     * The text is encoded with the charset named in the response headers, or utf-8 if none is
     * named; if that charset is unsupported, the exception is printed and nothing is saved.
     */
    public void saveCacheEntry(String url, String data, Map<String, String> responseHeaders, long cacheTimeout) {
        try {
            String charset = HttpHeaderParser.parseCharset(responseHeaders, "utf-8");
            saveCacheEntry(url, data.getBytes(charset), responseHeaders, cacheTimeout);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void saveCacheEntry(String url, byte[] data, Map<String, String> responseHeaders) {
        saveCacheEntry(url, data, responseHeaders, 0);
    }

    /**
     * A cacheTimeout of 0 keeps the expiry parsed from the headers; any other value is counted
     * from now, e.g. 60000 sets ttl to one minute ahead, which Entry.isExpired later checks.
     */
    public void saveCacheEntry(String url, byte[] data, Map<String, String> responseHeaders, long cacheTimeout) {
        WCache.Entry entry = HttpHeaderParser.parseCacheHeaders(responseHeaders, data);
        if (0 != cacheTimeout) {
            entry.ttl = System.currentTimeMillis() + cacheTimeout;
        }
        String key = getCacheKey(url);
        cache.remove(key);
        cache.put(key, entry);
    }

    /**
     * The key is used as given and not hashed, so it must already be in getCacheKey form for the
     * URL-based reads to find it.
     */
    public void saveCacheEntry(String key, WCache.Entry entry) {
        cache.remove(key);
        cache.put(key, entry);
    }
    
    public WCache.Entry getFromFileSystem (String url) {
        return cache.get(getCacheKey(url));
    }

    public WCache.Entry getFromAsset(String url) {
        return cache.getFromAsset(getCacheKey(url));
    }

    /**
     * A saved entry shadows a bundled asset entry, and expiry is not checked here.
     */
    public WCache.Entry getCacheEntry(String url) {
        WCache.Entry entry = getFromFileSystem(url);
        if(entry == null) {
            entry = getFromAsset(url);
        }
        return entry;
    }
    
    public boolean isCacheExisted(String url) {
        boolean isExisted = false;
        WCache.Entry entry = getFromFileSystem(url);
        if(entry == null) {
            entry = getFromAsset(url);
        }
        if(entry != null) {
            isExisted = true;
        }
        return isExisted;
    }

    private WCache getCache() {
        return cache;
    }

    /**
     * url转换为缓存的key
     */
    public String getCacheKey(String url) {
        // Hashes the normalized URL, so page URLs that differ only in their query share one
        // 32-character key.
        return DigestUtils.md5ToHex(getUrl(url));
    }

    /**
     * Example: if UrlHelper reports an html suffix for .../list.html?page=2, that URL becomes
     * .../list.html, while other URLs keep their query so each parameter set is cached apart.
     */
    public String getUrl(String url) {
        String tempUrl = null;
        if (isPageUrl(url)) {
            // 页面url去掉查询参数
            int index = url.indexOf("?");
            if (index != -1) {
                tempUrl = url.substring(0, index);
            } else {
                tempUrl = url;
            }
        } else { // 非页面url，保留完整url
            tempUrl = url;
        }
        return tempUrl;
    }

    private boolean isPageUrl(String url) {
        String suffix = UrlHelper.getSuffix(url);
        return (suffix.equalsIgnoreCase("php") || suffix.equalsIgnoreCase("html") || suffix.equalsIgnoreCase("htm"));
    }

    /**
     * 刷新缓存
     */
    public void flush() {
        if (cache != null)
            cache.flush();
    }

    public void close() {
        if (cache != null) {
            // Dropping the instance lets the next getInstance build a fresh controller and cache.
            cache.close();
            mInstance = null;
        }
    }
    
    public void clearExpire() {
        cache.clearExpire();
    }

    public void clear() {
        cache.clear();
    }
    
    public void clearCache() {
        cache.clearCache();
    }

    /**
     * A null or empty list goes to clear() rather than clearCache(); otherwise each URL is hashed
     * so the exceptions match the stored keys.
     */
    public void clearCache(List<String> exceptUrlList) {
        if (exceptUrlList == null || exceptUrlList.size() == 0) {
            cache.clear();
        } else {
            List<String> exceptMD5List = new ArrayList<String>();
            for (int i =0;i < exceptUrlList.size(); i++) {
                exceptMD5List.add(getCacheKey(exceptUrlList.get(i)));
            }
            cache.clearCache(exceptMD5List);
        }
    }

    public void remove(String url) {
        cache.remove(getCacheKey(url));
    }
    
    /**
     * 获取缓存目录的路径
     */
    public String getCacheDir() {
        return cache.getCacheDir();
    }
}
