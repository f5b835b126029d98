// Stand-in for the WeChat OpenSDK (served only with WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE, which the
// code spells MINIPROGRAM_TYPE_RELEASE): sharing a message.
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class SendMessageToWX {

    public static class Req extends BaseReq {

        public static final int WXSceneTimeline = 1;

        public WXMediaMessage message;
        public int scene;
    }
}
