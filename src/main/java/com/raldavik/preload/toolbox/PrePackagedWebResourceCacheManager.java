/*
 * Runs prepackaging on a worker thread. It writes the remote config text and its checksum to local
 * files, passes the PreloadInfo to the shared PreLoadWebResourceCacheManager, and preloads both
 * normal and force-refresh items through it so that they are downloaded at low priority and
 * cached. The setters must run before prePackaged, because the task reads the fields only when it
 * executes.
 */
package com.raldavik.preload.toolbox;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.raldavik.cornerstone.utils.FileUtil;
import com.raldavik.preload.concurrent.Workshop;
import com.raldavik.preload.model.PreloadInfo;
import com.raldavik.preload.model.PreloadResInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * <p>
 * 合包的管理类，负责合包的前置任务执行，合包的地址是从预加载配置中获取<br>
 */

public class PrePackagedWebResourceCacheManager {

    /**
     * Created on the first getInstance call; the Context passed then is kept, and later arguments
     * are ignored.
     */
    private static PrePackagedWebResourceCacheManager mInstance;
    /**
     * 合包成功的数量
     */
    private int loadSuccessResCount = 0;
    private Context ctx;
    /**
     * 前置任务配置的所有的url
     */
    private PreloadInfo preloadInfo;
    /**
     * 远程的预加载任务的总配置表
     */
    private String config;
    /**
     * 远程的config表的md5值
     */
    private String configMd5;
    int count = 0;

    private PrePackagedWebResourceCacheManager(Context ctx) {
        this.ctx = ctx;
    }

    public synchronized static PrePackagedWebResourceCacheManager getInstance(Context ctx) {
        if (mInstance == null) {
            mInstance = new PrePackagedWebResourceCacheManager(ctx);
        }
        return mInstance;
    }

    /*********************************************合包接口 start*********************************************/
    public void setPreloadInfo(PreloadInfo preloadInfo) {
        this.preloadInfo = preloadInfo;
    }

    public void setConfigMd5(String configMd5) {
        this.configMd5 = configMd5;
    }

    public void setConfig(String config) {
        this.config = config;
        Log.e("prePackaged","config＝"+config);
    }

    private void stopTimer(Timer timer) {
        timer.cancel();
        timer.purge();
    }

    /**
     * 控制合包的前置任务的入口
     */
    public void prePackaged() {
        Workshop.instance().postWorkerTask(new Runnable() {
            @Override
            public void run() {
                Log.e("prePackaged","prePackaged");
                // The task does nothing when no PreloadInfo has been set.
                if (preloadInfo != null ) {
                    // Empty or null text is not written, so no file is written for it.
                    if (!TextUtils.isEmpty(config)){
                        FileUtil.saveDataToSDOrMobile(ctx, "config", "config.json", config);
                    }
                    if (!TextUtils.isEmpty(configMd5)){
                        FileUtil.saveDataToSDOrMobile(ctx, "config", "config-md5.json", configMd5);
                    }
                    // Gives the shared manager the same PreloadInfo, so its URL-list getters
                    // reflect this configuration.
                    PreLoadWebResourceCacheManager.getInstance(ctx).setPreloadInfo(preloadInfo);
                    // Force-refresh items are merged here too, so they are fetched through the
                    // preload path without any progress callbacks.
                    List<PreloadResInfo> prePackageList = new ArrayList<>();
                    if (preloadInfo.getNormal()!=null){
                        prePackageList.addAll(preloadInfo.getNormal());
                    }
                    if (preloadInfo.getForceRefresh()!=null){
                        prePackageList.addAll(preloadInfo.getForceRefresh());
                    }
                    PreLoadWebResourceCacheManager.getInstance(ctx).preLoad(prePackageList,preloadInfo.getResBase());
                }
            }
        });
    }
}
