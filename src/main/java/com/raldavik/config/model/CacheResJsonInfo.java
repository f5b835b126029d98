/*
 * Declares only a serialVersionUID; every field comes from PreloadResInfo.
 */
package com.raldavik.config.model;

import com.raldavik.preload.model.PreloadResInfo;

/**
 * 缓存配置中的一项：主页面url、校验md5及其包含的资源（与预加载配置中的一项相同）
 */
public class CacheResJsonInfo extends PreloadResInfo {

    private static final long serialVersionUID = 1L;
}
