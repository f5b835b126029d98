package com.company.sdk.webview.connect;

import com.company.sdk.webview.thread.LockObject;

import java.util.Map;

/**
 * Called by ResDownloader when a resource download ends; data is null when it failed.
 */
public interface WebListenerEx {

    void callback(byte[] data, Map<String, String> headers, int type, LockObject lock);
}
