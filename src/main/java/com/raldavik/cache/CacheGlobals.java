/*
 * Holds the cache subdirectory name that CacheController reads only when its singleton is first
 * created.
 */
package com.raldavik.cache;

/**
 * Cache全局设置
 */
public class CacheGlobals {
    private static String cacheSubDir;

    public static void setCacheSubDir(String cacheSubDir) {
        CacheGlobals.cacheSubDir = cacheSubDir;
    }

    public static String getCacheSubDir() {
        return cacheSubDir;
    }
}
