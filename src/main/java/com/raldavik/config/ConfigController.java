/*
 * Holds the app's current configuration and refreshes it from the network in two steps. The
 * constructor reads the saved configuration from ConfigSPProvider, falling back to config.json in
 * the assets. A refresh fetches a remote MD5 string on a Workshop worker thread and compares it
 * with the last saved one; only when they differ is the full JSON fetched, parsed, made current
 * and saved. The listener runs on the main thread, and is not called when there is no network,
 * either download is empty or the JSON fails to parse.
 */
package com.raldavik.config;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.raldavik.config.concurrent.Workshop;
import com.raldavik.config.listener.ConfigResponseListener;
import com.raldavik.config.model.ConfigJsonInfo;
import com.raldavik.config.network.HttpConnector;
import com.raldavik.config.provider.ConfigSPProvider;
import com.raldavik.config.toolbox.StreamUtil;

import java.io.InputStream;

/**
 * 配置控制器
 */
public class ConfigController {
    
    private static ConfigController mInstance = null;
    
    private ConfigJsonInfo config;
    private ConfigJsonInfo defaultConfig;
    
    private Context ctx;
    private static String CONFIG_FILENAME = "config.json";
    private static String CONFIG_MD5_FILENAME = "config-md5.json";
    
    /**
     * Uses the application context; the instance lives until clearConfig drops it.
     */
    public synchronized static ConfigController getInstance(Context ctx) {
        if(mInstance == null) {
            mInstance = new ConfigController(ctx.getApplicationContext());
        }
        return mInstance;
    }
    
    private ConfigController(Context ctx) {
        this.ctx = ctx;
        readConfig();
    }

    public ConfigJsonInfo getConfig () {
        return this.config;
    }
    
    public void getConfigFromNetworkIfNeed(ConfigResponseListener configResponseListener) {
        if(HttpConnector.isAvailable(this.ctx)) {
            getConfigMD5FromNetwork(configResponseListener);
        }
    }

    public String getConfigStr() {
        return HttpConnector.performRequest(ConfigGlobals.getConfigUrl(), null);
    }

    public String getConfigMd5Str() {
        return HttpConnector.performRequest(ConfigGlobals.getConfigMD5Url(), null);
    }

    private void getConfigFromNetwork(final String md5, final ConfigResponseListener configResponseListener) {
        Workshop.instance().postWorkerTask(new Runnable() {
            @Override
            public void run() {
                String response = getConfigStr();
                if (!TextUtils.isEmpty(response)) {
                    ConfigJsonInfo tempConfig = getConfigJsonInfo(response);
                    if (tempConfig != null) {
                        // The new config becomes current before it is saved, so getConfig returns
                        // it even before the main-thread callback runs.
                        ConfigController.this.config = tempConfig;
                        // The MD5 saved is the one that triggered this fetch, so the next check
                        // skips the download if the remote value is unchanged.
                        ConfigSPProvider.getInstance(ctx).saveConfigMD5(md5);
                        ConfigSPProvider.getInstance(ctx).saveConfig(ConfigController.this.config);
                        Workshop.instance().postMainThread(new Runnable() {
                            @Override
                            public void run() {
                                configResponseListener.onResponse(config);
                            }
                        });
                    }
                }
            }
        });
    }

    private void getConfigMD5FromNetwork(final ConfigResponseListener configResponseListener) {
        Workshop.instance().postWorkerTask(new Runnable() {
            @Override
            public void run() {
                String md5 = getConfigMd5Str();
                if (!TextUtils.isEmpty(md5)) {
                    //先取出上一版的md5描述
                    String oldMD5 = ConfigSPProvider.getInstance(ctx).getConfigMD5();

                    //首次使用时，以内置配置的md5和当前配置作为上一版
                    if (TextUtils.isEmpty(oldMD5)) {
                        // Example: on a first launch with no saved MD5, the bundled
                        // config-md5.json text becomes the baseline and the current config is
                        // saved with it, so a remote MD5 that matches avoids downloading a config
                        // identical to the bundled one.
                        oldMD5 = getDefaultConfigMD5();
                        if (!TextUtils.isEmpty(oldMD5)) {
                            ConfigSPProvider.getInstance(ctx).saveConfigMD5(oldMD5);
                        }
                        if (config != null) {
                            ConfigSPProvider.getInstance(ctx).saveConfig(config);
                        }
                    }

                    // Exact string equality, so the bundled MD5 text must match the remote text
                    // byte for byte, including any trailing newline.
                    if (!TextUtils.isEmpty(oldMD5) && !TextUtils.isEmpty(md5) && oldMD5.equals(md5)) {
                        // md5相同，无需再去请求，直接回调当前配置
                        Workshop.instance().postMainThread(new Runnable() {
                            @Override
                            public void run() {
                                configResponseListener.onResponse(config);
                            }
                        });
                    } else {
                        getConfigFromNetwork(md5, configResponseListener);
                    }
                }
            }
        });
    }   
    
    /**
     * Runs from the constructor, so the first getInstance call reads preferences and possibly an
     * asset on the calling thread.
     */
    private void readConfig() {
        this.config = ConfigSPProvider.getInstance(ctx).getConfig();
        
        if(this.config == null) {
            this.config = getDefaultConfigInfo();
        }
    }
    
    private ConfigJsonInfo getDefaultConfig () {
        ConfigJsonInfo info = null;
        AssetManager assetManager = ctx.getAssets();
        try {
            InputStream is = assetManager.open(CONFIG_FILENAME);
            String configJson = new String(StreamUtil.streamToByteArray(is),"utf-8");
            info = JSON.parseObject(configJson, ConfigJsonInfo.class);
        } catch(Exception e) {
            e.printStackTrace();
        }
        return info;
    }
    
    /**
     * Loads the bundled config once per controller; a null result is not kept, so a failed read is
     * retried on the next call.
     */
    private ConfigJsonInfo getDefaultConfigInfo () {
        synchronized (ConfigController.class) {
            if (null == defaultConfig) {
                defaultConfig = getDefaultConfig();
            }
            return defaultConfig;
        }
    } 
    
    /**
     * Returns the raw asset text, or null if the file is missing or unreadable.
     */
    private String getDefaultConfigMD5 () {
        String md5 = null;
        AssetManager assetManager = ctx.getAssets();
        try {
            InputStream is = assetManager.open(CONFIG_MD5_FILENAME);
            md5 = new String(StreamUtil.streamToByteArray(is),"utf-8");
            
        } catch(Exception e) {
            e.printStackTrace();
        }
        return md5;
    }
    
    /**
     * Null, empty or unparseable input gives null, which the refresh treats as no new config.
     */
    public ConfigJsonInfo getConfigJsonInfo (String configJson) {
        ConfigJsonInfo info = null;
        if(configJson != null && !configJson.equals("")) {
            try {
                info = JSON.parseObject(configJson, ConfigJsonInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return info;
    }

    /**
     * Clears the saved MD5 and a config flag and drops the singleton, so the next getInstance
     * rereads the configuration and the next refresh repeats the first-use baseline step.
     */
    public static void clearConfig(Context ctx) {
        ConfigSPProvider.getInstance(ctx).clearConfigMD5();
        ConfigSPProvider.getInstance(ctx).clearConfigFlag();
        mInstance = null;
    }
}
