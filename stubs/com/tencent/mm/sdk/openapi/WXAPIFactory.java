// Stand-in for the old WeChat SDK (libammsdk, not served by any registry): makes the IWXAPI. No payment can be made without the WeChat app, so handleIntent answers the
// payment-result screen with an unpaid payment response (type 5, errCode ERR_COMM).
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {

    /** BaseResp.getType() of a payment response. */
    private static final int COMMAND_PAY_BY_WX = 5;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (handler == null) {
                    return false;
                }
                BaseResp resp = new BaseResp() {
                    @Override
                    public int getType() {
                        return COMMAND_PAY_BY_WX;
                    }
                };
                resp.errCode = BaseResp.ERR_COMM;
                handler.onResp(resp);
                return true;
            }
        };
    }
}
