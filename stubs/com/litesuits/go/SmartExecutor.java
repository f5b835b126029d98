// Stand-in for LiteGo (litesuits, a libs/ jar, not served by any registry): an executor over a thread pool sized to
// the processors.
package com.litesuits.go;

import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class SmartExecutor {

    private static final String TAG = "SmartExecutor";

    private final ExecutorService pool =
            Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()));
    private boolean debug;

    /** Logs each task handed in. */
    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void execute(Runnable command) {
        log(command);
        pool.execute(command);
    }

    public Future<?> submit(Runnable task) {
        log(task);
        return pool.submit(task);
    }

    public <T> Future<T> submit(Runnable task, T result) {
        log(task);
        return pool.submit(task, result);
    }

    public <T> Future<T> submit(Callable<T> task) {
        log(task);
        return pool.submit(task);
    }

    private void log(Object task) {
        if (debug) {
            Log.d(TAG, "submit " + task);
        }
    }
}
