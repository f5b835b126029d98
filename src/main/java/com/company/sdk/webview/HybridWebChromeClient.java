package com.company.sdk.webview;

import android.content.Context;

import com.tencent.smtt.sdk.WebChromeClient;

import java.util.HashMap;
import java.util.Map;

/**
 * WebChromeClient that HybridWebView requires. It records the JS interfaces that HybridWebView
 * hands it on old systems (below API 17) by name.
 */
public class HybridWebChromeClient extends WebChromeClient {

    protected Context mContext;
    private final Map<String, Class<?>> injectedClasses = new HashMap<String, Class<?>>();

    public HybridWebChromeClient(Context context) {
        this.mContext = context;
    }

    public void injectClass(Class<?> clazz, String name) {
        injectedClasses.put(name, clazz);
    }

    public Map<String, Class<?>> getInjectedClasses() {
        return injectedClasses;
    }
}
