/*
 * Contract for a component that repeatedly sends cached data to a server, set up by a strategy
 * param and reporting through a callback.
 */
package com.raldavik.shandiangou.apptrace.upload;

import com.raldavik.shandiangou.apptrace.cache.Cache;

public interface Upload {
    interface UploadCallback {
        void success();

        void failed();
    }

    void setCallback(UploadCallback callback);

    void setConfig(UploadStrategyParam param);

    void setCache(Cache cache);

    void upload();

    void stop();
}
