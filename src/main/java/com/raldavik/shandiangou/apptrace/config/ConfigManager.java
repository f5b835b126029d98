/*
 * Builds the default tracing strategy. init picks the collector URL from the build type, fills the
 * insert and upload parameters and the merge cycle with fixed defaults, and hands the new Strategy
 * to the callback. setBuildType must be called before init for it to affect the URL.
 */
package com.raldavik.shandiangou.apptrace.config;

import android.text.TextUtils;
import android.util.Log;

import com.raldavik.shandiangou.apptrace.insert.InsertStrategyParam;
import com.raldavik.shandiangou.apptrace.upload.UploadStrategyParam;

public class ConfigManager {
    public static final int DEFAULT_CYCLE = 20000;
    public static final int DEFAULT_CRITICALCOUNT = 100;
    public static final int DEFAULT_MERGECYCLE = 30000;

    /**
     * Only the exact value 'daily' selects the daily collector; null, empty or any other value
     * gives the other endpoint.
     */
    private String buildType;

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return ConfigManagerHolder.instance;
    }

    public void init(ConfigCallback configCallback) {
        String url;
        if (!TextUtils.isEmpty(buildType) && buildType.equals("daily")) {
            url = "http://daily.stats-test.example/collector/uploadStream";
        } else {
            url = "http://collector.stats.example:48005/appstat/log/uploadStream";
        }

        Log.d("AppTrace", "ConfigManager | Url: " + url);

        InsertStrategyParam insertStrategyParam = new InsertStrategyParam();
        UploadStrategyParam uploadStrategyParam = new UploadStrategyParam();

        Strategy strategy = new Strategy();
        insertStrategyParam.setCriticalCount(DEFAULT_CRITICALCOUNT);
        uploadStrategyParam.setCycle(DEFAULT_CYCLE);
        uploadStrategyParam.setUrl(url);
        strategy.setInsertStrategyParam(insertStrategyParam);
        strategy.setUploadStrategyParam(uploadStrategyParam);
        strategy.setMergeCycle(DEFAULT_MERGECYCLE);
        // Each init builds fresh parameter objects, so no two calls share a Strategy.
        configCallback.setConfig(strategy);

    }

    public String getBuildType() {
        return buildType;
    }

    public ConfigManager setBuildType(String buildType) {
        this.buildType = buildType;
        return this;
    }

    /**
     * The holder class loads on the first getInstance, so the instance is created lazily and once,
     * with class initialization giving thread safety.
     */
    private static class ConfigManagerHolder {
        private static ConfigManager instance = new ConfigManager();
    }
}
