/*
 * Runs tasks on one shared background thread or on the main thread through Handlers built once in
 * the static initializer, so every call through the single instance posts to the same two queues.
 * The worker thread is started before its Looper is read, because a HandlerThread only yields a
 * Looper once it is running. postWorkerTask runs the task inline when already on the worker
 * thread, while the delayed variant always queues it.
 */
package com.raldavik.config.concurrent;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * 多线程辅助类
 */
public class Workshop {
    private static final HandlerThread sWorkerThread;
    private static final Handler sWorker;
    private static final Handler mainHandler;
    private static Workshop instance;

    static {
        sWorkerThread = new HandlerThread("config-loader");
        sWorkerThread.start();
        sWorker = new Handler(sWorkerThread.getLooper());
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public void postWorkerTask(Runnable runnable) {
        if (runnable != null) {
            if (sWorkerThread.getThreadId() == android.os.Process.myTid()) {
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
