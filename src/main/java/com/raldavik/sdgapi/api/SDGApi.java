/*
 * Holds one lazily created, process-wide set of settings: the context, the app id and secret, and
 * the environment. SDGApiRequest and SDGApiConfig read these each time a request URL or signed
 * body is built.
 */
package com.raldavik.sdgapi.api;

import android.content.Context;

import com.raldavik.sdgapi.util.SDGApiUtil;

/**
 * Api入口
 */
public class SDGApi {

    private Context context;
    private String appId;
    private String appSecert;
    private int env = SDGApiUtil.online;

    public static SDGApi getInstance() {
        return SingletonHandler.instance;
    }

    private static class SingletonHandler {
        static final SDGApi instance = new SDGApi();
    }


    /**
     * Both credentials are replaced only when neither is null, so a null argument keeps the
     * earlier pair; the engine is initialized either way.
     */
    public void init(Context context, String appId, String appSecret) {
        this.context = context;
        if(appId != null && appSecret != null) {
            this.appId = appId;
            this.appSecert = appSecret;
        }
        SDGApiEngine.init();
    }

    /**
     * 仅接受 1~3 的环境值
     */
    public void setEnv(int env) {
        // Values outside 1 to 3 are ignored, and the current environment is kept.
        if(env > 0 && env < 4)
        this.env = env;
    }

    public int getEnv() {
        return this.env;
    }

    public String getAppId() {
        return this.appId;
    }

    public String getAppSecert() {
        return this.appSecert;
    }
}
