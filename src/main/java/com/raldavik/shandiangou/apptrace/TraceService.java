/*
 * Runs the tracing pipeline as an Android service that bound clients drive through a Messenger.
 * Requests arrive on the Messenger's handler, which checks them and reposts them to mHandler,
 * where inserts, uploads, base-pack updates, periodic merge records and shutdown are done. The
 * base DataPack comes from the start intent or, failing that, from its serialized copy in
 * SharedPreferences. Each event is a copy of that pack with a tag and time added, handed to an
 * Insert that shares one Cache with the Upload. Merging starts only after setConfig has been
 * called, and shutdown waits for pending data before it stops the components and ends the process.
 */
package com.raldavik.shandiangou.apptrace;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.raldavik.shandiangou.apptrace.bean.DataPack;
import com.raldavik.shandiangou.apptrace.cache.Cache;
import com.raldavik.shandiangou.apptrace.cache.db.util.DBUtil;
import com.raldavik.shandiangou.apptrace.config.ConfigCallback;
import com.raldavik.shandiangou.apptrace.config.ConfigManager;
import com.raldavik.shandiangou.apptrace.config.Strategy;
import com.raldavik.shandiangou.apptrace.insert.Insert;
import com.raldavik.shandiangou.apptrace.insert.InsertStrategyParam;
import com.raldavik.shandiangou.apptrace.upload.Upload;
import com.raldavik.shandiangou.apptrace.upload.UploadImpl;
import com.raldavik.shandiangou.apptrace.upload.UploadStrategyParam;
import com.raldavik.shandiangou.apptrace.util.BuildConfigUtil;
import com.raldavik.shandiangou.apptrace.util.ConfigUtil;
import com.raldavik.shandiangou.apptrace.util.FileUtil;
import com.raldavik.shandiangou.apptrace.util.LogUtil;
import com.raldavik.shandiangou.apptrace.util.NetworkUtil;
import com.raldavik.shandiangou.apptrace.util.SerializeUtil;

import java.io.IOException;

public class TraceService extends Service implements ConfigCallback {
    /**
     * SharedPreferences file and key under which the base DataPack is kept as a serialized string,
     * so a restart whose intent has no pack can still find it.
     */
    private static final String SP_TRACESERVICE = "trace_service";
    private static final String KEY_DATAPACK = "data_pack";

    private static final int PID_DEFAULT = 255;

    /**
     * Internal message code for the periodic merge record; mHandler handles it, but the
     * Messenger's handler never accepts it from clients.
     */
    private static final int MSG_MERGE = 4;

    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    /**
     * Created by assemble; the Insert and the Upload are both given this same Cache instance.
     */
    private Cache mCache;
    private Insert mInsert;
    private Upload mUpload;

    /**
     * Handler that does the work; it and the Messenger's handler are built with no-arg
     * constructors, so both use the looper of the thread that runs onCreate.
     */
    private Handler mHandler;

    private Messenger mMessenger;

    /**
     * Number of times the current stop request has been put off because data was still pending;
     * reset to zero when the stop finally runs.
     */
    private int checkTimes;
    /**
     * Delay in milliseconds between merge records; 30000 until a Strategy supplies its own value.
     */
    private int mergeCycle;

    private String buildType;
    /**
     * Base pack that is copied for every event and merge record; while it is null, inserts and
     * merges are dropped.
     */
    private DataPack mDataPack;

    /**
     * Events inserted since the last merge record, not counting merge records; clickCount counts
     * only the events tagged clickMonitor.
     */
    private int allCount;
    private int clickCount;

    /**
     * Set when a client sends MSG_STOP and cleared by onStartCommand; while it is set, stop checks
     * are rescheduled and merges are not.
     */
    private boolean isStopInvoked;

    @Override
    public void onCreate() {
        super.onCreate();

        buildType = BuildConfigUtil.getInstance().init(this).getBuildType();
        LogUtil.setBuildType(buildType);

        LogUtil.d("TraceService | BuildType: " + buildType);
        LogUtil.d("TraceService | OnCreate invoked. ");

        mSharedPreferences = getSharedPreferences(SP_TRACESERVICE, MODE_PRIVATE);
        mEditor = mSharedPreferences.edit();

        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                switch (msg.what) {
                    case AppTrace.MSG_INSERT:
                        handleInsertMsg((DataPack) msg.obj);
                        break;
                    case AppTrace.MSG_UPLOAD:
                        handleUploadMsg();
                        break;
                    case AppTrace.MSG_UPDATE:
                        handleUpdateMsg((DataPack) msg.obj);
                        break;
                    case AppTrace.MSG_STOP:
                        // keep waiting while data is pending, but recheck at most three times
                        if (((mCache.getCount() > 0) || allCount > 0) && checkTimes < 3) {
                            sendStopMsg();
                            checkTimes++;
                        } else {
                            // With the 10000 ms delay in sendStopMsg, the process ends at most
                            // about 40 s after MSG_STOP: checks at 10, 20 and 30 s put the stop
                            // off, and the check at 40 s stops whatever is still pending.
                            checkTimes = 0;

                            handleStopMsg();
                        }
                        LogUtil.d("TraceService | CheckTimes: " + checkTimes);
                        break;
                    case MSG_MERGE:
                        handleMergeMsg();
                        break;
                }

            }
        };
        // Entry point for bound clients: each branch only turns the incoming Message into a post
        // on mHandler, so all handling goes through that one queue in arrival order.
        mMessenger = new Messenger(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case AppTrace.MSG_INSERT:
                        sendInsertMsg(msg.getData());
                        break;
                    case AppTrace.MSG_UPLOAD:
                        sendUploadMsg();
                        break;
                    case AppTrace.MSG_UPDATE:
                        sendUpdateMsg(msg.getData());
                        break;
                    case AppTrace.MSG_STOP:
                        // The flag must be set first, because sendStopMsg posts nothing unless it
                        // is set.
                        isStopInvoked = true;
                        sendStopMsg();
                        break;
                }
                super.handleMessage(msg);
            }
        });

        // Wires cache, insert and upload before any message can reach mHandler, whose branches use
        // them.
        assemble(new AssemblerImpl());

        FileUtil.getInstance().init(this);
        NetworkUtil.getInstance().init(this);
        ConfigUtil.getInstance().init(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.d("TraceService | OnStartCommand invoked. ");

        // A new start cancels a shutdown in progress, so a queued stop check cannot end the
        // process after a restart.
        if (mHandler.hasMessages(AppTrace.MSG_STOP)) {
            mHandler.removeMessages(AppTrace.MSG_STOP);
        }
        isStopInvoked = false;

        Bundle extras = intent.getExtras();
        // A pack in the intent replaces the current one and is saved at once; commit writes
        // synchronously.
        if (extras != null && extras.getSerializable(KEY_DATAPACK) != null) {
            mDataPack = (DataPack) extras.getSerializable(KEY_DATAPACK);

            try {
                String dataPack = SerializeUtil.serialize(mDataPack);
                mEditor.putString(KEY_DATAPACK, dataPack).commit();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // The saved copy is read only when no pack is held yet, for example when the intent
        // carried none.
        if (mDataPack == null) {
            String dataPack = mSharedPreferences.getString(KEY_DATAPACK, null);
            if (!TextUtils.isEmpty(dataPack)) {
                try {
                    mDataPack = (DataPack) SerializeUtil.deSerialize(dataPack);
                    LogUtil.d("TraceService | DataPack inited with Serialize. ");
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }

        // Resets the merge delay to 30000 ms on every start; setConfig may replace it with the
        // strategy's value.
        mergeCycle = 30 * 1000;
        ConfigManager.getInstance()
                .setBuildType(buildType)
                .init(this);

        // Asks the system to recreate the service with the last intent if the process is killed,
        // so the pack in that intent is delivered again.
        return START_REDELIVER_INTENT;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {

        return mMessenger.getBinder();
    }

    @Override
    public void setConfig(Strategy strategy) {
        LogUtil.d("TraceService | SetConfig invoked. ");
        if (strategy != null) {
            InsertStrategyParam insertStrategyParam = strategy.getInsertStrategyParam();
            if (insertStrategyParam != null) {
                mInsert.setConfig(insertStrategyParam);
            }

            UploadStrategyParam uploadStrategyParam = strategy.getUploadStrategyParam();
            if (uploadStrategyParam != null) {
                mUpload.setConfig(uploadStrategyParam);
            }

            // Any non-null strategy replaces the merge delay, even if it has no insert or upload
            // parameters.
            mergeCycle = strategy.getMergeCycle();
        }
        // Runs after every config, with or without a strategy: one upload right away, then the
        // first merge record one mergeCycle later.
        mUpload.upload();
        mHandler.sendEmptyMessageDelayed(MSG_MERGE, mergeCycle);
    }

    private void assemble(Assembler assembler) {
        mCache = assembler.getCache(this);
        mInsert = assembler.getInsert();
        mUpload = assembler.getUpload();

        mInsert.setCache(mCache);
        mUpload.setCache(mCache);

        mInsert.setCallback(new Insert.InsertCallback() {
            @Override
            public void success() {
                LogUtil.d("TraceService | Insert success");
            }

            @Override
            public void failed() {
                LogUtil.d("TraceService | Insert failed");
            }

            @Override
            public void exceeded() {
                // Uploads at once only when the upload cycle is exactly 20000 ms; the cast
                // requires the assembler to return an UploadImpl.
                if (((UploadImpl) mUpload).getCycle() == 20 * 1000) {
                    mUpload.upload();
                    LogUtil.d("TraceService | Exceeded, upload invoked. ");
                }

                LogUtil.d("TraceService | Exceeded. ");
            }
        });

        mUpload.setCallback(new Upload.UploadCallback() {
            @Override
            public void success() {
                LogUtil.d("TraceService | Upload success. ");
            }

            @Override
            public void failed() {
                LogUtil.d("TraceService | Upload failed. ");
            }
        });
    }

    private void sendInsertMsg(Bundle bundle) {
        LogUtil.d("TraceService | SendInsertMsg invoked. ");
        if (mDataPack == null) {
            LogUtil.d("TraceService | DataPack is null. ");
        } else {
            String tagKey = bundle.getString("tag_key");
            String tagValue = bundle.getString("tag_value");

            // Events without a tag key are dropped with no log line of their own.
            if (!TextUtils.isEmpty(tagKey)) {
                LogUtil.d("TraceService | TagKey: " + tagKey);
                LogUtil.d("TraceService | TagValue: " + tagValue);
                // Each event gets its own copy of mDataPack carrying its tag and time, and that
                // copy is posted.
                DataPack eventPack = copyDataPack(mDataPack);
                // If copying fails, null is posted and handleInsertMsg logs and discards it.
                if (eventPack != null) {
                    eventPack.setTagKey(tagKey);
                    eventPack.setTagValue(tagValue);
                    eventPack.setTime(System.currentTimeMillis());
                }

                Message message = mHandler.obtainMessage(AppTrace.MSG_INSERT);
                message.obj = eventPack;
                mHandler.sendMessage(message);
            }
        }
    }

    /**
     * Deep copy made by a serialize and deserialize round trip; returns null if either step
     * throws.
     */
    private DataPack copyDataPack(DataPack dataPack) {
        try {
            return (DataPack) SerializeUtil.deSerialize(SerializeUtil.serialize(dataPack));
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void handleInsertMsg(DataPack dataPack) {
        LogUtil.d("TraceService | HandleInsertMsg invoked. ");

        if (dataPack == null) {
            LogUtil.d("TraceService | Input datapack is null. ");
        } else {
            mInsert.insert(dataPack);

            // Merge records are inserted but not counted, so a merge never adds to the next
            // merge's allCount.
            if (!TextUtils.equals(dataPack.getTagKey(), "mergeData")) {
                allCount++;
            }
            if (TextUtils.equals(dataPack.getTagKey(), "clickMonitor")) {
                clickCount++;
            }
        }
    }

    private void sendUploadMsg() {
        LogUtil.d("TraceService | SendUploadMsg invoked. ");
        mHandler.sendEmptyMessage(AppTrace.MSG_UPLOAD);
    }

    private void handleUploadMsg() {
        LogUtil.d("TraceService | HandleUploadMsg invoked. ");
        mUpload.upload();
    }

    private void sendUpdateMsg(Bundle bundle) {
        LogUtil.d("TraceService | SendUpdateMsg invoked. ");
        // The value under data_pack must be a DataPack, because mHandler casts it when the message
        // is handled.
        if (bundle.getSerializable(KEY_DATAPACK) != null) {
            Message message = mHandler.obtainMessage(AppTrace.MSG_UPDATE);
            message.obj = bundle.getSerializable(KEY_DATAPACK);
            mHandler.sendMessage(message);
        }
    }

    private void handleUpdateMsg(DataPack dataPack) {
        LogUtil.d("TraceService | HandleUpdateMsg invoked. ");
        if (dataPack == null) {
            LogUtil.d("TraceService | Update failed, input dataPack is null. ");
        } else {
            mDataPack = dataPack;
        }
    }

    private void sendMergeMsg() {
        LogUtil.d("TraceService | SendMergeMsg invoked. ");
        mHandler.sendEmptyMessageDelayed(MSG_MERGE, mergeCycle);
    }

    private void handleMergeMsg() {
        LogUtil.d("TraceService | HandleMergeMsg invoked. ");

        // With no base pack, no record is made and no next round is scheduled, so merging stays
        // off until MSG_MERGE is posted again.
        if (mDataPack == null) {
            LogUtil.d("TraceService | Datapack is null. ");
        } else {
            LogUtil.d("TraceService | allCount: " + allCount + ", clickCount: " + clickCount);

            // Builds a JSON object with string values; for example, 5 events of which 2 are clicks
            // give {"clickMonitor":"2","allCount":"5"}.
            StringBuilder value = new StringBuilder();
            value.append("{").append("\"clickMonitor\":\"").append(clickCount)
                    .append("\",").append("\"allCount\":\"").append(allCount).append("\"}");

            // Counters restart from zero for the next interval; the merge record inserted below
            // does not raise them.
            allCount = 0;
            clickCount = 0;

            DataPack mergePack = copyDataPack(mDataPack);
            if (mergePack != null) {
                mergePack.setTagKey("mergeData");
                mergePack.setTagValue(value.toString());
                mergePack.setTime(System.currentTimeMillis());
            }

            Message message = mHandler.obtainMessage(AppTrace.MSG_INSERT);
            message.obj = mergePack;
            mHandler.sendMessage(message);

            // next round
            if (!isStopInvoked) {
                // A merge that is already queued when a stop is requested still runs once, but it
                // schedules no further round.
                sendMergeMsg();
            }
        }
    }

    private void stopMerge() {
        if (mHandler.hasMessages(MSG_MERGE)) {
            mHandler.removeMessages(MSG_MERGE);
        }
    }

    private void sendStopMsg() {
        LogUtil.d("TraceService | SendStopMsg invoked. ");
        if (isStopInvoked) {
            // Posts nothing unless a client has asked to stop; 10000 ms is the gap between checks
            // for pending data.
            mHandler.sendEmptyMessageDelayed(AppTrace.MSG_STOP, 10 * 1000);
        }
    }

    private void handleStopMsg() {
        LogUtil.i("TraceService | HandleStopMsg invoked. ");

        // Upload, insert and merging are stopped before the database is closed; System.exit then
        // ends the whole process, not only the service.
        mUpload.stop();
        mInsert.stop();
        stopMerge();
        DBUtil.getInstance(this).closeDB();
        stopSelf();
        
        System.exit(0);
    }

}
