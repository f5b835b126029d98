/*
 * Logs every activity lifecycle event except state saving through SDGApiLog and counts how many
 * activities are started. Once registered as Application lifecycle callbacks, it can tell when the
 * app's last started activity stops.
 */
package com.raldavik.sdgapi.api;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class SDGApiAppMonitor implements Application.ActivityLifecycleCallbacks {

    /**
     * Started minus stopped activities: A starts (1), B starts (2), A stops (1), B stops (0), and
     * that last stop reaches the background branch.
     */
    private int activityCount = 0;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        SDGApiLog.logD("activity onCreated "+activity.toString());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        SDGApiLog.logD("activity onStarted "+activity.toString());
        activityCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        SDGApiLog.logD("activity onResumed "+activity.toString());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        SDGApiLog.logD("activity onPaused "+activity.toString());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        SDGApiLog.logD("activity onStopped "+activity.toString());
        activityCount--;
        if (activityCount == 0) {
            // 切换到后台
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        SDGApiLog.logD("activity onDestroyed "+activity.toString());
    }
}
