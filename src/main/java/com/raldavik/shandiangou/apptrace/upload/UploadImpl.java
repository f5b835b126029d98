/*
 * Repeatedly uploads cached log records on a background thread. upload() queues an immediate
 * round, and rounds keep repeating every cycle milliseconds until stop() is called. In each round
 * where the network is available, the code reads records from the cache, serializes them to a JSON
 * file, zips that file and posts the zip to the configured URL. On success it hands the records to
 * GenList and deletes them from the cache by id. The server's reply may reset the cycle, and
 * repeated failures double it. dataPackList, index and checkList carry state between the steps of
 * one round.
 */
package com.raldavik.shandiangou.apptrace.upload;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.raldavik.shandiangou.apptrace.bean.DataPackImpl;
import com.raldavik.shandiangou.apptrace.cache.Cache;
import com.raldavik.shandiangou.apptrace.cache.CacheNull;
import com.raldavik.shandiangou.apptrace.cache.StatusCode;
import com.raldavik.shandiangou.apptrace.check.GenList;
import com.raldavik.shandiangou.apptrace.util.BuildConfigUtil;
import com.raldavik.shandiangou.apptrace.util.FileUtil;
import com.raldavik.shandiangou.apptrace.util.LogUtil;
import com.raldavik.shandiangou.apptrace.util.NetworkUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class UploadImpl implements Upload {

    /**
     * Directory and file names passed to FileUtil, shared by toFile, toZip, request and the
     * cleanup in handleUploadMsg.
     */
    private static final String pathName = "stalog";
    private static final String oriName = "logjson.json";
    private static final String zipName = "logzip.zip";

    /**
     * Chunk size for copying the JSON file into the zip stream.
     */
    private static final int BUFFER = 1024;
    private static final int MSG_UPLOAD = 0;

    private UploadCallback mCallback;
    private Cache mCache;

    private List<DataPackImpl> dataPackList;
    /**
     * Ids of the records read in this round; fromDB appends them, and handleUploadMsg clears them
     * after every round that found data, so stale ids never reach a later delete.
     */
    private List<Long> index;

    /**
     * Copy of the last records read, filled only in gray builds and passed to GenList after a
     * successful upload.
     */
    private List<DataPackImpl> checkList;

    /**
     * Delay between rounds in ms; the default is 20 s, and it is replaced by setConfig or a
     * numeric server reply, or doubled after repeated failures.
     */
    private int cycle = 20000;
    private String url;

    /**
     * Counts consecutive rounds whose request ran out of retries; any accepted response resets it
     * to 0.
     */
    private int failTimes;
    /**
     * Read at the end of each round to decide whether to schedule the next one; upload sets it and
     * stop clears it.
     */
    private boolean keepAlive;
    private HandlerThread mHandlerThread = new HandlerThread("data-upload");
    private Handler mHandler;

    public UploadImpl() {
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_UPLOAD:
                        handleUploadMsg();
                        break;
                    default:
                        break;
                }
            }
        };
        index = new ArrayList<>();
        checkList = new ArrayList<>();
    }

    @Override
    public void setConfig(UploadStrategyParam param) {
        if (null != param) {
            cycle = param.getCycle();
            url = param.getUrl();
        }

        LogUtil.d("UploadImpl | Cycle: " + cycle);
        LogUtil.d("UploadImpl | Url: " + url);
    }

    @Override
    public void setCallback(UploadCallback callback) {
        mCallback = callback;
    }

    @Override
    public void setCache(Cache cache) {
        mCache = cache;
        // Only reports read outcomes to the listener; the upload round itself does not depend on
        // this callback.
        mCache.setReadCallback(new Cache.ReadCallback<Integer>() {
            @Override
            public void callback(Integer code) {
                if (code == StatusCode.SUCCESS.ordinal()) {
                    LogUtil.d("UploadImpl | Read success. ");
                    if (null != mCallback) {
                        mCallback.success();
                    }
                } else if (code == StatusCode.FAILED.ordinal()) {
                    LogUtil.e("UploadImpl | Read failed: db is null, or db is closed. ");
                    if (null != mCallback) {
                        mCallback.failed();
                    }
                }
            }
        });
    }

    @Override
    public void upload() {
        LogUtil.d("UploadImpl | Upload invoked. ");

        if (null == mCache) {
            throw new CacheNull("Cache is null. ");
        }

        // Set before the message is posted so that the first round reschedules itself.
        keepAlive = true;
        sendUploadMsg();
    }

    @Override
    public void stop() {
        LogUtil.d("UploadImpl | Stop invoked. ");
        // Removing the queued message stops future rounds; a round already running checks
        // keepAlive at its end and does not reschedule.
        removeUploadMsg();
        keepAlive = false;
    }

    public int getCycle() {
        return cycle;
    }

    private void resetCheckList(List<DataPackImpl> dataPackList) {
        LogUtil.d("UploadImpl | ResetCheckList invoked. ");
        // Outside gray builds the list is never filled, so GenList then receives an empty list.
        if (BuildConfigUtil.getInstance().isGray() && checkList != null) {
            checkList.clear();
            for (int i = 0; i < dataPackList.size(); i++) {
                checkList.add(dataPackList.get(i));
            }
        }
    }

    private boolean fromDB() {
        LogUtil.d("UploadImpl | FromDB invoked. ");
        // Unchecked cast to DataPackImpl records; a null or empty result ends the round without
        // touching any files.
        dataPackList = (List<DataPackImpl>) mCache.read();
        boolean canUpload = true;
        if (dataPackList == null || dataPackList.size() == 0) {
            canUpload = false;
            LogUtil.d("UploadImpl | No data. ");
        } else {
            LogUtil.d("UploadImpl | Log count: " + dataPackList.size());
            for (DataPackImpl dataPack : dataPackList) {
                index.add(dataPack.getId());
            }
            resetCheckList(dataPackList);
        }
        return canUpload;
    }

    private boolean toFile() {
        LogUtil.d("UploadImpl | ToFile invoked. ");
        String data = null;
        try {
            // A serialization error ends the round before any file is written; otherwise
            // FileUtil's save result decides whether toZip runs.
            data = JSON.toJSONString(dataPackList); // JSON serialization
            LogUtil.d("UploadImpl | Data: " + data);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return FileUtil.getInstance().saveDataToSDOrMobile(pathName, oriName, data);
    }

    private boolean toZip() {
        LogUtil.d("UploadImpl | ToZip invoked. ");
        BufferedInputStream origin = null;
        ZipOutputStream outZip = null;
        try {
            String origPath = getOrigLogPath();
            FileInputStream fi = new FileInputStream(origPath);
            origin = new BufferedInputStream(fi, BUFFER);

            // The entry is named with the full source path, so the archive holds one entry
            // carrying that path.
            ZipEntry entry = new ZipEntry(origPath);

            String destPath = getZipLogPath();
            FileOutputStream dest = new FileOutputStream(destPath);
            outZip = new ZipOutputStream(new BufferedOutputStream(dest));
            outZip.putNextEntry(entry);

            byte[] data = new byte[BUFFER];
            int count;
            // Copies chunks of up to 1024 bytes until read returns -1 at end of file.
            while ((count = origin.read(data, 0, BUFFER)) != -1) {
                outZip.write(data, 0, count);
            }

            origin.close();
            outZip.close();
        } catch (IOException ex) {
            ex.printStackTrace();
            return false;
        } finally {
            // On the exception path the explicit closes above are skipped, so these release
            // whatever was opened; on success they close the streams a second time.
            closeQuietly(origin);
            closeQuietly(outZip);
        }
        return true;
    }

    private void closeQuietly(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts the zip and retries on rejection. times counts the attempts already made, so calls
     * with 0, 1 and 2 sleep 5 s and recurse, and the call with 3 gives up. That allows at most
     * four attempts and 15 s of sleeping, all blocking the handler thread.
     */
    private boolean request(int times) {
        LogUtil.d("UploadImpl | Request invoked. ");

        // With no URL the round fails at once, without retries and without touching failTimes.
        if (TextUtils.isEmpty(url)) {
            LogUtil.d("UploadImpl | Url is null. ");
        } else {
            String filePath = getZipLogPath();
            File file = new File(filePath);
            String response = HttpConnector.performRequest(url, file, null);
            LogUtil.d("UploadImpl | Response: " + response);

            // Only a reply of exactly OK, or one made only of digits, counts as accepted.
            if (TextUtils.equals(response, "OK") || isNumeric(response)) {
                failTimes = 0;
                if (isNumeric(response) && !TextUtils.equals(response, "0")) {
                    // the server answers the next cycle in seconds
                    try {
                        // Example: a reply of 30 sets cycle to 30000 ms, and 0 leaves it
                        // unchanged. A digit string too long for an int makes parseInt throw, and
                        // cycle falls back to 20000.
                        cycle = Integer.parseInt(response) * 1000;
                    } catch (NumberFormatException e) {
                        cycle = 20 * 1000;
                    }
                }
                return true;
            } else {
                if (times < 3) {
                    try {
                        Thread.sleep(5000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    LogUtil.d("UploadImpl | Request retry times: " + (times + 1));
                    return request(times + 1);
                } else {
                    LogUtil.w("UploadImpl | Upload failed. ");
                    failTimes++;
                    // The first three rounds in a row that run out of retries keep the cycle; from
                    // the fourth on, each one doubles it, for example 20000 to 40000 to 80000.
                    if (failTimes > 3) {
                        cycle *= 2;
                        LogUtil.w("UploadImpl | Upload cycle: " + cycle);
                    }
                }
            }
            return false;
        }
        return false;
    }

    private void handleUploadMsg() {
        LogUtil.d("UploadImpl | HandleUploadMsg invoked. ");

        // When the network is down, the round is skipped and the next one is still scheduled.
        if (!NetworkUtil.getInstance().isAvailable()) {
            LogUtil.w("UploadImpl | Network is not available. ");
        } else {
            // Each step runs only if the previous one succeeded, and cleanup mirrors that. The zip
            // is deleted whenever it was built and the JSON file whenever it was saved. The ids
            // are cleared whenever records were read, even after a failed upload, so those records
            // stay in the cache for the next round.
            if (fromDB()) {
                if (toFile()) {
                    if (toZip()) {
                        if (request(0)) {
                            LogUtil.i("UploadImpl | * Upload successfully *");

                            GenList.getInstance().updateCheckList(checkList);

                            // delete logs from database
                            mCache.delete(index);
                        }
                        FileUtil.getInstance().deleteFile(pathName, zipName);
                    }
                    FileUtil.getInstance().deleteFile(pathName, oriName);
                }
                index.clear();
                LogUtil.d("UploadImpl | Index cleared. ");
            }
        }
        // The next round is scheduled even after a network or upload failure, using the cycle as
        // request may have changed it.
        if (keepAlive) {
            sendUploadMsgDelayed();
        }
    }

    private void sendUploadMsg() {
        // Drops any pending round so the immediate one replaces it rather than adding to it.
        removeUploadMsg();
        LogUtil.d("UploadImpl | SendUploadMsg invoked. ");
        mHandler.sendEmptyMessage(MSG_UPLOAD);
    }

    private void sendUploadMsgDelayed() {
        LogUtil.d("UploadImpl | SendUploadMsgDelayed invoked. ");
        mHandler.sendEmptyMessageDelayed(MSG_UPLOAD, cycle);
    }

    private void removeUploadMsg() {
        LogUtil.d("UploadImpl | RemoveUploadMsg invoked. ");
        if (mHandler.hasMessages(MSG_UPLOAD)) {
            mHandler.removeMessages(MSG_UPLOAD);
        }
    }

    private String getOrigLogPath() {
        return FileUtil.getInstance().getStoragePath(pathName, oriName);
    }

    private String getZipLogPath() {
        return FileUtil.getInstance().getStoragePath(pathName, zipName);
    }

    private boolean isNumeric(String str) {
        boolean validate = false;
        // Null and empty strings count as non-numeric, so an empty reply is a rejection.
        if (!TextUtils.isEmpty(str)) {
            validate = true;
            for (int i = 0; i < str.length(); i++) {
                if (!Character.isDigit(str.charAt(i))) {
                    validate = false;
                    break;
                }
            }
        }
        return validate;
    }
}
