package com.raldavik.shandiangou.lib.toolkit;

/**
 * Intent extra keys, which sender and receiver must spell the same way.
 */
public class IntentMark {
    public static final String IS_FROM_HTML = "is_from_html";

    /*
    * Whether the parameter represents that the incoming request came from a push message
    * */
    public static final String IS_FROM_PUSH = "is_from_push";

    public static final String FROM_HTML_URL = "from_html_url";

    /*
    * The URL passed in from a push message
    * */
    public static final String FROM_PUSH_URL = "from_push_url";

}
