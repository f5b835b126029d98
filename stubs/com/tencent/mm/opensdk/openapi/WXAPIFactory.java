// Stand-in for the WeChat OpenSDK (served only with WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE, which the
// code spells MINIPROGRAM_TYPE_RELEASE): makes the IWXAPI. There is no WeChat app to talk to here: registering fails and no request is sent
// (sendReq answers false).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }
        };
    }
}
