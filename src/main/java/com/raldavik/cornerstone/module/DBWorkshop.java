/*
 * Runs Runnables on its own background HandlerThread, which is separate from Workshop's thread
 * despite the same thread name, or on the main thread. The thread starts at class load and both
 * Handlers are static, so all users of the lazily created instance share one worker queue.
 */
package com.raldavik.cornerstone.module;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class DBWorkshop {

    private static final HandlerThread sWorkerThread = new HandlerThread("config-loader");

    static {
        sWorkerThread.start();
    }

    private static final Handler sWorker = new Handler(sWorkerThread.getLooper());
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void postWorkerTask(Runnable runnable) {
        if (runnable != null) {
            // When already on the worker thread, the task runs inline immediately instead of
            // waiting behind queued work.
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

    private static DBWorkshop instance;

    private DBWorkshop() {

    }

    public static DBWorkshop instance() {
        if (instance == null) {
            instance = new DBWorkshop();
        }

        return instance;
    }
}
