/*
 * Holds the two remote addresses ConfigController fetches, the full config JSON and its MD5
 * string. They are read at request time, so a setter call takes effect on the next refresh.
 */
package com.raldavik.config;

/**
 * 配置全局
 */
public class ConfigGlobals {
    private static String configUrl = "http://cdn.config-host.example/appconfig/online/app-android-native-config.json";
    private static String configMD5Url = "http://cdn.config-host.example/appconfig/online/app-android-native-config-md5.json";

    public static String getConfigUrl () {
        return configUrl;
    }
    
    public static void setConfigUrl (String url) {
        configUrl = url;
    }
    
    public static String getConfigMD5Url () {
        return configMD5Url;
    }
    
    public static void setConfigMD5Url (String url) {
        configMD5Url = url;
    }
}
