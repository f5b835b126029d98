/*
 * Process-wide singleton holding the push info for the pull process. init builds it once with the
 * application context and PULLPROCESS; later calls reuse it, and getInfo returns null until init
 * has run.
 */
package com.melteno.shandiangou.push.singleton;

import android.content.Context;

import com.melteno.shandiangou.push.data.SDGPushInfo;
import com.melteno.shandiangou.push.tool.SDGPushTool;

/**
 * 推送拉取进程里的推送信息（SDGPushInfo，which = PULLPROCESS），由 SDGPushPullService 创建。
 */
public class SDGPushInfoHolder {

    /**
     * Lazy holder idiom: the instance is created on the first getInstance call.
     */
    private static class Holder {
        private static final SDGPushInfoHolder instance = new SDGPushInfoHolder();
    }

    private SDGPushInfo info;

    private SDGPushInfoHolder() {
    }

    public static SDGPushInfoHolder getInstance() {
        return Holder.instance;
    }

    /**
     * 只在第一次调用时读取配置建立信息
     */
    public synchronized SDGPushInfoHolder init(Context context) {
        // synchronized so concurrent first calls build only one info.
        if (info == null) {
            info = new SDGPushInfo(context.getApplicationContext(), SDGPushTool.PULLPROCESS);
        }
        return this;
    }

    public SDGPushInfo getInfo() {
        return info;
    }
}
