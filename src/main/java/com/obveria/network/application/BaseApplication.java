package com.obveria.network.application;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

/**
 * Base of the app's Application: the switches and addresses a subclass supplies, and a static
 * way to run code on the main thread.
 */
public abstract class BaseApplication extends Application {

    private static BaseApplication instance;
    private static Handler mainHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /** The running application, null before onCreate. */
    public static BaseApplication getInstance() {
        return instance;
    }

    /** Posts the task to the main thread, or runs it at once when already there. */
    public static void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
            return;
        }
        synchronized (BaseApplication.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(task);
    }

    /** Root URL of the legacy takeout service ("" when the app has none). */
    public abstract String getBaseUrl();

    public abstract boolean getIsDebug();

    public abstract String getUserId_2();

    public abstract boolean openBaiduLocation();

    public abstract boolean openUpdateDialog();

    public abstract boolean openCompelUpdate();

    public abstract boolean openCompelExit();

    public abstract boolean openAutoDownWelocme();
}
