/*
 * Static settings shared across the network layer: a whitelist list, an HTTPS flag that starts
 * false, and a header listener that NetworkInsideGlobals.getHeaders consults per URL.
 */
package com.raldavik.network;

import com.raldavik.network.listener.HeaderListener;

import java.util.List;

public class NetworkGlobals {
    public static List<String> httpDNSWhitelist;
    public static boolean httpsOn = false;
    private static HeaderListener headerListener;

    public static void setHeaderListener(HeaderListener headerListener) {
        NetworkGlobals.headerListener = headerListener;
    }

    public static HeaderListener getHeaderListener() {
        return headerListener;
    }
}
