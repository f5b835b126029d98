package com.company.sdk.webview.thread;

/**
 * Shared between a waiting caller and a download thread; result is -1 when the download failed.
 */
public class LockObject {

    public int result = 0;
}
