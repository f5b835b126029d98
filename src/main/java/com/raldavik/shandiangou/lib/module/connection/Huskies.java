/*
 * Registers a connectivity receiver on the application context as soon as an instance is built. On
 * each change while the network is usable, the receiver asks ConfigController to fetch the config
 * if needed. Any config that comes back is passed to ConfigUtil.setVariableDependOnConfig.
 * unregisterBroadcast removes the receiver once, and later calls do nothing.
 */
package com.raldavik.shandiangou.lib.module.connection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.raldavik.config.ConfigController;
import com.raldavik.config.listener.ConfigResponseListener;
import com.raldavik.config.model.ConfigJsonInfo;
import com.raldavik.config.network.HttpConnector;
import com.raldavik.shandiangou.lib.config.ConfigUtil;

/**
 * Watches connectivity: when the device comes online again the remote config is fetched if it
 * changed, and applied (ConfigUtil) when it arrives. unregisterBroadcast stops watching.
 */
public class Huskies {

    private final Context mContext;
    /**
     * Guards unregisterReceiver, which throws IllegalArgumentException for a receiver that is not
     * registered. The constructor sets it to true.
     */
    private boolean registered = false;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())
                    && HttpConnector.isAvailable(context)) {
                // The application context is taken here so the callback, which may run later, does
                // not hold on to the receiving context.
                final Context app = context.getApplicationContext();
                ConfigController.getInstance(context).getConfigFromNetworkIfNeed(new ConfigResponseListener() {
                    @Override
                    public void onResponse(ConfigJsonInfo configInfo) {
                        ConfigUtil.setVariableDependOnConfig(app, configInfo);
                    }
                });
            }
        }
    };

    public Huskies(Context context) {
        // The receiver sits on the application context, not on any single Activity, and stays
        // registered until unregisterBroadcast is called.
        mContext = context.getApplicationContext();
        mContext.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        registered = true;
    }

    public void unregisterBroadcast() {
        if (registered) {
            // Cleared before unregistering, so a second call skips the unregister step.
            registered = false;
            mContext.unregisterReceiver(receiver);
        }
    }
}
