/*
 * Defines the keyed store that CacheController drives, where keys are MD5 hex strings of request
 * URLs and values are Entry records holding a response body, its headers and expiry data.
 */
package com.raldavik.cache.base;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Cache接口
 */
public interface WCache {
    /**
     * ttl is an absolute time in milliseconds that is compared with System.currentTimeMillis(), so
     * an entry left with ttl 0 counts as expired; responseHeaders starts as an empty map rather
     * than null.
     */
    class Entry {
        public byte[] data;
        public long ttl;
        public long lastModified;
        public long serverDate;
        public String etag;
        public Map<String, String> responseHeaders = Collections.emptyMap();

        public boolean isExpired() {
            return ttl < System.currentTimeMillis();
        }
    }
    
    /**
     * 获取缓存内容
     * @param key 缓存点请求url md5
     * @return response内容
     */
    public Entry get(String key);
    
    /**
     * 获取asset目录下的缓存引用
     * @param key 缓存点请求url md5
     */
    public Entry getFromAsset(String key);

    /**
     * 存储服务器返回的response内容
     */
    public void put(String key, Entry entry);


    public void initialize();

    /** 剔除某个过期URL对应Http缓存
     * @param fullExpire 是否全部过期
     */
    public void invalidate(String key, boolean fullExpire);
    public void remove(String key);

    /**
     * 刷新缓存，将缓存同步到文件
     */
    public void flush();


    /**
     * 关闭缓存，释放内存
     */
    public void close();
    
    /**
     * 清除当前的缓存
     */
    public void clearCache();
    /**
     * 停止清除过期缓存
     */
    public void stopClearExpire();
    
    /**
     * 清除过期缓存
     */
    public void clearExpire();

    /**
     * 清除所有的缓存
     */
    public void clear();
    
    /**
     * 返回应用的uniqueName
     */
    public String getUniqueName();
    
    /**
     * 获取缓存目录的路径
     */
    public String getCacheDir();
    
    public void clearCache(List<String> exceptMD5List);
    
    public abstract long size();
}
