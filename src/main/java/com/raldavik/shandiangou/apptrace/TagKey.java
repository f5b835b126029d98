/*
 * String constants used as the tag keys for trace events. AppTraceTool passes them to insert, so
 * the string values, not the constant names, are what get stored and reported. Several values
 * differ from their names; for example, TAGKEY_BRIDGEERROR is "hyBridMonitor" and
 * TAGKEY_PAGEREQUESTFAIL is "reqFail".
 */
package com.raldavik.shandiangou.apptrace;

/**
 * Changing a value here changes the key under which new events are recorded, so events recorded
 * before and after the change no longer share a key. The bracketed notes in the field comments
 * name what each event carries, such as [url], or nothing at all.
 */
public class TagKey {

    /**
     * 点击事件打点
     */
    public static final String TAGKEY_CLICKMONITOR = "clickMonitor";
    /**
     * 混合应用请求
     */
    public static final String TAGKEY_BANGREQUEST = "bangRequest";
    /**
     * 混合应用异常
     */
    public static final String TAGKEY_BRIDGEERROR = "hyBridMonitor";

    /**
     * 从Html进入native页面[url]
     */
    public static final String TAGKEY_FROMHTML = "htmlClick";
    /**
     * 从Message广播中进入native页面[url]
     */
    public static final String TAGKEY_FROMPUSH = "pushClick";

    /**
     * 可以激活APP中，或者kill后启动[无]
     */
    public static final String TAGKEY_TOTOP = "openApp";

    /**
     * 离开APP,包括杀死主程序,HOME处理等[url]
     */
    public static final String TAGKEY_TOBACK = "leaveApp";

    /**
     * 合并数据
     */
    public static final String TAGKEY_MERGEDATA = "mergeData";

    /**
     * 支付失败
     */
    public static final String TAGKEY_PAYFAIL = "payFail";
    /**
     * 强制刷新包相关信息
     */
    public static final String TAGKEY_FORCEREFRESH = "forceRefresh";
    /**
     * 强制刷新包相关耗时信息
     */
    public static final String TAGKEY_FORCEREFRESHDELAY = "forceRefreshDelay";
    /**
     * 前端页面未下完就打开APP
     */
    public static final String TAGKEY_INCOMPLETE = "incomplete";
    /**
     * URL拦截
     */
    public static final String TAGKEY_INTERCEPT = "intercept";
    /**
     * 接口请求耗时上报
     */
    public static final String TAGKEY_REQUESTDELAY = "requestDelay";
    /**
     * 接口请求失败上报
     */
    public static final String TAGKEY_INTERFACECALLFAILURE = "interfaceCallFailure";
    /**
     * 加载页面耗时
     */
    public static final String TAGKEY_PDELAY = "pDelay";
    /**
     * 加载页面失败
     */
    public static final String TAGKEY_PAGEREQUESTFAIL = "reqFail";

    /**
     * 磁盘空间告警
     */
    public static final String TAGKEY_DISKWARN = "diskWarn";
}
