/*
 * Chooses the REST endpoint from SDGApi's current environment on each call: daily and gray get
 * their own hosts, and every other value goes to the production host.
 */
package com.raldavik.sdgapi.api;

import com.raldavik.sdgapi.util.SDGApiUtil;

public class SDGApiConfig {

    static String getRootUrl() {
        SDGApi _api = SDGApi.getInstance();
        int env = _api.getEnv();
        if(env == SDGApiUtil.daily) {
            return "http://daily.api.vendor.example/router/rest";
        }else if(env == SDGApiUtil.gray) {
            return "http://gray.api.vendor.example/router/rest";
        }else{
            return "http://api.vendor.example/router/rest";
        }
    }

}
