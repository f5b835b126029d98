/*
 * Converts a loaded ConfigJsonInfo into web-cache and network settings and writes them into
 * process-wide singletons and static fields. Everything depends on the rule conversion: when it
 * yields null, nothing is changed and earlier values stay in effect.
 */
package com.raldavik.shandiangou.lib.config;

import android.content.Context;

import com.raldavik.config.model.ConfigJsonInfo;
import com.raldavik.network.NetworkGlobals;
import com.raldavik.shandiangou.lib.provider.ConversionProvider;
import com.raldavik.webcache.WebCacheController;
import com.raldavik.webcache.model.WebCacheRuleInfo;
import com.raldavik.webviewcachesdk.Globals;
import com.raldavik.webviewcachesdk.intercept.InterceptController;

public class ConfigUtil {
    /**
     * 根据配置文件设置全局变量
     */
    public static void setVariableDependOnConfig(Context context, ConfigJsonInfo configJsonInfo) {
        WebCacheRuleInfo webCacheRuleInfo = ConversionProvider.configToWebCacheRule(context, configJsonInfo);
        // Entrance calls this from a worker thread, so these static fields are written off the
        // main thread.
        if (webCacheRuleInfo != null) {
            //设置开关
            WebCacheController.getInstance(context).setWebCacheRule(webCacheRuleInfo);
            //设置网络白名单
            Globals.setNetworkWhiteList(configJsonInfo.getNetworkWhitelist());
            //设置拦截白名单
            InterceptController.getInstance(context).setInterceptWhiteList(configJsonInfo.getInterceptWhitelist());
            //设置https开关
            NetworkGlobals.httpsOn = configJsonInfo.isHttpsOn();
            //设置httpDnsWhitelist
            NetworkGlobals.httpDNSWhitelist = configJsonInfo.getHttpDNSWhitelist();
        }
    }
}
