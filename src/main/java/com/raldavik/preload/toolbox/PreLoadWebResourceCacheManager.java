/*
 * Works out which configured web resources must come from the network and fetches them in one of
 * two ways. A force refresh counts every item and reports start, progress, failure and completion
 * to a listener. A preload queues missing URLs at low priority through WaitingRequestController.
 * The single shared instance holds the PreloadInfo given to setPreloadInfo, and every entry method
 * reads it: forceRefreshAndPreload first tells a notice listener whether any force-refresh item
 * lacks a cache entry and then preloads the normal items, while startForceRefresh totals the
 * force-refresh URLs on a worker thread and hands them to forceRefresh. Cache lookups go through
 * WebCacheController, and downloaded bodies are saved back to it in worker tasks. Results travel
 * as Message objects to a Handler on the main looper, so listener callbacks run on the main
 * thread.
 */
package com.raldavik.preload.toolbox;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import com.raldavik.cache.base.WCache;
import com.raldavik.customnetwork.WaitingRequestController;
import com.raldavik.customnetwork.req.CustomResRequest;
import com.raldavik.network.NetworkController;
import com.raldavik.network.modle.ByteArrayResponseInfo;
import com.raldavik.network.req.RaldavikRequest;
import com.raldavik.network.response.NetworkResponseListener;
import com.raldavik.network.response.RaldavikNetworkError;
import com.raldavik.preload.concurrent.Workshop;
import com.raldavik.preload.listener.ForceRefreshListener;
import com.raldavik.preload.listener.ForceRefreshNoticeListener;
import com.raldavik.preload.model.PreloadInfo;
import com.raldavik.preload.model.PreloadResInfo;
import com.raldavik.webcache.WebCacheController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * <p>
 * 预加载管理类，管理预加载和预打包的前置任务的具体操作，包括预加载资源的url的组装，预加载优先级规则，完成回调等<br>
 */
public class PreLoadWebResourceCacheManager {

    /**
     * Created on the first getInstance call; the Context passed then is the one kept, and later
     * arguments are ignored.
     */
    private static PreLoadWebResourceCacheManager mInstance;
    private Context ctx;
    /**
     * 预加载当前已完成的数量
     */
    private int curCount;
    /**
     * Message codes handled by handler. START and FINISH carry the total in arg2, PROGRESS and
     * FAIL carry the running count in arg1 and the total in arg2, and NOTICE and NO_NEED call
     * noticeListener.needForceRefresh with true or false.
     */
    public static final int FORCE_REFRESH_START_WHAT = 1;
    public static final int FORCE_REFRESH_FINISH_WHAT = 2;
    public static final int FORCE_REFRESH_FAIL_WHAT = 3;
    public static final int FORCE_REFRESH_PROGRESS_CHANGED_WHAT = 4;
    public static final int FORCE_REFRESH_NOTICE_WHAT = 5;
    public static final int NO_NEED_FORCE_REFRESH = 6;
    /**
     * 预加载需要从网络下载的资源总数
     */
    private int totalCount;
    /**
     * 强刷当前完成的数量
     */
    private int curForceRefreshCount = 0;

    /**
     * Replaced on each startForceRefresh call and read on the main thread only when a message is
     * delivered, so the latest listener receives every pending message.
     */
    private ForceRefreshListener forceRefreshListener;
    /**
     * Replaced on each forceRefreshAndPreload call; it is told only the yes/no outcome of the
     * cache scan.
     */
    private ForceRefreshNoticeListener noticeListener;
    /**
     * 前置任务所需配置的预加载资源url实体
     */
    private PreloadInfo preloadInfo;
    /**
     * Attached to every force-refresh request so that a single failure can cancel all
     * still-pending requests of the batch in one cancelPendingRequests call.
     */
    private String forceRefreshTag = new String("force-refresh-tag");
    /**
     * Guards increments of curForceRefreshCount, which come from network callbacks and from the
     * forceRefresh loop at the same time.
     */
    private final Object mLock = new Object();

    private PreLoadWebResourceCacheManager(Context ctx) {
        this.ctx = ctx;
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public synchronized static PreLoadWebResourceCacheManager getInstance(Context ctx) {
        if (mInstance == null) {
            mInstance = new PreLoadWebResourceCacheManager(ctx);
        }
        return mInstance;
    }

    /*********************************************预加载接口 start*********************************************/
    public void setPreloadInfo(PreloadInfo preloadInfo) {
        this.preloadInfo = preloadInfo;
    }

    public PreloadInfo getPreloadInfo() {
        return preloadInfo;
    }

    /**
     * Posts a notice only when the force-refresh list is non-empty, so noticeListener hears
     * nothing when the list is null or empty. Preloading of the normal items follows in either
     * case.
     */
    public void forceRefreshAndPreload(final ForceRefreshNoticeListener noticeListener) {
        try {
            this.noticeListener = noticeListener;
            if (preloadInfo != null) {
                //强刷资源，配置项之内
                List<PreloadResInfo> forceRefershJson = preloadInfo.getForceRefresh();
                //正常下载资源，配置项之内
                List<PreloadResInfo> normalJson = preloadInfo.getNormal();
                if (forceRefershJson != null && forceRefershJson.size() > 0) {

                    // The scan stops at the first item whose main page, or any one of its included
                    // resources, has no usable cache entry.
                    boolean isNeedForceRefresh = false;
                    for (int i = 0; i < forceRefershJson.size(); i++) {

                        String mainUrl = forceRefershJson.get(i).getMainUrl();
                        String verify = forceRefershJson.get(i).getVerify();
                        //主页判断是否缓存过,如果有缓存再判断是否需要强刷
                        if (judgeNeedFromNetworkLoadMainPage(mainUrl, verify)) {
                            isNeedForceRefresh = true;
                            break;
                        } else {
                            List<String> includeRes = forceRefershJson.get(i).getIncludeRes();
                            if (includeRes != null && includeRes.size() > 0) {
                                // Included resources may be bare names, which are prefixed with
                                // resBase before the cache lookup.
                                String resBase = preloadInfo.getResBase();
                                for (int j = 0; j < includeRes.size(); j++) {
                                    //判断是否已有缓存，如果有，不再下载
                                    String includeResUrl = includeRes.get(j);
                                    if (judgeNeedFromNetworkLoadRes(includeResUrl, resBase)) {
                                        isNeedForceRefresh = true;
                                        break;
                                    }
                                }
                            }
                            // Carries the inner loop's break out to the outer loop so that no
                            // further items are checked.
                            if (isNeedForceRefresh) {
                                break;
                            }
                        }
                    }
                    // For example, with two items where only the second item's second resource is
                    // uncached, the scan checks three cache entries and then posts NOTICE, giving
                    // needForceRefresh(true).
                    if (isNeedForceRefresh) {
                        Message msg = handler.obtainMessage();
                        msg.what = FORCE_REFRESH_NOTICE_WHAT;
                        handler.sendMessage(msg);
                    } else {
                        Message msg = handler.obtainMessage();
                        msg.what = NO_NEED_FORCE_REFRESH;
                        handler.sendMessage(msg);
                    }
                }
                //子资源加载
                preLoad(normalJson, preloadInfo.getResBase());
            }
        } catch (Exception e) {

        }
    }

    /**
     * Cancels the timer and drops its cancelled tasks from the task queue.
     */
    private void stopTimer(Timer timer) {
        timer.cancel();
        timer.purge();
    }

    /**
     * Increments and returns the new value under mLock, so each finished item, whether downloaded,
     * served from cache or failed, gets a distinct count.
     */
    private int incForceRefreshCount() {
        synchronized (mLock) {
            return ++curForceRefreshCount;
        }
    }

    /**
     * 强刷入口
     */
    public void startForceRefresh(final ForceRefreshListener forceRefreshListener) {
        try {
            this.forceRefreshListener = forceRefreshListener;
            // The counting and the cache lookups in forceRefresh run on a Workshop worker, not on
            // the caller's thread.
            Workshop.instance().postWorkerTask(new Runnable() {
                @Override
                public void run() {
                    if (preloadInfo != null) {
                        List<PreloadResInfo> forceRefersh = preloadInfo.getForceRefresh();
                        String resBase = preloadInfo.getResBase();

                        int forceRefreshTotalCount = 0;
                        //计算url总数
                        for (int i = 0; forceRefersh != null && i < forceRefersh.size(); i++) {
                            if (forceRefersh.get(i) != null) {
                                List<String> includeRes = forceRefersh.get(i).getIncludeRes();
                                // Each item counts its included resources plus one for its main
                                // page. Two items with 3 and 0 resources give (3+1)+(0+1)=5.
                                forceRefreshTotalCount = forceRefreshTotalCount + (includeRes != null ? includeRes.size() : 0) + 1;
                            }
                        }
                        // START is queued before forceRefresh issues any request, so onStarted
                        // reaches the listener ahead of every progress message.
                        Message msg = handler.obtainMessage();
                        msg.what = FORCE_REFRESH_START_WHAT;
                        msg.arg2 = forceRefreshTotalCount;
                        handler.sendMessage(msg);

                        forceRefresh(forceRefreshTotalCount, forceRefersh, resBase);
                    }
                }
            });
        } catch (Exception e) {

        }
    }
    /**
     * 判断入口主页是否需要从网络请求
     */
    public boolean judgeNeedFromNetworkLoadMainPage(String mainUrl, String verify) {
        // Returns true when isNeedCache rejects the URL or when no cache entry exists. The URL is
        // looked up exactly as given, without resBase.
        boolean isNeedFromNetworkLoad = false;
        if (WebCacheController.getInstance(ctx).isNeedCache(mainUrl)) {
            WCache.Entry cacheEntry = WebCacheController.getInstance(ctx).getWebCacheEntry(mainUrl);
            if (cacheEntry == null) {
                isNeedFromNetworkLoad = true;
            }
        } else {
            isNeedFromNetworkLoad = true;
        }
        return isNeedFromNetworkLoad;
    }
    /**
     * 判断资源是否需要从网络请求
     */
    public boolean judgeNeedFromNetworkLoadRes(String resUrl, String resBase) {
        // The name is resolved against resBase first, so a relative name and its full URL refer to
        // the same cache entry.
        String url = reconsitutionUrl(resUrl, resBase);
        boolean isNeedFromNetworkLoad;
        if (WebCacheController.getInstance(ctx).isNeedCache(url)) {
            WCache.Entry cacheEntry = WebCacheController.getInstance(ctx).getWebCacheEntry(url);
            if (cacheEntry != null) {
                isNeedFromNetworkLoad = false;
            } else {
                isNeedFromNetworkLoad = true;
            }
        } else {
            isNeedFromNetworkLoad = true;
        }
        return isNeedFromNetworkLoad;
    }

    /**
     * Bound to the main looper, so every listener call below runs on the main thread regardless of
     * which thread sent the message.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case FORCE_REFRESH_START_WHAT:
                        // Marks the batch start on the elapsedRealtime clock; FINISH and FAIL
                        // record endTime on the same clock.
                        startTime = SystemClock.elapsedRealtime();
                        if (forceRefreshListener != null)
                            forceRefreshListener.onStarted(msg.arg2);
                        break;
                    case FORCE_REFRESH_FINISH_WHAT:
                        endTime = SystemClock.elapsedRealtime();
                        if (forceRefreshListener != null)
                            forceRefreshListener.onFinished(msg.arg2, (String) msg.obj);
                        break;
                    case FORCE_REFRESH_FAIL_WHAT:
                        endTime = SystemClock.elapsedRealtime();
                        if (forceRefreshListener != null)
                            forceRefreshListener.onFailed(msg.arg1, msg.arg2, (String) msg.obj);
                        break;
                    case FORCE_REFRESH_PROGRESS_CHANGED_WHAT:
                        if (forceRefreshListener != null)
                            forceRefreshListener.onProgressChanged(msg.arg1, msg.arg2, (String) msg.obj);
                        break;
                    case FORCE_REFRESH_NOTICE_WHAT:
                        if (noticeListener != null)
                            noticeListener.needForceRefresh(true);
                        break;
                    case NO_NEED_FORCE_REFRESH:
                        if (noticeListener != null)
                            noticeListener.needForceRefresh(false);
                        break;
                }
            } catch (Exception e) {

            }
        }
    };
    private long startTime, endTime;

    /**
     * 强刷资源从网络直接获取
     */
    private void forceRefreshFromNetwork(final int totalCount, final String url, RaldavikRequest.Priority priority) {

        CustomResRequest req = new CustomResRequest(ctx, 0, url,
                new NetworkResponseListener<ByteArrayResponseInfo>() {
                    @Override
                    public void onResponse(final ByteArrayResponseInfo response) {
                        // A response with no data takes the failure branch below, exactly like a
                        // network error.
                        if (response != null && response.getData() != null) {
                            // Counted before the finish check. With totalCount 5, completions
                            // numbered 1 to 4 send PROGRESS with arg1 1 to 4, and the fifth, in
                            // any arrival order, sends FINISH.
                            final int count = incForceRefreshCount();
                            // Completion is reported by whichever counted item, downloaded here or
                            // taken from cache in forceRefresh, brings the count to exactly
                            // totalCount.
                            if (count == totalCount) {
                                Message msg = handler.obtainMessage();
                                msg.what = FORCE_REFRESH_FINISH_WHAT;
                                msg.arg2 = totalCount;
                                msg.obj = url;
                                handler.sendMessage(msg);
                            } else {
                                Message msg = handler.obtainMessage();
                                msg.what = FORCE_REFRESH_PROGRESS_CHANGED_WHAT;
                                msg.arg1 = count;
                                msg.arg2 = totalCount;
                                msg.obj = url;
                                handler.sendMessage(msg);
                            }
                            // The save runs later in a worker task, after the message has been
                            // queued, so the listener may hear of completion before the entry is
                            // written.
                            boolean isNeedCache = WebCacheController.getInstance(ctx).isNeedCache(url);
                            if (isNeedCache) {
                                Workshop.instance().postWorkerTask(new Runnable() {
                                    @Override
                                    public void run() {
                                        long validPeriod = WebCacheController.getInstance(ctx).getCacheValidPeriod(url);
                                        WebCacheController.getInstance(ctx).saveWebCacheEntry(url, response.getData(), response.getResponseHeaders(), validPeriod);
                                    }
                                });
                            }
                        } else {
                            // A failure still takes a count, so arg1 shows how many items had
                            // finished. A failure never sends FINISH, even when it is the last
                            // item.
                            final int count = incForceRefreshCount();
                            Message msg = handler.obtainMessage();
                            msg.what = FORCE_REFRESH_FAIL_WHAT;
                            msg.arg1 = count;
                            msg.arg2 = totalCount;
                            msg.obj = url;
                            handler.sendMessage(msg);
                            // Cancels every still-queued request with forceRefreshTag, which stops
                            // the rest of the batch after one failure.
                            NetworkController.getInstance().cancelPendingRequests(forceRefreshTag);
                        }
                    }

                    @Override
                    public void onErrorResponse(RaldavikNetworkError error) {

                        final int count = incForceRefreshCount();
                        Message msg = handler.obtainMessage();
                        msg.what = FORCE_REFRESH_FAIL_WHAT;
                        msg.arg1 = count;
                        msg.arg2 = totalCount;
                        msg.obj = url;
                        handler.sendMessage(msg);
                        NetworkController.getInstance().cancelPendingRequests(forceRefreshTag);
                    }
                });
        // The priority must be set before the request is queued; forceRefresh passes IMMEDIATE.
        req.setPriority(priority);
        NetworkController.getInstance().addToRequestQueue(ctx, req, forceRefreshTag);
    }

    /**
     * 强刷
     */
    public void forceRefresh(int totalCount, List<PreloadResInfo> forceRefresh, String resBase) {
        // Starting from a zero count, each item's included resources are handled first and then
        // its main page. Cached items are counted at once, and missing ones are requested; the
        // matching count arrives later from a network callback.
        if (forceRefresh != null) {
            try {
                // Reset before any request of this batch is issued, so counts from callbacks start
                // at 1.
                curForceRefreshCount = 0;
                for (int i = 0; i < forceRefresh.size(); i++) {
                    //配置合包的参数
                    List<String> includeRes = forceRefresh.get(i).getIncludeRes();
                    if (includeRes != null) {

                        for (int j = 0; j < includeRes.size(); j++) {
                            //判断是否已有缓存，如果有，不再下载
                            boolean isNeedFromNetworkLoadRes = judgeNeedFromNetworkLoadRes(includeRes.get(j), resBase);
                            if (!isNeedFromNetworkLoadRes) {
                                int count = incForceRefreshCount();
                                Message msg = handler.obtainMessage();
                                // A cached item can be the last one counted, in which case it
                                // posts FINISH itself with no URL in obj. With totalCount 3 and
                                // everything cached, the counts 1 and 2 send PROGRESS and 3 sends
                                // FINISH.
                                msg.what = count == totalCount ? FORCE_REFRESH_FINISH_WHAT : FORCE_REFRESH_PROGRESS_CHANGED_WHAT;
                                msg.arg1 = count;
                                msg.arg2 = totalCount;
                                handler.sendMessage(msg);
                            } else {
                                String url = reconsitutionUrl(includeRes.get(j), resBase);
                                forceRefreshFromNetwork(totalCount, url, RaldavikRequest.Priority.IMMEDIATE);
                            }

                        }
                    }
                    //配置内容刷新的参数
                    String mainUrl = forceRefresh.get(i).getMainUrl();
                    String verify = forceRefresh.get(i).getVerify();

                    //主html文件是否请求更新判断
                    if (judgeNeedFromNetworkLoadMainPage(mainUrl, verify)) {
                        forceRefreshFromNetwork(totalCount, mainUrl, RaldavikRequest.Priority.IMMEDIATE);
                    } else {
                        int count = incForceRefreshCount();
                        Message msg = handler.obtainMessage();
                        msg.what = count == totalCount ? FORCE_REFRESH_FINISH_WHAT : FORCE_REFRESH_PROGRESS_CHANGED_WHAT;
                        msg.arg1 = count;
                        msg.arg2 = totalCount;
                        handler.sendMessage(msg);
                    }
                }
            } catch (Exception e) {
                // Any exception in the loop reports a failure with the count reached so far and no
                // URL, then cancels the requests already queued.
                Message msg = handler.obtainMessage();
                msg.what = FORCE_REFRESH_FAIL_WHAT;
                msg.arg1 = curForceRefreshCount;
                msg.arg2 = totalCount;
                handler.sendMessage(msg);
                NetworkController.getInstance().cancelPendingRequests(forceRefreshTag);
            }
        }
    }

    /**
     * 预加载控制方法,预加载逻辑在WaitingRequestController中
     */
    public void preLoad(List<PreloadResInfo> normal, String resBase) {

        // Guards against duplicates only within this call: a URL shared by several items is queued
        // once and counted once.
        final List<String> networkUrlList = new ArrayList<>();
        final WaitingRequestController waitingReq = WaitingRequestController.getInstance(ctx);

        // Installed on the shared WaitingRequestController before any URL is queued, so responses
        // to this batch reach this listener; it replaces any listener set earlier.
        waitingReq.setWaitingReqResponseListener(new NetworkResponseListener<ByteArrayResponseInfo>() {
            @Override
            public void onResponse(final ByteArrayResponseInfo response) {
                if (response != null && response.getData() != null) {
                    // Both successes and errors advance curCount; reaching totalCount only writes
                    // a log line.
                    curCount++;
                    Log.d("preLoad_response", "curCount=" + curCount + " url=" + response.getUrl());
                    Log.d("preLoad_response", "StatusCode=" + response.getExtrasInfo().getStatusCode());
                    Log.d("preLoad_response", "totalCount＝" + totalCount);
                    if (curCount >= totalCount) {
                        Log.d("preLoad_response", "预加载完成");
                        Log.d("preLoad_response", "totalCount＝" + totalCount);
                    }
                    // Only URLs that isNeedCache accepts are stored, and the write runs in a
                    // Workshop worker task.
                    if (response.getUrl() != null && WebCacheController.getInstance(ctx).isNeedCache(response.getUrl())) {
                        final String url = response.getUrl();
                        final byte[] data = response.getData();
                        final Map<String, String> responseHeaders = response.getResponseHeaders();
                        Workshop.instance().postWorkerTask(new Runnable() {
                            @Override
                            public void run() {
                                long validPeriod = WebCacheController.getInstance(ctx).getCacheValidPeriod(url);
                                WebCacheController.getInstance(ctx).saveWebCacheEntry(url, data, responseHeaders, validPeriod);
                                Log.d("preLoad_response", "save url=" + url);
                            }
                        });

                    }
                } else {
                    Log.d("preLoad_response失败", "");
                }
            }

            @Override
            public void onErrorResponse(RaldavikNetworkError error) {

                try {
                    // Errors also advance curCount, so it can reach totalCount even when some
                    // downloads fail.
                    curCount++;
                    Log.d("preLoad_response失败", "url=" + error.getUrl() + " StatusCode=" + error.getStatusCode());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // curCount and totalCount restart at zero for each call; totalCount counts only URLs actually queued below.
        curCount = 0;
        totalCount = 0;
        // normal must not be null. Items are visited in order, each item's resources before its
        // main page, and every URL is added through addToLowReqList.
        for (int i = 0; i < normal.size(); i++) {

            List<String> includeRes = normal.get(i).getIncludeRes();
            if (includeRes != null && includeRes.size() > 0) {
                for (int j = 0; j < includeRes.size(); j++) {
                    boolean isNeedFromNetworkLoadRes = judgeNeedFromNetworkLoadRes(includeRes.get(j), resBase);
                    if (isNeedFromNetworkLoadRes) {
                        String url = reconsitutionUrl(includeRes.get(j), resBase);
                        // For example, with resBase "base/" and two items that both include
                        // "a.js", only "base/a.js" is queued and totalCount ends at 1.
                        if (!networkUrlList.contains(url)) {
                            totalCount++;
                            waitingReq.addToLowReqList(url);
                            networkUrlList.add(url);
                        }
                    }
                }
            }
            if (judgeNeedFromNetworkLoadMainPage(normal.get(i).getMainUrl(),normal.get(i).getVerify())){
                String url = normal.get(i).getMainUrl();
                if (!networkUrlList.contains(url)) {
                    waitingReq.addToLowReqList(url);
                    networkUrlList.add(url);
                    totalCount++;
                }
            }

        }
        Log.d("preLoad_response", "totalCount=" + totalCount);

    }

    /**
     * 返回正确的url格式
     *
     * @param url(资源名称或者完整url)
     */
    public String reconsitutionUrl(String url, String resBase) {
        // Any URL starting with "http", which also covers "https", is returned unchanged.
        // Otherwise resBase is prepended with no separator added, so "app.js" with "cdn/" gives
        // "cdn/app.js". url must not be null.
        String tempUrl = resBase;
        if (!url.startsWith("http")) {
            tempUrl = resBase + url;
            return tempUrl;
        } else {
            return url;
        }
    }

    /**
     * Lists every configured URL, normal items first and then force-refresh items, each item's
     * resources before its main page, with no cache check and no removal of duplicates.
     */
    public List<String> getUrlListFromConfig() {
        List<String> urlList = new ArrayList<>();
        if (preloadInfo != null) {
            List<PreloadResInfo> forceRefersh = preloadInfo.getForceRefresh();
            List<PreloadResInfo> normal = preloadInfo.getNormal();
            String resBase = preloadInfo.getResBase();

            if (normal != null) {
                for (int i = 0; i < normal.size(); i++) {
                    List<String> includeRes = normal.get(i).getIncludeRes();
                    if (includeRes != null && includeRes.size() > 0) {
                        for (int j = 0; j < includeRes.size(); j++) {
                            String url = reconsitutionUrl(includeRes.get(j), resBase);
                            urlList.add(url);
                        }
                    }
                    urlList.add(normal.get(i).getMainUrl());
                }
            }

            if (forceRefersh != null) {
                for (int i = 0; i < forceRefersh.size(); i++) {
                    List<String> includeRes = forceRefersh.get(i).getIncludeRes();
                    if (includeRes != null && includeRes.size() > 0) {
                        for (int j = 0; j < includeRes.size(); j++) {
                            String url = reconsitutionUrl(includeRes.get(j), resBase);
                            urlList.add(url);
                        }
                    }
                    urlList.add(forceRefersh.get(i).getMainUrl());
                }
            }
        }
        return urlList;
    }

    /**
     * Returns, without duplicates, the URLs that currently have no usable cache entry, in the same
     * order rule as preLoad. Normal and force-refresh items are merged into a new list, so the
     * lists in preloadInfo are not modified.
     */
    public List<String> getNeedLoadFromNetworkUrlList() {
        List<String> list = new ArrayList<>();
        if (preloadInfo != null) {
            List<PreloadResInfo> normal = new ArrayList<>();
            if (preloadInfo.getNormal()!=null){
                normal.addAll(preloadInfo.getNormal());
            }
            if (preloadInfo.getForceRefresh()!=null){
                normal.addAll(preloadInfo.getForceRefresh());
            }
            String resBase = preloadInfo.getResBase();

            for (int i = 0; i < normal.size(); i++) {

                List<String> includeRes = normal.get(i).getIncludeRes();
                if (includeRes != null && includeRes.size() > 0) {
                    for (int j = 0; j < includeRes.size(); j++) {
                        boolean isNeedFromNetworkLoadRes = judgeNeedFromNetworkLoadRes(includeRes.get(j), resBase);
                        if (isNeedFromNetworkLoadRes){
                            String url = reconsitutionUrl(includeRes.get(j), resBase);
                            if (!list.contains(url)){
                                list.add(url);
                            }
                        }
                    }
                }
                if (judgeNeedFromNetworkLoadMainPage(normal.get(i).getMainUrl(),normal.get(i).getVerify())){
                    String url = normal.get(i).getMainUrl();
                    if (!list.contains(url)){
                        list.add(url);
                    }
                }
            }

        }
        return list;
    }


}
