/*
 * Parses a JSON object string into a HashMap with fastjson; its JSONException propagates to the
 * caller.
 */
package com.raldavik.shandiangou.lib.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

import java.util.HashMap;
import java.util.Map;

public class JsonMapper {
    public static Map json2map(String json) throws JSONException {
        return JSON.parseObject(json, HashMap.class);
    }
}
