/*
 * Serializable set of config values: booleans, string lists, an extensions list, a nested cache
 * config, a string map and four deprecated strings, each with a plain getter and setter.
 * ConfigSPProvider copies it field by field into preferences and builds a fresh one from them, so
 * a field added here is not kept unless that class also saves and reads it.
 */
package com.raldavik.config.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 配置json对象
 */
public class ConfigJsonInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * saveConfig casts this list to ArrayList before serializing it, so it must be an ArrayList or
     * that cast throws ClassCastException.
     */
    private List<ExtensionJsonInfo> extensions;

    /**
     * Always written on save, and read back as true if its key is missing while the saved flag is
     * set.
     */
    private boolean cacheOn;

    /**
     * Each string list is stored joined by ';', so an entry containing ';' comes back as several
     * entries, and an empty list comes back as null.
     */
    private List<String> cacheWhitelist;

    private List<String> cacheBlacklist;

    private List<String> interceptWhitelist;

    private List<String> networkWhitelist;

    private List<String> httpDNSWhitelist;

    /**
     * Stored whole by Java serialization, so CacheConfigJsonInfo and everything it holds must be
     * serializable.
     */
    private CacheConfigJsonInfo cacheConfig;

    /**
     * Read back as true when its key is missing, while rtLocationOn falls back to false.
     */
    private boolean httpsOn;

    private boolean rtLocationOn;

    /**
     * Declared as HashMap rather than Map so getConfig can cast the deserialized object straight
     * back to this type.
     */
    private HashMap<String, String> configUrl;

    /**
     * The four deprecated strings are saved only when non-empty and read back as an empty string,
     * not null, when absent.
     */
    @Deprecated
    private String homeUrl;
    @Deprecated
    private String headerBgColor;
    @Deprecated
    private String headerTextColor;
    @Deprecated
    private String pullRefreshBgColor;

    private List<String> close_x5_device;

    public List<ExtensionJsonInfo> getExtensions() {
        return extensions;
    }

    public void setExtensions(List<ExtensionJsonInfo> extensions) {
        this.extensions = extensions;
    }

    public boolean isCacheOn() {
        return cacheOn;
    }

    public void setCacheOn(boolean cacheOn) {
        this.cacheOn = cacheOn;
    }

    public List<String> getCacheWhitelist() {
        return cacheWhitelist;
    }

    public void setCacheWhitelist(List<String> cacheWhitelist) {
        this.cacheWhitelist = cacheWhitelist;
    }

    public List<String> getCacheBlacklist() {
        return cacheBlacklist;
    }

    public void setCacheBlacklist(List<String> cacheBlacklist) {
        this.cacheBlacklist = cacheBlacklist;
    }

    public List<String> getInterceptWhitelist() {
        return interceptWhitelist;
    }

    public void setInterceptWhitelist(List<String> interceptWhitelist) {
        this.interceptWhitelist = interceptWhitelist;
    }

    public CacheConfigJsonInfo getCacheConfig() {
        return cacheConfig;
    }

    public void setCacheConfig(CacheConfigJsonInfo cacheConfig) {
        this.cacheConfig = cacheConfig;
    }

    public HashMap<String, String> getConfigUrl() {
        return configUrl;
    }

    public void setConfigUrl(HashMap<String, String> configUrl) {
        this.configUrl = configUrl;
    }

    public boolean isHttpsOn() {
        return httpsOn;
    }

    public void setHttpsOn(boolean httpsOn) {
        this.httpsOn = httpsOn;
    }

    public List<String> getNetworkWhitelist() {
        return networkWhitelist;
    }

    public void setNetworkWhitelist(List<String> networkWhitelist) {
        this.networkWhitelist = networkWhitelist;
    }

    public List<String> getHttpDNSWhitelist() {
        return httpDNSWhitelist;
    }

    public void setHttpDNSWhitelist(List<String> httpDNSWhitelist) {
        this.httpDNSWhitelist = httpDNSWhitelist;
    }

    public String getHomeUrl() {
        return homeUrl;
    }

    public void setHomeUrl(String homeUrl) {
        this.homeUrl = homeUrl;
    }

    public String getHeaderBgColor() {
        return headerBgColor;
    }

    public void setHeaderBgColor(String headerBgColor) {
        this.headerBgColor = headerBgColor;
    }

    public String getHeaderTextColor() {
        return headerTextColor;
    }

    public void setHeaderTextColor(String headerTextColor) {
        this.headerTextColor = headerTextColor;
    }

    public String getPullRefreshBgColor() {
        return pullRefreshBgColor;
    }

    public void setPullRefreshBgColor(String pullRefreshBgColor) {
        this.pullRefreshBgColor = pullRefreshBgColor;
    }

    public boolean isRtLocationOn() {
        return rtLocationOn;
    }

    public void setRtLocationOn(boolean rtLocationOn) {
        this.rtLocationOn = rtLocationOn;
    }

    public List<String> getClose_x5_device() {
        return close_x5_device;
    }

    public void setClose_x5_device(List<String> close_x5_device) {
        this.close_x5_device = close_x5_device;
    }
}
