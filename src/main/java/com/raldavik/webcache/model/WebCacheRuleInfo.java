/*
 * Mutable holder for a cache configuration: an on/off flag, per-extension validity entries, a
 * whitelist and a blacklist of strings, and a string-to-string map. Each setter keeps the
 * reference it is given and each getter returns that same object, so callers share the lists and
 * the map. Unset fields stay null, and cacheOn stays false.
 */
package com.raldavik.webcache.model;

import java.util.HashMap;
import java.util.List;

public class WebCacheRuleInfo {
    private List<ExtensionInfo> extensions;
    
    private boolean             cacheOn;
    
    private List<String>        cacheWhitelist;
    
    private List<String>        cacheBlacklist;
    
    /**
     * Typed as HashMap rather than Map, so setVerifyMap only accepts HashMap instances.
     */
    private HashMap<String,String> verifyMap;

    public List<ExtensionInfo> getExtensions() {
        return extensions;
    }
    
    public void setExtensions(List<ExtensionInfo> extensions) {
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

    public HashMap<String, String> getVerifyMap() {
        return verifyMap;
    }

    public void setVerifyMap(HashMap<String, String> verifyMap) {
        this.verifyMap = verifyMap;
    }
    
}
