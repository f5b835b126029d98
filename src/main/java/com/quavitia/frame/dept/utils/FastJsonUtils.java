package com.quavitia.frame.dept.utils;

import com.alibaba.fastjson.JSON;

/**
 * fastjson helpers of the framework. Parsing (getObjectsList, parseObject, getStr) is the app's
 * com.obveria.network.utils.FastJsonUtils; this adds the writing side.
 */
public class FastJsonUtils extends com.obveria.network.utils.FastJsonUtils {

    public static String toJSONString(Object object) {
        return JSON.toJSONString(object);
    }
}
