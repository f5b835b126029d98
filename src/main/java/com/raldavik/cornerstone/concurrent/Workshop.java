/*
 * Runs Runnables either on one background HandlerThread or on the main thread. The thread starts
 * once when the class loads and both Handlers are static, so every user of the single lazily
 * created instance shares one worker queue, handled in order.
 */
package com.raldavik.cornerstone.concurrent;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class Workshop {

    private static final HandlerThread sWorkerThread = new HandlerThread("config-loader");

    static {
        sWorkerThread.start();
    }

    private static final Handler sWorker = new Handler(sWorkerThread.getLooper());
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void postWorkerTask(Runnable runnable) {
        if (runnable != null) {
            // When called from the worker thread itself, the task runs inline at once instead of
            // queueing behind pending work.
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

    private static Workshop instance;

    private Workshop() {

    }

    public static Workshop instance() {
        if (instance == null) {
            instance = new Workshop();
        }

        return instance;
    }
}
