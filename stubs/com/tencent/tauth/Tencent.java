// Stand-in for the QQ open SDK (com.tencent.tauth, not served by any registry): the QQ API. There is no QQ app to share through here, so a share does nothing.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Tencent {

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
    }
}
