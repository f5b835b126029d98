// Stand-in for Tencent Bugly crash reporting (served as an AAR with a native handler that cannot load off-device):
// crashes are not uploaded, so initialisation does nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
