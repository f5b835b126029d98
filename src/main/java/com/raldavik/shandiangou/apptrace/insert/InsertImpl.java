/*
 * Moves cache writes onto a dedicated background thread and watches how many records the cache
 * holds. insert() only checks that a cache is set and posts the pack as a message, and the handler
 * thread then calls Cache.write. When the cache reports success through the write callback
 * registered in setCache, the listener is told and a count check is queued on the same thread.
 * That check calls exceeded() once the count reaches the configured threshold. setCache must be
 * called before insert, and setCallback before writes if outcomes are wanted.
 */
package com.raldavik.shandiangou.apptrace.insert;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.raldavik.shandiangou.apptrace.bean.DataPack;
import com.raldavik.shandiangou.apptrace.cache.Cache;
import com.raldavik.shandiangou.apptrace.cache.CacheNull;
import com.raldavik.shandiangou.apptrace.cache.StatusCode;
import com.raldavik.shandiangou.apptrace.config.ConfigNull;
import com.raldavik.shandiangou.apptrace.util.LogUtil;

public class InsertImpl implements Insert {

    private InsertCallback mCallback;
    private Cache mCache;

    private static final int MSG_INSERT = 0;
    private static final int MSG_CHECK = 1;

    /**
     * Threshold used by the count check; it stays 100 unless setConfig receives a non-null param.
     */
    private int criticalCount = 100;
    /**
     * Started in the constructor and not quit here; every write and count query runs on this
     * thread in posting order.
     */
    private HandlerThread mHandlerThread = new HandlerThread("data-insert");
    private Handler mHandler;

    public InsertImpl() {
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_INSERT:
                        handleInsertMsg(msg.obj);
                        break;
                    case MSG_CHECK:
                        handleCheckMsg();
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    public void setCache(Cache cache) {
        mCache = cache;
        // Replaces whatever write callback the cache held; codes other than SUCCESS or FAILED are
        // ignored.
        mCache.setWriteCallback(new Cache.WriteCallback<Integer>() {
            @Override
            public void callback(Integer code) {
                if (code == StatusCode.SUCCESS.ordinal()) {
                    LogUtil.d("InsertImpl | Write success. ");
                    if (null != mCallback) {
                        mCallback.success();
                    }
                    // The count is checked only after a successful write, so a failed write never
                    // leads to exceeded().
                    sendCheckMsg();
                } else if (code == StatusCode.FAILED.ordinal()) {
                    LogUtil.d("InsertImpl | Write failed: db is null, or db is closed. ");
                    if (null != mCallback) {
                        mCallback.failed();
                    }
                }
            }
        });
    }

    @Override
    public void setConfig(InsertStrategyParam param) throws ConfigNull {
        if (null != param) {
            // A null param keeps the current threshold; a zero or negative value makes every check
            // with a count of zero or more call exceeded().
            criticalCount = param.getCriticalCount();
        }

        LogUtil.d("InsertImpl | CriticalCount: " + criticalCount);
    }

    @Override
    public void setCallback(InsertCallback callback) {
        mCallback = callback;
    }

    @Override
    public void insert(DataPack dataPack) throws CacheNull {

        // Throws before posting, so a missing cache surfaces to the caller rather than on the
        // handler thread.
        if (null == mCache) {
            throw new CacheNull("Error: Cache is null. ");
        }

        if (null != dataPack) {
            // Returns right after queuing; the write happens later, and its outcome arrives only
            // through the callback.
            sendInsertMsg(dataPack);

            LogUtil.d("InsertImpl | Insert invoked, TagKey: " +
                    dataPack.getTagKey() + ", TagValue: " + dataPack.getTagValue());
        } else {
            LogUtil.d("InsertImpl | Insert dataPack is null. ");
        }
    }

    @Override
    public void stop() {
        LogUtil.d("UploadImpl | Stop invoked. ");

    }

    private void handleInsertMsg(Object dataPack) {
        LogUtil.d("InsertImpl | HandleInsertMsg. ");
        // write to db
        mCache.write(dataPack);
    }

    private void sendInsertMsg(DataPack dataPack) {
        LogUtil.d("InsertImpl | SendInsertMsg. ");
        Message msg = mHandler.obtainMessage(MSG_INSERT);
        msg.obj = dataPack;
        mHandler.sendMessage(msg);
    }

    private void handleCheckMsg() {
        LogUtil.d("InsertImpl | HandleCheckMsg. ");
        // get count from db
        long count = mCache.getCount();
        LogUtil.d("InsertImpl | Count: " + count);
        // Example: with the default threshold of 100, a count of 99 does nothing, while 100 or
        // more calls exceeded() after every successful write until the cache shrinks.
        if (count >= criticalCount && mCallback != null) {
            mCallback.exceeded();
        }
    }

    private void sendCheckMsg() {
        LogUtil.d("InsertImpl | SendCheckMsg invoked. ");
        mHandler.sendEmptyMessage(MSG_CHECK);
    }
}
