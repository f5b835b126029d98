// Stand-in for the old WeChat SDK (libammsdk, not served by any registry): the API to the WeChat app.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IWXAPI {

    /** Reads WeChat's answer carried by intent and passes it to handler. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
