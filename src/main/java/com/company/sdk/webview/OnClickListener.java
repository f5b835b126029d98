package com.company.sdk.webview;

/**
 * Click on the error page: retry loading.
 */
public interface OnClickListener {

    void onClick();
}
