package com.obveria.network.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * fastjson helpers for the legacy takeout replies. Empty text gives null (an empty list for
 * getObjectsList, as does text that is not an array).
 */
public class FastJsonUtils {

    public static <T> T parseObject(String json, Class<T> clazz) {
        if (json == null || json.trim().length() == 0) {
            return null;
        }
        return JSON.parseObject(json, clazz);
    }

    public static <T> List<T> getObjectsList(String json, Class<T> clazz) {
        // Text that is not an array (one object) gives an empty list: the log-in callers then read it as one shop.
        if (json == null || !json.trim().startsWith("[")) {
            return new ArrayList<T>();
        }
        return JSON.parseArray(json, clazz);
    }

    /** The value of key in the JSON object text, as text; null when absent. */
    public static String getStr(String json, String key) {
        if (json == null || json.trim().length() == 0) {
            return null;
        }
        JSONObject object = JSON.parseObject(json);
        return object == null ? null : object.getString(key);
    }
}
