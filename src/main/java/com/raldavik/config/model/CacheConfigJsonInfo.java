/*
 * Serializable holder of a resource base string and two CacheResJsonInfo lists, named forceRefresh
 * and normal.
 */
package com.raldavik.config.model;

import java.io.Serializable;
import java.util.List;

/**
 * 缓存配置
 */
public class CacheConfigJsonInfo implements Serializable {
    /**
     * ConfigSPProvider stores this object by Java serialization, so changing this value, or
     * putting a non-serializable list or element here, stops stored copies being written or read
     * back.
     */
    private static final long serialVersionUID = 1L;

    private String resBase;

    private List<CacheResJsonInfo> forceRefresh;

    private List<CacheResJsonInfo> normal;

    public String getResBase() {
        return resBase;
    }

    public void setResBase(String resBase) {
        this.resBase = resBase;
    }

    public List<CacheResJsonInfo> getForceRefresh() {
        return forceRefresh;
    }

    public void setForceRefresh(List<CacheResJsonInfo> forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    public List<CacheResJsonInfo> getNormal() {
        return normal;
    }

    public void setNormal(List<CacheResJsonInfo> normal) {
        this.normal = normal;
    }

}
