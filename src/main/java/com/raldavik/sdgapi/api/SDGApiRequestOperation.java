/*
 * run calls SDGApiEngine.startSynchronous on whichever thread executes it and keeps either the
 * response or the SDGApiException. It then posts one callback to the main looper.
 */
package com.raldavik.sdgapi.api;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs one request synchronously on the engine's pool and hands the result to the callback on the
 * main thread.
 */
public class SDGApiRequestOperation implements Runnable {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private final SDGApiRequest request;
    private final SDGApiCallback callback;

    public SDGApiRequestOperation(SDGApiRequest request, SDGApiCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        SDGApiResponse response = null;
        SDGApiException exception = null;
        // Only SDGApiException is caught. Any other exception ends run on the worker thread, and
        // no callback is posted.
        try {
            response = SDGApiEngine.startSynchronous(request);
        } catch (SDGApiException e) {
            exception = e;
        }
        // Without a callback the request still runs, and only its result is discarded.
        if (callback == null) {
            return;
        }
        // Copied into final locals so that the posted Runnable can read them.
        final SDGApiResponse finalResponse = response;
        final SDGApiException finalException = exception;
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                // An exception takes precedence. Otherwise onResponse receives whatever
                // startSynchronous returned.
                if (finalException != null) {
                    callback.onFail(request, finalException);
                } else {
                    callback.onResponse(request, finalResponse);
                }
            }
        });
    }
}
