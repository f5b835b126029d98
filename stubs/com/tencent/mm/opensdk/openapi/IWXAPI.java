// Stand-in for the WeChat OpenSDK (served only with WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE, which the
// code spells MINIPROGRAM_TYPE_RELEASE): the API to the WeChat app.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    /** Hands req to WeChat; false when it could not be sent. */
    boolean sendReq(BaseReq req);
}
