// Stand-in for the Baidu Map SDK search module (com.baidu.lbsyun, not served by any registry): route planning. With no route service behind it, each search answers its listener, on the main thread,
// with a result that holds no route.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

public class RoutePlanSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        final OnGetRoutePlanResultListener target = listener;
        if (target == null) {
            return false;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                target.onGetDrivingRouteResult(new DrivingRouteResult());
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
