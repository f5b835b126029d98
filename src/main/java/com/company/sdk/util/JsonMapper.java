package com.company.sdk.util;

import com.alibaba.fastjson.JSON;

/**
 * json2map comes from the lib's JsonMapper; this adds the bean mapping.
 */
public class JsonMapper extends com.raldavik.shandiangou.lib.utils.JsonMapper {

    public static <T> T json2pojo(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }
}
