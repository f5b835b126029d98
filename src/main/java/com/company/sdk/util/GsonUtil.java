/*
 * Holds one Gson built at class load and returns that same instance.
 */
package com.company.sdk.util;

import com.google.gson.Gson;

/**
 * 共享的Gson实例
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static Gson getGsonInstance() {
        return GSON;
    }
}
