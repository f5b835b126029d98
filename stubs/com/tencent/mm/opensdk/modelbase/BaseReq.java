// Stand-in for the WeChat OpenSDK (served only with WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE, which the
// code spells MINIPROGRAM_TYPE_RELEASE): a request sent to WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {

    /** Identifies the request in WeChat's answer. */
    public String transaction;
}
