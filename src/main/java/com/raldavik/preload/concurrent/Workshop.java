/*
 * Runs tasks on one shared background thread or on the main thread, through a lazily created
 * singleton. The background thread is started when the class loads.
 */
package com.raldavik.preload.concurrent;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

public class Workshop {

    private static Workshop instance;
    /**
     * The static block starts this thread first, so its looper exists before sWorker is built on
     * it.
     */
    private static final HandlerThread sWorkerThread = new HandlerThread("config-loader");
    private static final Handler sWorker;
    private static final Handler mainHandler;

    static {
        sWorkerThread.start();
        sWorker = new Handler(sWorkerThread.getLooper());
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public void postWorkerTask(Runnable runnable) {
        if (runnable != null) {
            // A task posted from the worker thread itself runs at once, instead of waiting behind
            // messages already queued.
            if (sWorkerThread.getThreadId() == Process.myTid()) {
                runnable.run();
            } else {
                sWorker.post(runnable);
            }
        }
    }

    public void postMainThread(Runnable runnable) {
        if (runnable != null) {
            mainHandler.post(runnable);
        }
    }

    /**
     * Unlike postWorkerTask, this always queues the task, even when called on the worker thread;
     * the delay is in milliseconds.
     */
    public void postWorkerTaskDelay(Runnable runnable, long delay) {
        if (runnable != null) {
            sWorker.postDelayed(runnable, delay);
        }
    }

    private Workshop() {

    }

    public static Workshop instance() {
        if (instance == null) {
            instance = new Workshop();
        }
        return instance;
    }
}
