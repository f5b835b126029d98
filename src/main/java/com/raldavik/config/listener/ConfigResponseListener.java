/*
 * Callback that hands a ConfigJsonInfo to its implementer through onResponse.
 */
package com.raldavik.config.listener;

import com.raldavik.config.model.ConfigJsonInfo;

/**
 * 网络返回配置监听
 */
public interface ConfigResponseListener {
    void onResponse(ConfigJsonInfo configInfo);

}
