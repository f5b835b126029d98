package com.company.sdk.webview.view;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Navigation bar shown under a HybridWebView; resetState is called after each page finishes.
 */
public abstract class AbstractNaviBar extends LinearLayout {

    public AbstractNaviBar(Context context) {
        super(context);
    }

    public abstract void resetState();
}
