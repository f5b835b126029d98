/*
 * Contract for a component that takes data packs, writes them into a cache and reports write
 * outcomes and a reached size limit through a callback.
 */
package com.raldavik.shandiangou.apptrace.insert;

import com.raldavik.shandiangou.apptrace.bean.DataPack;
import com.raldavik.shandiangou.apptrace.cache.Cache;

public interface Insert {
    interface InsertCallback {
        void success();

        void failed();

        void exceeded();
    }

    void setCallback(InsertCallback callback);

    void setConfig(InsertStrategyParam param);

    void setCache(Cache cache);

    void insert(DataPack dataPack);

    void stop();
}
