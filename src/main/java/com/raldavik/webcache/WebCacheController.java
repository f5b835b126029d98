/*
 * Decides which web URLs are served from a local cache and checks cached copies before use.
 * setWebCacheRule installs the configuration: a host rule built from its whitelist and blacklist,
 * a semicolon-joined extension list, a per-URL MD5 map and per-extension periods. isNeedCache
 * gates lookup, and getWebCacheEntry prefers the file-system copy over the asset copy, accepting
 * either only if it is unexpired and matches its MD5. cacheFormatStorage writes a header-plus-data
 * file whose expiry comes from getCacheValidPeriod.
 */
package com.raldavik.webcache;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.raldavik.cache.CacheController;
import com.raldavik.cache.base.HttpHeaderParser;
import com.raldavik.cache.base.UrlHelper;
import com.raldavik.cache.base.WCache;
import com.raldavik.cache.base.WDiskBasedCache;
import com.raldavik.webcache.model.ExtensionInfo;
import com.raldavik.webcache.model.WebCacheRuleInfo;
import com.raldavik.webcache.toolbox.CustomWebCacheRule;
import com.raldavik.network.util.Md5Util;
import com.raldavik.webcache.toolbox.UrlMatchHelper;
import com.raldavik.webcache.toolbox.WebCacheRule;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WebCacheController {

    private Context ctx;

    private static WebCacheController mInstance;

    private WebCacheRuleInfo webCacheRule;

    private String extensions;

    /**
     * Guarded by synchronizing on the set itself; setWebCacheRule leaves it with one rule or none.
     */
    public Set<WebCacheRule> cacheRules = new HashSet<WebCacheRule>();

    /**
     * Created once; the context passed to later calls is ignored.
     */
    public synchronized static WebCacheController getInstance(Context ctx) {
        if (mInstance == null) {
            mInstance = new WebCacheController(ctx);
        }
        return mInstance;
    }


    private WebCacheController(Context ctx) {
        // Keeps the application context so the singleton does not hold a caller's activity.
        this.ctx = ctx.getApplicationContext();
    }

    public void setWebCacheRule(WebCacheRuleInfo webCacheRule) {
        this.webCacheRule = webCacheRule;

        if (webCacheRule != null) {
            WebCacheRule cacheRule = CustomWebCacheRule.createCustomWebCacheRule(webCacheRule.getCacheWhitelist(), webCacheRule.getCacheBlacklist());
            synchronized (cacheRules) {
                cacheRules.clear();
                cacheRules.add(cacheRule);
            }
        } else {
            synchronized (cacheRules) {
                cacheRules.clear();
            }
        }


        List<ExtensionInfo> extensionList = null;
        if(webCacheRule != null) {
            extensionList = webCacheRule.getExtensions();
        }
        StringBuffer sb = new StringBuffer();
        if (extensionList != null && extensionList.size() > 0) {
            for (int i = 0; i < extensionList.size(); i++) {
                sb.append(extensionList.get(i).getExtension()).append(";");
            }
            // Drops the trailing separator: extensions js and css build "js;css;" and store
            // "js;css".
            extensions = sb.substring(0, sb.toString().length() - 1);
        } else {
            extensions = "";
        }
    }


    public HashMap<String, String> getVerifyMap(){
        return webCacheRule == null ? null : webCacheRule.getVerifyMap();
    }

    public WCache.Entry getWebCacheEntry(String url) {
        WCache.Entry entry = null;
        if(isNeedCache(url)){
            // The file-system copy is tried first; the asset copy is only a fallback and is never
            // written back here.
            WCache.Entry cache = CacheController.getInstance(ctx).getFromFileSystem(url);
            if (cache == null) {
                cache = CacheController.getInstance(ctx).getFromAsset(url);
                if (isVerifyPass(url, cache)) {
                    entry = cache;
                }
            } else {
                if (isVerifyPass(url, cache)) {
                    entry = cache;
                } else {
                    // A stale or mismatched file copy is deleted before the asset copy is tried,
                    // so it is not checked again.
                    CacheController.getInstance(ctx).remove(url);
                    cache = CacheController.getInstance(ctx).getFromAsset(url);
                    if (isVerifyPass(url, cache)) {
                        entry = cache;
                    }
                }
            }
        }
        return entry;
    }

    public void saveWebCacheEntry(String url, byte[] data, Map<String, String> responseHeaders) {
        // Passes a valid period of 0 to CacheController.
        saveWebCacheEntry(url, data, responseHeaders, 0);
    }

    public void saveWebCacheEntry(String url, byte[] data, Map<String, String> responseHeaders, long validPeriod) {
        CacheController.getInstance(ctx).saveCacheEntry(url, data, responseHeaders, validPeriod);
    }

    private boolean isVerifyPass(String url, WCache.Entry okCache) {
        boolean isVerifyPass = false;
        if (okCache != null) {
            // ttl is an absolute time in milliseconds; zero or negative means no expiry, otherwise
            // it must not have passed.
            if (okCache.ttl <= 0 || okCache.ttl >= System.currentTimeMillis()) {
                isVerifyPass = isMD5VerifyPass(url, okCache);
                if(!isVerifyPass){
                    Log.d("MD5校验不通过", "url=" + url);
                }
            }
        }

        return isVerifyPass;
    }

    private boolean isMD5VerifyPass(String url, WCache.Entry entry) {
        boolean isMD5VerifyPass = false;

        if (entry == null) {
            isMD5VerifyPass = false;
        } else {
            // With no rule or no verify map nothing passes; a map without an entry for this URL
            // lets any data pass, and a listed MD5 must match the data's MD5 ignoring case.
            if (webCacheRule != null && webCacheRule.getVerifyMap() != null) {
                // Same key lookup as isMatchConfig, so the URLs that force caching are the ones
                // checked here.
                String verifyUrl = CacheController.getInstance(ctx).getUrl(url);
                String verifyMD5 = webCacheRule.getVerifyMap().get(verifyUrl);
                if (!TextUtils.isEmpty(verifyMD5)) {
                    String oldMd5 = Md5Util.stringMD5(entry.data);
                    if (!TextUtils.isEmpty(oldMd5) && oldMd5.equalsIgnoreCase(verifyMD5)) {
                        isMD5VerifyPass = true;
                    }
                } else {
                    isMD5VerifyPass = true;
                }
            }

        }
        return isMD5VerifyPass;
    }

    public long getCacheValidPeriod(String url) {
        // Thirty days is 2,592,000,000 ms; the long literal on the last factor keeps the product
        // from overflowing int, whose maximum is 2,147,483,647.
        long validPeriod = 30 * 24 * 60 * 60 * 1000l;
        // A native_cache query value overrides everything, e.g. native_cache=60000 gives one
        // minute; an empty or non-numeric value keeps thirty days.
        if (UrlHelper.isMatchQuery(url, WebCacheGlobals.SINGLE_URL_CACHE_MARK)) {
            String nativeCacheValue = UrlHelper.getQueryValue(url, WebCacheGlobals.SINGLE_URL_CACHE_MARK);
            if (nativeCacheValue != null && !nativeCacheValue.equals("")) {
                try {
                    validPeriod = Long.parseLong(nativeCacheValue);
                } catch (NumberFormatException e) {
                    // keep the default period
                }
            }

        } else {
            String suffix = UrlHelper.getSuffix(url);
            List<ExtensionInfo> extensionList = null;
            if(webCacheRule != null && webCacheRule.getExtensions() != null ){
                extensionList = webCacheRule.getExtensions();
            }
            if (extensionList != null) {
                for (int i = 0; i < extensionList.size(); i++) {
                    ExtensionInfo ex = extensionList.get(i);
                    // The first extension equal to the URL's suffix wins; no match keeps the
                    // default.
                    if (ex.getExtension().equals(suffix)) {
                        validPeriod = ex.getValidPeriod();
                        break;
                    }
                }
            }

        }
        return validPeriod;
    }

    public boolean isNeedCache(String url) {
        boolean needCache = false;
        if (this.webCacheRule != null && this.webCacheRule.isCacheOn()) {
            // Either a listed suffix or a URL in the verify map qualifies, but the host must still
            // match a rule.
            if(UrlMatchHelper.isMathSuffix(extensions, url) || isMatchConfig(url)){
                String host;
                try {
                    URL pageURL = new URL(url);
                    host = pageURL.getHost();
                } catch (MalformedURLException e) {
                    // A malformed URL is matched by its whole string in place of a host.
                    host = url;
                }

                synchronized (cacheRules) {
                    // This loop variable is a WebCacheRule from the set, not the field of the same
                    // name.
                    for (WebCacheRule webCacheRule : cacheRules) {
                        if (UrlMatchHelper.isMatchHost(host, url, webCacheRule)) {
                            needCache = true;
                            break;
                        }
                    }
                }
            }

        }
        return needCache;
    }


    /**
     * True only when the verify map holds a non-empty MD5 for this URL's key.
     */
    private boolean isMatchConfig(String url) {
        boolean isMatchConfig = false;
        HashMap<String, String> verifyMap = getVerifyMap();
        if (verifyMap == null) {
            return false;
        }
        String md5 = verifyMap.get(CacheController.getInstance(ctx).getUrl(url));
        if(!TextUtils.isEmpty(md5)){
            isMatchConfig = true;
        }
        return isMatchConfig;
    }


    public void remove(String url) {
        CacheController.getInstance(ctx).remove(url);
    }


    public String cacheFormatStorage(String url, Map<String, String> responseHeader, byte[] data, String parentPath) {
        String path = null;
        // Any null input or an empty URL skips writing and returns null.
        if (!TextUtils.isEmpty(url) && responseHeader != null && data != null && parentPath != null) {

            if (!parentPath.endsWith(File.separator)) {
                parentPath = parentPath + File.separator;
            }
            File file = new File(parentPath);
            if (!file.exists()) {
                file.mkdirs();
            }

            long validPeriod = getCacheValidPeriod(url);
            WCache.Entry entry = HttpHeaderParser.parseCacheHeaders(responseHeader, data);
            // A zero period keeps the ttl parsed from the headers; otherwise expiry is now plus
            // the period, e.g. now plus 2,592,000,000 by default.
            if (validPeriod != 0) {
                long ttl = System.currentTimeMillis() + validPeriod;
                entry.ttl = ttl;
            }
            String fileName = CacheController.getInstance(ctx).getCacheKey(url);

            // Files are named by cache key plus ".0"; the path becomes null if writing fails.
            path = parentPath + fileName + ".0";
            boolean success = saveResource(entry, path, fileName);
            if (!success) {
                path = null;
            }
        }
        return path;
    }


    private boolean saveResource(WCache.Entry entry, String fileName, String key) {
        boolean saved = false;
        if (entry != null) {
            FileOutputStream fos = null;
            try {
                File cacheFile = new File(fileName);
                // createNewFile is a no-op for an existing file, which FileOutputStream then
                // truncates.
                cacheFile.createNewFile();

                fos = new FileOutputStream(cacheFile);

                WDiskBasedCache.CacheHeader cacheHeader = new WDiskBasedCache.CacheHeader(key, entry);
                boolean success = cacheHeader.writeHeader(fos);
                if (!success) {
                    // A failed header write returns false; the finally block still closes the
                    // stream.
                    return saved;
                }
                fos.write(entry.data);
                fos.flush();
                saved = true;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
        return saved;
    }


}
