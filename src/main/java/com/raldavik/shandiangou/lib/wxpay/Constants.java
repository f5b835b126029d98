package com.raldavik.shandiangou.lib.wxpay;

/**
 * APP_ID is passed to WXAPIFactory.createWXAPI in WXPayEntryActivity.
 */
public class Constants {

    /**
     * App id at the WeChat open platform
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

}
