// Stand-in for the Baidu Map SDK (com.baidu.lbsyun, not served by any registry): SDK start-up, nothing to start here.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
