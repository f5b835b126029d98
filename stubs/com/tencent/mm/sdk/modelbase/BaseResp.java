// Stand-in for the old WeChat SDK (libammsdk, not served by any registry): WeChat's answer to a request; errCode 0 is success.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    /** A general failure. */
    public static final int ERR_COMM = -1;

    public int errCode;

    /** Which kind of request this answers (5 = payment). */
    public abstract int getType();
}
