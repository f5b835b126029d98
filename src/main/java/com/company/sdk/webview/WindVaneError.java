package com.company.sdk.webview;

/**
 * Thrown when the WebView is given a client of the wrong type.
 */
public class WindVaneError extends RuntimeException {

    public WindVaneError(String message) {
        super(message);
    }
}
