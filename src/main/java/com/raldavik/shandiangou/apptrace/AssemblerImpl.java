/*
 * Factory for the three trace modules. Each call builds a new InsertImpl, UploadImpl or CacheImpl,
 * and only the cache receives the Context, so no instance is reused across calls.
 */
package com.raldavik.shandiangou.apptrace;

import android.content.Context;

import com.raldavik.shandiangou.apptrace.cache.Cache;
import com.raldavik.shandiangou.apptrace.cache.CacheImpl;
import com.raldavik.shandiangou.apptrace.insert.Insert;
import com.raldavik.shandiangou.apptrace.insert.InsertImpl;
import com.raldavik.shandiangou.apptrace.upload.Upload;
import com.raldavik.shandiangou.apptrace.upload.UploadImpl;

/**
 * 对装配工厂接口的实现类
 */
class AssemblerImpl implements Assembler{
    @Override
    public Insert getInsert(){
        return new InsertImpl();
    }

    @Override
    public Upload getUpload(){
        return new UploadImpl();
    }

    @Override
    public Cache getCache(Context context) {
        return new CacheImpl(context);
    }
}
