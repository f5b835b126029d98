/*
 * Holds the bridge operation URL prefixes (one custom-scheme, one HTTP path) and the action and
 * params key names.
 */
package com.raldavik.shandiangou.lib.webview;

public class WebViewConstants {
    public static final String DAGUANJIA_URL_OPERATION = "daguanjia://operation?";
    public static final String HTTP_URL_OPERATION = "bridge/operation?";
    public static final String ACTION_KEY = "action";
    public static final String PARAMS_KEY = "params";

}
