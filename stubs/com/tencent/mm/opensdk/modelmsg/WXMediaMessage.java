// Stand-in for the WeChat OpenSDK (served only with WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE, which the
// code spells MINIPROGRAM_TYPE_RELEASE): the message of a share.
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {

    /** The content of a message (text, web page, ...). */
    public interface IMediaObject {
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
