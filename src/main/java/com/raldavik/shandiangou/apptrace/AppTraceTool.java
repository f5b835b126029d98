/*
 * Turns app events into a tag key plus a string value and hands them to the AppTrace singleton.
 * The events are clicks, entries from HTML or push, switching to foreground or background, payment
 * failures, refresh-package results, request and page timings and failures, and low disk space.
 * Each event method builds either a string map or a tag-value bean, serializes it with fastjson,
 * and passes it to one of the two insert overloads, which drop the event when the key is empty.
 * The class keeps no state beyond the disk threshold constant. upload only asks AppTrace to submit
 * what has been collected.
 */
package com.raldavik.shandiangou.apptrace;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.raldavik.shandiangou.apptrace.bean.tagvalue.DiskWarnInfo;
import com.raldavik.shandiangou.apptrace.bean.tagvalue.ForceRefreshDelayInfo;
import com.raldavik.shandiangou.apptrace.bean.tagvalue.ForceRefreshInfo;
import com.raldavik.shandiangou.apptrace.bean.tagvalue.InterfaceReqDelayInfo;
import com.raldavik.shandiangou.apptrace.bean.tagvalue.InterfaceReqFailInfo;
import com.raldavik.shandiangou.apptrace.bean.tagvalue.PageReqDelayInfo;
import com.raldavik.shandiangou.apptrace.bean.tagvalue.PageReqFailInfo;
import com.raldavik.shandiangou.apptrace.bean.tagvalue.PayFailInfo;
import com.raldavik.shandiangou.apptrace.util.ConfigUtil;
import com.raldavik.shandiangou.apptrace.util.FileUtil;
import com.raldavik.shandiangou.apptrace.util.SpmUtil;
import com.raldavik.shandiangou.apptrace.util.StorageUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * AppTrace对外提供的打点埋点工具类
 */
public class AppTraceTool {
    /**
     * Low-space threshold shared by addDiskWarn and isLowDisk: 200 × 1024 × 1024 = 209,715,200,
     * computed in int without overflow and compared directly with the sizes StorageUtil returns.
     */
    private static final long DISK_THRESHOLD = 200 * 1024 * 1024;
    /**
     * 主要供外界手动埋点使用
     * 本方法入参是结构化的数据，toStirng请使用JSON.toJSonString()
     *
     * @param tagKey   埋点键值对
     * @param tagValue 埋点数据
     */
    public static void insert(@NonNull String tagKey, String tagValue) {
        // TextUtils.isEmpty is true for both null and "", so a missing key drops the event without
        // reaching AppTrace; the value itself may still be null or empty.
        if (!TextUtils.isEmpty(tagKey)) {
            AppTrace.getInstance().insert(tagKey, tagValue);
        }
    }

    /**
     * 主要供外界手动埋点使用
     *
     * @param tagKey 埋点键
     * @param tagMap 埋点数据，转为JSON后上报
     */
    public static void insert(@NonNull String tagKey, Map<String, String> tagMap) {
        if (!TextUtils.isEmpty(tagKey)) {
            // The whole map becomes one JSON object string, e.g. {"spm":"a.b.c"}, so callers can
            // pass structured data while AppTrace still receives a single string value.
            String tagValue = JSONObject.toJSONString(tagMap);
            AppTrace.getInstance().insert(tagKey, tagValue);
        }
    }

    /**
     * 点击事件打点 [key = clickMonitor]
     * 本方法为控件点击事件，用SPM代替上报，具体内容以后台数据为准
     *
     * @param spm spm
     */
    public static void click(@NonNull String spm) {
        // A null or empty spm drops the click, and the spm is the only field reported.
        if (!TextUtils.isEmpty(spm)) {
            Map<String, String> map = new HashMap<>();
            map.put("spm", spm);
            insert(TagKey.TAGKEY_CLICKMONITOR, map);
        }
    }

    /**
     * 点击事件打点 [key = clickMonitor]
     * 本方法为控件点击事件，用SPM代替上报，具体内容以后台数据为准
     *
     * @param spm     spm
     * @param actType 业务类型
     */
    public static void clickAppendAct(@NonNull String spm, String actType) {
        if (!TextUtils.isEmpty(spm)) {
            Map<String, String> map = new HashMap<>();
            map.put("spm", spm);
            // actType is added only when it is non-empty, so the JSON carries only keys that have
            // content.
            if (!TextUtils.isEmpty(actType)) {
                map.put("actType", actType);
            }
            insert(TagKey.TAGKEY_CLICKMONITOR, map);
        }
    }

    /**
     * 点击事件打点 [key = clickMonitor]
     * 本方法为控件点击事件，用SPM代替上报，具体内容以后台数据为准
     *
     * @param spm spm
     * @param id  业务ID
     */
    public static void clickAppendId(@NonNull String spm, long id) {
        if (!TextUtils.isEmpty(spm)) {
            Map<String, String> map = new HashMap<>();
            map.put("spm", spm);
            // Unlike clickAppendAllWithTag, the id is always written, even -1; string
            // concatenation turns 42L into "42".
            map.put("Id", id + "");
            insert(TagKey.TAGKEY_CLICKMONITOR, map);
        }
    }


    /**
     * 点击事件打点 [key = clickMonitor]
     * 本方法为控件点击事件，用SPM代替上报，具体内容以后台数据为准
     *
     * @param spm      spm
     * @param referrer 来源
     */
    public static void clickAppendRef(@NonNull String spm, String referrer) {
        if (!TextUtils.isEmpty(spm)) {
            Map<String, String> map = new HashMap<>();
            map.put("spm", spm);
            if (!TextUtils.isEmpty(referrer)) {
                map.put("Referrer", referrer);
            }
            insert(TagKey.TAGKEY_CLICKMONITOR, map);
        }
    }

    /**
     * 点击事件打点 [key = clickMonitor]
     * 本方法为控件点击事件，用SPM代替上报，具体内容以后台数据为准
     *
     * @param pageTag  标记页面URL
     * @param spm      spm
     * @param referrer 来源
     */
    public static void clickAppendRefWithTag(String pageTag, @NonNull String spm, String referrer) {
        if (!TextUtils.isEmpty(spm)) {
            // The page tag is resolved through ConfigUtil to a URL, and SpmUtil then combines it
            // with the spm, so the "spm" field holds the combined URL rather than the bare spm.
            String url = ConfigUtil.getInstance().getUrl(pageTag);
            String newUrl = SpmUtil.attachSpm(url, spm);
            Map<String, String> map = new HashMap<>();
            map.put("spm", newUrl);
            if (!TextUtils.isEmpty(referrer)) {
                map.put("Referrer", referrer);
            }
            insert(TagKey.TAGKEY_CLICKMONITOR, map);
        }
    }

    /**
     * 点击事件打点 [key = clickMonitor]
     * 本方法为控件点击事件，用SPM代替上报，具体内容以后台数据为准
     *
     * @param targetUrl 标记页面URL
     * @param spm       spm
     * @param referrer  来源
     */
    public static void clickAppendRefWithUrl(String targetUrl, @NonNull String spm, String referrer) {
        if (!TextUtils.isEmpty(spm)) {
            // Same as clickAppendRefWithTag, except the URL is taken as given instead of being
            // looked up from a page tag.
            String url = targetUrl;
            String newUrl = SpmUtil.attachSpm(url, spm);
            Map<String, String> map = new HashMap<>();
            map.put("spm", newUrl);
            if (!TextUtils.isEmpty(referrer)) {
                map.put("Referrer", referrer);
            }
            insert(TagKey.TAGKEY_CLICKMONITOR, map);
        }
    }

    /**
     * 点击事件打点 [key = clickMonitor]
     * 本方法为控件点击事件，用SPM代替上报，具体内容以后台数据为准
     * Referrer 代表点击事件所在的页面
     *
     * @param pageTag    标记页面URL
     * @param spm        spm
     * @param referrer   来源
     * @param id         业务ID，为-1时不上报
     * @param actionType 业务类型
     */
    public static void clickAppendAllWithTag(String pageTag, @NonNull String spm, String referrer, long id, String actionType) {
        if (!TextUtils.isEmpty(spm)) {
            String url = ConfigUtil.getInstance().getUrl(pageTag);
            String newUrl = SpmUtil.attachSpm(url, spm);
            Map<String, String> map = new HashMap<>();
            map.put("spm", newUrl);
            if (!TextUtils.isEmpty(referrer)) {
                map.put("Referrer", referrer);
            }
            // -1 is the value for "no business id"; any other value, including 0, is reported.
            if (id != -1) {
                map.put("Id", id + "");
            }
            if (!TextUtils.isEmpty(actionType)) {
                map.put("actType", actionType);
            }
            insert(TagKey.TAGKEY_CLICKMONITOR, map);
        }
    }

    /**
     * 点击事件打点 [key = clickMonitor]
     * 本方法为控件点击事件，用SPM代替上报，具体内容以后台数据为准
     * Referrer 代表点击事件所在的页面
     *
     * @param targetUrl  目标URL
     * @param spm        spm
     * @param referrer   来源
     * @param id         业务ID，为-1时不上报
     * @param actionType 业务类型
     */
    public static void clickAppendAllWithUrl(String targetUrl, @NonNull String spm, String referrer, long id, String actionType) {
        if (!TextUtils.isEmpty(spm)) {
            // Mirrors clickAppendAllWithTag with a caller-supplied URL in place of the ConfigUtil
            // lookup; the optional fields follow the same rules.
            String url = targetUrl;
            String newUrl = SpmUtil.attachSpm(url, spm);
            Map<String, String> map = new HashMap<>();
            map.put("spm", newUrl);
            if (!TextUtils.isEmpty(referrer)) {
                map.put("Referrer", referrer);
            }
            if (id != -1) {
                map.put("Id", id + "");
            }
            if (!TextUtils.isEmpty(actionType)) {
                map.put("actType", actionType);
            }
            insert(TagKey.TAGKEY_CLICKMONITOR, map);
        }
    }

    /**
     * 从Html进入native时，包括APP扫二维码、打开HTML解析为deeplink进入APP后再跳转为native activity
     *
     * @param targetUrl html url
     */
    public static void calledFromHtml(String targetUrl) {
        // There is no emptiness check here, so the event is always inserted under the fixed key,
        // whatever targetUrl holds.
        Map<String, String> map = new HashMap<>();
        map.put("url", targetUrl);
        insert(TagKey.TAGKEY_FROMHTML, map);
    }

    /**
     * 从message广播中进入native页面
     *
     * @param targetUrl 目标URL
     */
    public static void calledFromPush(String targetUrl) {
        Map<String, String> map = new HashMap<>();
        map.put("url", targetUrl);
        // Same shape as calledFromHtml but under the push key, so the two entry paths can be told
        // apart by key alone.
        insert(TagKey.TAGKEY_FROMPUSH, map);
    }

    /**
     * 有新版本
     *
     * @param spm               按钮spm
     * @param latestVersionName 最新的版本号
     */
    public static void appUpdate(@NonNull String spm, String latestVersionName) {
        if (!TextUtils.isEmpty(spm)) {
            // Device details come from AppTrace's data pack builder; if it is not available, the
            // event is dropped without any error.
            AppTrace.DataPackBuilder apBuilder = AppTrace.getInstance().getDataPackBuilder();
            if (apBuilder != null) {
                String udid = apBuilder.getUdid();
                String clientVN = apBuilder.getVersionName();
                String tel = apBuilder.getPhone();
                // The details are flattened into one comma-separated string, e.g.
                // "udid:X,versionName:1.0,latestVersionName:1.1,tel:Y", and stored under
                // updateInfo next to the button spm.
                String constentStr = "udid:" + udid + ",versionName:" + clientVN + ",latestVersionName:" + latestVersionName + ",tel:" + tel;
                Map<String, String> map = new HashMap<>();
                map.put("spm", spm);
                map.put("updateInfo", constentStr);
                insert(TagKey.TAGKEY_CLICKMONITOR, map);
            }
        }
    }

    /**
     * 首页广告图点击事件，与其他点击有所区别，采用图片url作为上报内容。
     *
     * @param imgUrl 目标广告图url
     * @param px     x坐标
     * @param py     y坐标
     */
    public static void homepageAdvClicked(String imgUrl, double px, double py) {
        Map<String, String> map = new HashMap<>();
        map.put("imgUrl", imgUrl);
        // Coordinates become Java double text, so 12 is stored as "12.0".
        map.put("px", px + "");
        map.put("py", py + "");
        insert(TagKey.TAGKEY_CLICKMONITOR, map);
    }

    /**
     * 可以激活APP，或者kill后启动。
     * 只是Open，如果需要补充其他维度话，可放到URL中
     */
    public static void appToTop() {
        // tagValue无意义，但又要能保存下来,做关键字查询
        insert(TagKey.TAGKEY_TOTOP, "");
    }

    /**
     * 离开APP，包括杀死、home处理、打开外链
     * 只是leave，如果需要补充其他维度，可放到URL中
     *
     * @param currentPageUrl 当前在APP页面URL
     */
    public static void appToBack(String currentPageUrl) {
        // The URL of the page being left is the only field recorded.
        Map<String, String> map = new HashMap<>();
        map.put("url", currentPageUrl);
        insert(TagKey.TAGKEY_TOBACK, map);
    }

    /**
     * 混合开发异常打点
     *
     * @param btWebViewUrl webview的地址
     * @param url          执行不了的action
     * @param exception    异常信息
     */
    public static void bridgeError(String btWebViewUrl, String url, String exception) {
        // All three fields are stored even when they are null or empty.
        HashMap<String, String> insertMap = new HashMap<>();
        insertMap.put("webViewUrl", btWebViewUrl);
        insertMap.put("actionUrl", url);
        insertMap.put("exception", exception);
        insert(TagKey.TAGKEY_BRIDGEERROR, insertMap);
    }

    /**
     * 前端调用接口打点
     *
     * @param commonRequestParam 用来标记接口
     */
    public static void requestStatus(String commonRequestParam) {
        Map<String, String> map = new HashMap<>();
        map.put("status", commonRequestParam);
        insert(TagKey.TAGKEY_BANGREQUEST, map);
    }

    /**
     * value: 支付方式 + 错误码
     *
     * @param type 支付方式
     * @param code 支付返回错误码
     */
    public static void payFail(String type, String code) {
        // Payment failures are serialized from a PayFailInfo bean rather than a map, so the JSON
        // field names follow that bean.
        PayFailInfo payFailInfo = new PayFailInfo();
        payFailInfo.setStatus(code);
        payFailInfo.setType(type);
        insert(TagKey.TAGKEY_PAYFAIL, JSON.toJSONString(payFailInfo));
    }

    /**
     * 前端强更包相关信息打点
     * key为tagKey，value为tagValue
     * value: 强更包返回MD5校验结果
     *
     * @param MD5Result MD5校验信息
     * @param isSuccess 是否成功
     * @param url       强更包地址
     */
    public static void forceRefresh(String MD5Result, boolean isSuccess, String url) {
        ForceRefreshInfo refreshInfo = new ForceRefreshInfo();
        refreshInfo.setMd5(MD5Result);
        refreshInfo.setSuccess(isSuccess);
        refreshInfo.setUrl(url);
        insert(TagKey.TAGKEY_FORCEREFRESH, JSON.toJSONString(refreshInfo));
    }

    /**
     * 强更耗时上报
     *
     * @param delayTime 耗时（毫秒）
     * @param flag      耗时标记
     */
    public static void forceRefreshDelay(long delayTime, int flag) {
        ForceRefreshDelayInfo refreshDelayInfo = new ForceRefreshDelayInfo();
        // Delay and flag are stored as strings; for example, 1500 ms with flag 2 gives "1500" and
        // "2".
        refreshDelayInfo.setDelay(delayTime + "");
        refreshDelayInfo.setFlag(flag + "");
        insert(TagKey.TAGKEY_FORCEREFRESHDELAY, JSON.toJSONString(refreshDelayInfo));
    }

    /**
     * 未下载完全时打开APP
     *
     * @param url 当前下载url
     */
    public static void incomplete(String url) {
        // The raw URL, not JSON, is the tag value here; intercept works the same way.
        insert(TagKey.TAGKEY_INCOMPLETE, url);
    }

    /**
     * 接口请求耗时
     *
     * @param url   接口地址
     * @param delay 耗时
     */
    public static void interfaceReqDelay(String url, long delay) {
        InterfaceReqDelayInfo interfaceReqDelayInfo = new InterfaceReqDelayInfo();
        interfaceReqDelayInfo.setDelay(delay + "");
        interfaceReqDelayInfo.setUrl(url);
        insert(TagKey.TAGKEY_REQUESTDELAY, JSON.toJSONString(interfaceReqDelayInfo));
    }

    /**
     * 接口请求失败上报
     *
     * @param rpcCode rpc错误码
     * @param url     接口地址
     * @param error   rpc错误信息
     */
    public static void interfaceReqFail(int rpcCode, String url, String error) {
        InterfaceReqFailInfo interfaceReqFailInfo = new InterfaceReqFailInfo();
        // Unlike the timing beans, the rpc code is set as an int rather than converted to a
        // string.
        interfaceReqFailInfo.setCode(rpcCode);
        interfaceReqFailInfo.setMsg(error);
        interfaceReqFailInfo.setUrl(url);
        insert(TagKey.TAGKEY_INTERFACECALLFAILURE, JSON.toJSONString(interfaceReqFailInfo));
    }

    /**
     * 前端页面耗时上报
     * flag不小于5000毫秒为1，小于5000为0
     *
     * @param url       页面url
     * @param delayTime 耗时(毫秒)
     */
    public static void pageReqDelay(String url, long delayTime) {
        PageReqDelayInfo pageReqDelayInfo = new PageReqDelayInfo();
        pageReqDelayInfo.setDelay(delayTime + "");
        pageReqDelayInfo.setpTag(url);
        // The boundary is 5000 ms: 4999 gives flag 0 and 5000 gives flag 1.
        if (delayTime < 5000) {
            pageReqDelayInfo.setFlag(0);
        } else {
            pageReqDelayInfo.setFlag(1);
        }
        insert(TagKey.TAGKEY_PDELAY, JSON.toJSONString(pageReqDelayInfo));
    }

    /**
     * 前端页面加载失败上报
     *
     * @param url       页面url
     * @param delayTime 耗时(毫秒)
     * @param err_code  错误码
     */
    public static void pageReqFail(String url, long delayTime, String err_code) {
        PageReqFailInfo pageReqFailInfo = new PageReqFailInfo();
        pageReqFailInfo.setDelay(delayTime + "");
        pageReqFailInfo.setErrCode(err_code);
        pageReqFailInfo.setpTag(url);
        insert(TagKey.TAGKEY_PAGEREQUESTFAIL, JSON.toJSONString(pageReqFailInfo));
    }

    /**
     * URL拦截上报
     *
     * @param destination 目标地址
     */
    public static void intercept(String destination) {
        insert(TagKey.TAGKEY_INTERCEPT, destination);
    }

    /**
     * 磁盘告警
     * 可用空间低于阈值时上报
     *
     * @param context 上下文
     */
    public static void addDiskWarn(Context context) {
        // Both available sizes are read up front because the check below uses either of them,
        // depending on the install location.
        long exterAvailSize = StorageUtil.getAvailableExternalMemorySize();
        long interAvailSize = StorageUtil.getAvailableInternalMemorySize();
        String installLoc = FileUtil.getInstance().getInstallLoc(context);
        // The report goes ahead only in two cases. The first is an install location of "inter"
        // with either internal or external available space above zero but below the threshold. The
        // second is "exter" with external space in that range. A size of zero or less never
        // counts. For example, "inter" with 150 MiB internal passes, while both sizes at 500 MiB
        // return early, as does any other install location.
        if (!((TextUtils.equals(installLoc, "inter") && interAvailSize > 0 && interAvailSize < DISK_THRESHOLD) ||
                (installLoc.equals("inter") && exterAvailSize > 0 && exterAvailSize < DISK_THRESHOLD) ||
                (installLoc.equals("exter") && exterAvailSize > 0 && exterAvailSize < DISK_THRESHOLD))) {
            return;
        }
        // The report carries both available sizes and both totals, so every storage area is
        // recorded whatever the install location.
        DiskWarnInfo diskWarnInfo = new DiskWarnInfo();
        diskWarnInfo.setInstallLoc(installLoc);
        diskWarnInfo.setExterAvailSize(exterAvailSize + "");
        diskWarnInfo.setExterTotalSize(StorageUtil.getTotalExternalMemorySize() + "");
        diskWarnInfo.setInterAvailSize(interAvailSize + "");
        diskWarnInfo.setInterTotalSize(StorageUtil.getTotalInternalMemorySize() + "");
        insert(TagKey.TAGKEY_DISKWARN, JSON.toJSONString(diskWarnInfo));
    }

    /**
     * 判断当前可用空间是否小于阈值
     *
     * @param context 上下文
     * @return 是否磁盘空间不足
     */
    public static boolean isLowDisk(Context context) {
        boolean isLow = false;
        // Any exception while reading storage sizes or the install location is caught and printed
        // and leaves the result false, so a failure reads as "not low".
        try {
            long exterAvailSize = StorageUtil.getAvailableExternalMemorySize();
            long interAvailSize = StorageUtil.getAvailableInternalMemorySize();
            String installLoc = FileUtil.getInstance().getInstallLoc(context);
            // Uses the same three-way test as addDiskWarn, but the result is returned instead of
            // reported.
            if (!((installLoc.equals("inter") && interAvailSize > 0 && interAvailSize < DISK_THRESHOLD) ||
                    (installLoc.equals("inter") && exterAvailSize > 0 && exterAvailSize < DISK_THRESHOLD) ||
                    (installLoc.equals("exter") && exterAvailSize > 0 && exterAvailSize < DISK_THRESHOLD))) {
                return isLow;
            }
            isLow = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isLow;
    }

    /**
     * 手动提交压缩打包
     */
    public static void upload() {
        // Packing and submission happen inside AppTrace; this call only triggers them.
        AppTrace.getInstance().upload();
    }
}
