/*
 * Serializable bean for one preload configuration entry. Each member only stores or returns its
 * value, and nothing checks the fields.
 */
package com.raldavik.preload.model;

import java.io.Serializable;
import java.util.List;

/**
 * 预加载配置中的一项：主页面url、校验md5及其包含的资源
 */
public class PreloadResInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String mainUrl;
    private String verify;
    /**
     * Stored as given, with no copy. It is null until set.
     */
    private List<String> includeRes;

    public String getMainUrl() {
        return mainUrl;
    }

    public void setMainUrl(String mainUrl) {
        this.mainUrl = mainUrl;
    }

    public String getVerify() {
        return verify;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }

    public List<String> getIncludeRes() {
        return includeRes;
    }

    public void setIncludeRes(List<String> includeRes) {
        this.includeRes = includeRes;
    }
}
