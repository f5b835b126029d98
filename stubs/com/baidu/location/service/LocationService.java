// Stand-in for the Baidu Location SDK (com.baidu.lbsyun, not served by any registry): the SDK demo's LocationService, a holder of one LocationClient.
package com.baidu.location.service;

import android.content.Context;

import com.baidu.location.LocationClient;

public class LocationService {

    private final LocationClient client;

    public LocationService(Context context) {
        client = new LocationClient(context.getApplicationContext());
    }

    public void stop() {
        client.stop();
    }
}
