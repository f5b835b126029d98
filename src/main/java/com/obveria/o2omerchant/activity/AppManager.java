package com.obveria.o2omerchant.activity;

import android.content.Context;

import com.obveria.o2omerchant.application.O2oApplication;

/**
 * Ends the app: every open screen is finished and the process exits (see O2oApplication.exit).
 */
public class AppManager {

    private static AppManager instance;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void KillExitApp(Context context) {
        O2oApplication.getApp().exit();
    }
}
