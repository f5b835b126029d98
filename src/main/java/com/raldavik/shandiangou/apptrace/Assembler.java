package com.raldavik.shandiangou.apptrace;

import android.content.Context;

import com.raldavik.shandiangou.apptrace.cache.Cache;
import com.raldavik.shandiangou.apptrace.insert.Insert;
import com.raldavik.shandiangou.apptrace.upload.Upload;

/**
 * 装配工厂接口
 */
interface Assembler {
    /**
     * 获取一个插入模块对象
     *
     * @return 插入模块对象
     */
    Insert getInsert();

    /**
     * 获取一个上传模块对象
     *
     * @return 上传模块对象
     */
    Upload getUpload();

    /**
     * 获取一个缓存模块对象
     * @param context 上下文
     * @return 缓存模块对象
     */
    Cache getCache(Context context);
}
