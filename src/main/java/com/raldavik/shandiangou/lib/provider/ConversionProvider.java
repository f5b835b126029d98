/*
 * Converts a parsed cache configuration into the rule object the web cache uses. Each extension
 * entry is copied into a new ExtensionInfo, and the blacklist, whitelist and on switch pass
 * through as they are. Force-refresh and normal resources are merged into one map from URL to
 * verify value. The map is keyed by what CacheController.getUrl returns for each main URL, so
 * anything looking up this map must apply the same transform to its URL first.
 */
package com.raldavik.shandiangou.lib.provider;

import android.content.Context;

import com.raldavik.cache.CacheController;
import com.raldavik.config.model.CacheResJsonInfo;
import com.raldavik.config.model.ConfigJsonInfo;
import com.raldavik.config.model.ExtensionJsonInfo;
import com.raldavik.webcache.model.ExtensionInfo;
import com.raldavik.webcache.model.WebCacheRuleInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConversionProvider {

    /**
     * Returns null only for a null config. Otherwise it always returns a rule, and the rule's
     * extension list and verify map are never null, even when the config has no entries.
     */
    public static WebCacheRuleInfo configToWebCacheRule(Context ctx, ConfigJsonInfo configJsonInfo) {
        if (configJsonInfo == null) {
            return null;
        } else {
            WebCacheRuleInfo webCacheRuleInfo = new WebCacheRuleInfo();
            List<ExtensionInfo> webExtensionInfos = new ArrayList<>();
            List<ExtensionJsonInfo> extensions = configJsonInfo.getExtensions();
            // A null or empty extension list skips the loop, leaving an empty list rather than
            // null.
            if (extensions != null && extensions.size() > 0) {
                for (int i = 0; i < extensions.size(); i++) {
                    ExtensionInfo webExtensionInfo = new ExtensionInfo();
                    webExtensionInfo.setExtension(extensions.get(i).getExtension());
                    webExtensionInfo.setValidPeriod(extensions.get(i).getValidPeriod());
                    webExtensionInfos.add(webExtensionInfo);
                }
            }
            webCacheRuleInfo.setExtensions(webExtensionInfos);
            webCacheRuleInfo.setCacheBlacklist(configJsonInfo.getCacheBlacklist());
            webCacheRuleInfo.setCacheWhitelist(configJsonInfo.getCacheWhitelist());
            webCacheRuleInfo.setCacheOn(configJsonInfo.isCacheOn());
            List<CacheResJsonInfo> list = new ArrayList<CacheResJsonInfo>();
            // Force-refresh entries are added before normal ones, so when both map to the same URL
            // the normal entry's verify value wins, because HashMap.put overwrites the earlier
            // one.
            if (configJsonInfo.getCacheConfig() != null &&
                    configJsonInfo.getCacheConfig().getForceRefresh() != null)
                list.addAll(configJsonInfo.getCacheConfig().getForceRefresh());
            if (configJsonInfo.getCacheConfig() != null &&
                    configJsonInfo.getCacheConfig().getNormal() != null)
                list.addAll(configJsonInfo.getCacheConfig().getNormal());
            HashMap<String, String> verify = new HashMap<String, String>();
            for (int i = 0; i < list.size(); i++) {
                String mainUrl = list.get(i).getMainUrl();
                String v = list.get(i).getVerify();
                // The key is the controller's form of the main URL, not the main URL itself.
                String url = CacheController.getInstance(ctx).getUrl(mainUrl);
                verify.put(url, v);
            }
            webCacheRuleInfo.setVerifyMap(verify);
            return webCacheRuleInfo;
        }
    }

}
