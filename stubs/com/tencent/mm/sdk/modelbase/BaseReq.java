// Stand-in for the old WeChat SDK (libammsdk, not served by any registry): a request WeChat sends to the app.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
