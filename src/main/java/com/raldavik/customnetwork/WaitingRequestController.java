/*
 * Holds outgoing requests in three priority queues plus a list of preload URLs, and hands them to
 * the network layer one at a time when that layer reports it is free. The add methods stamp a
 * sequence number and ask NetworkInsideGlobals to judge whether the network is free. Both the free
 * callback and a five-minute timer lead into networkFreeProcess, which holds the instance lock and
 * releases at most one item per call, gated by Wi-Fi and the shared speed value.
 */
package com.raldavik.customnetwork;

import android.content.Context;

import com.raldavik.customnetwork.req.CustomFileRequest;
import com.raldavik.customnetwork.req.CustomResRequest;
import com.raldavik.network.NetworkController;
import com.raldavik.network.NetworkInsideGlobals;
import com.raldavik.network.NetworkUploadController;
import com.raldavik.network.listener.NetworkFreeListener;
import com.raldavik.network.req.RaldavikRequest;
import com.raldavik.network.response.NetworkResponseListener;
import com.raldavik.network.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class WaitingRequestController {
    /**
     * Compared against CustomNetworkGlobals.getNetSpeed(); that value also starts at 65536, so the
     * speed condition passes until someone lowers it.
     */
    private static final int LOW_PRIORITY_REQ_LOAD_MIN_SPEED = 65536;

    /**
     * With no comparator, each PriorityBlockingQueue orders requests by RaldavikRequest's own
     * natural ordering, not purely by arrival.
     */
    private final PriorityBlockingQueue<RaldavikRequest<?>> mWaitingQueueHigh = new PriorityBlockingQueue<RaldavikRequest<?>>();
    private final PriorityBlockingQueue<RaldavikRequest<?>> mWaitingQueueNormal = new PriorityBlockingQueue<RaldavikRequest<?>>();
    private final PriorityBlockingQueue<RaldavikRequest<?>> mWaitingQueueLow = new PriorityBlockingQueue<RaldavikRequest<?>>();
    /**
     * Source of the increasing numbers stamped on every queued request by the add methods.
     */
    private AtomicInteger mSequenceGenerator = new AtomicInteger();
    /**
     * A plain ArrayList used as a FIFO, so every access goes through synchronized(this).
     */
    private final List<String> preloadUrlList = new ArrayList<String>();
    private final Context ctx;
    /**
     * Attached to every preload request built from preloadUrlList; it stays null until
     * setWaitingReqResponseListener is called.
     */
    private NetworkResponseListener waitingReqResponseListener;

    /**
     * Gets a sequence number.
     */
    public int getSequenceNumber() {
        return mSequenceGenerator.incrementAndGet();
    }

    private static WaitingRequestController instance;

    /**
     * Starts the fallback timer and registers the network-free callback, so each free notification
     * dispatches at most one waiting item.
     */
    private WaitingRequestController(Context ctx) {
        this.ctx = ctx;
        start();
        NetworkInsideGlobals.setNetworkFreeListener(
                new NetworkFreeListener() {
                    @Override
                    public void onNetworkFree() {
                        networkFreeProcess();
                    }
                }
        );
    }

    /**
     * Stores the application context so no shorter-lived context is held. Only the first call's
     * context is used, and creation is not synchronized.
     */
    public static WaitingRequestController getInstance(Context ctx) {
        if (instance == null) {
            instance = new WaitingRequestController(ctx.getApplicationContext());
        }

        return instance;
    }

    public void setWaitingReqResponseListener(NetworkResponseListener responseListener) {
        this.waitingReqResponseListener = responseListener;
    }

    /**
     * The branches form one if/else chain, so while the normal queue holds anything without Wi-Fi,
     * low requests and preload URLs are not tried either.
     */
    private void networkFreeProcess() {
        try {
            synchronized (this) {
                if (mWaitingQueueHigh.size() > 0) {// 先处理优先级高的请求队列
                    RaldavikRequest<?> req = mWaitingQueueHigh.poll();
                    if (req != null) {
                        // File requests go to the upload controller and everything else goes to
                        // NetworkController; the same split is repeated for the other queues.
                        if (req instanceof CustomFileRequest) {
                            NetworkUploadController.getInstance().addToRequestQueue(ctx, req);
                        } else {
                            NetworkController.getInstance().addToRequestQueue(ctx, req);
                        }
                    }

                } else if (mWaitingQueueNormal.size() > 0) {//再处理优先级中的请求队列
                    // Polled only when Wi-Fi is available, so without Wi-Fi this normal request
                    // stays queued.
                    RaldavikRequest<?> req = isAllowLoadNormalPriorityFromNetwork() ? mWaitingQueueNormal.poll() : null;
                    if (req != null) {
                        if (isAllowLoadNormalPriorityFromNetwork()) {//判断网络是否满足优先级中的请求加载条件
                            if (req instanceof CustomFileRequest) {
                                NetworkUploadController.getInstance().addToRequestQueue(ctx, req);
                            } else {
                                NetworkController.getInstance().addToRequestQueue(ctx, req);
                            }
                        }

                    }
                } else {
                    // For example, with Wi-Fi up but the speed set to 32768, this branch sends
                    // nothing and the low queue and preload list wait.
                    if (isAllowLoadLowPriorityFromNetwork()) {//判断网络及当前速度是否满足优先级低的请求加载条件
                        if (mWaitingQueueLow.size() > 0) {//先处理低优先级的请求队列，再处理预加载列表
                            RaldavikRequest<?> req = mWaitingQueueLow.poll();
                            if (req != null) {
                                if (req instanceof CustomFileRequest) {
                                    NetworkUploadController.getInstance().addToRequestQueue(ctx, req);
                                } else {
                                    NetworkController.getInstance().addToRequestQueue(ctx, req);
                                }
                            }
                        } else if (preloadUrlList.size() > 0) {//最后看预加载列表中是否有数据
                            // Takes the oldest URL, sends it as a LOW priority request, and
                            // removes it only after it has been handed off.
                            String url = preloadUrlList.get(0);
                            CustomResRequest req = new CustomResRequest<>(ctx, 0, url,
                                    this.waitingReqResponseListener);
                            req.setPriority(RaldavikRequest.Priority.LOW);
                            NetworkController.getInstance().addToRequestQueue(ctx, req);
                            preloadUrlList.remove(0);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions are printed and swallowed so neither the timer thread nor the free
            // callback is broken by one bad request.
            e.printStackTrace();
        }
    }

    private boolean isAllowLoadNormalPriorityFromNetwork() {
        return NetworkUtil.isWifiAvailable(ctx);
    }

    private boolean isAllowLoadLowPriorityFromNetwork() {
        return NetworkUtil.isWifiAvailable(ctx) && CustomNetworkGlobals.getNetSpeed() >= LOW_PRIORITY_REQ_LOAD_MIN_SPEED;
    }

    /**
     * The URL is added under the lock, and networkFreeJudge is called only after the lock is
     * released.
     */
    public void addToLowReqList(String url) {
        synchronized (this) {
            preloadUrlList.add(url);
        }
        NetworkInsideGlobals.networkFreeJudge();
    }

    /**
     * Null is ignored. The sequence is set before insertion, and the queue itself is thread-safe,
     * so no lock is taken here.
     */
    public void addToHighReqQueue(RaldavikRequest<?> request) {
        if (request != null) {
            request.setSequence(getSequenceNumber());
            mWaitingQueueHigh.add(request);
            NetworkInsideGlobals.networkFreeJudge();
        }
    }

    public void addToNormalReqQueue(RaldavikRequest<?> request) {
        if (request != null) {
            request.setSequence(getSequenceNumber());
            mWaitingQueueNormal.add(request);
            NetworkInsideGlobals.networkFreeJudge();
        }
    }

    public void addToLowReqQueue(RaldavikRequest<?> request) {
        if (request != null) {
            request.setSequence(getSequenceNumber());
            mWaitingQueueLow.add(request);
            NetworkInsideGlobals.networkFreeJudge();
        }
    }

    /**
     * Read by the timer task on each tick; quit() sets it and start() clears it.
     */
    private boolean isQuit;//退出标记
    private TimerTask task;
    private Timer timer;

    /**
     * Cancels the timer at once; the periodic fallback stays stopped until start() is called
     * again.
     */
    public void quit() {
        // Also makes a tick that is already running cancel its own task.
        isQuit = true;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void start() {
        isQuit = false;
        task = new TimerTask() {
            @Override
            public void run() {
                // A tick that sees the quit flag cancels its task instead of dispatching.
                if (isQuit) {
                    task.cancel();
                } else {
                    // Dispatches only when the network layer reports it is free, and then moves at
                    // most one item per tick.
                    if (NetworkInsideGlobals.isNetworkFree()) {
                        networkFreeProcess();
                    }
                }
            }
        };
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // Runs every 300,000 ms (5 min), first after 5 min, to drain the queues if no free signal
        // arrives; each start() call replaces the previous Timer and task.
        timer.schedule(task, 5 * 60 * 1000, 5 * 60 * 1000);
    }
}
