/*
 * Gives web pages (through the JS bridge) and native screens one set of device actions: texting,
 * map markers, device info, sharing, an expiring key-value store and image picking. Most actions
 * build an Intent and launch it through start. The store keeps each value in one preferences file
 * beside a long under key plus EXPIRY_SUFFIX; setSharedPreferences writes both, and the
 * one-argument getSharePredferenc checks the deadline and deletes stale pairs through clearValue.
 */
package com.quavitia.frame.dept;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.is.activity.ImageSelectorActivity2;
import com.is.model.SelectMode;
import com.quavitia.frame.dept.webkit.jsmsg.JSCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 页面（JS 桥）与原生页面共用的能力：短信、地图、设备信息、分享、带有效期的键值缓存、选图。
 * 由 JS 桥创建时带着本次调用的 JSCallback，需要异步结束的能力（分享）用它回复页面。
 */
public class JS_SDK {

    /** saveValue / getCache 的存储文件 */
    private static final String CACHE_FILE = "js_sdk_cache";
    /**
     * Suffix for the companion key that holds the deadline in milliseconds; -1 means no deadline.
     */
    private static final String EXPIRY_SUFFIX = "_expiry_date";

    private final Context context;
    /**
     * Null when built by the one-argument constructor; share checks for that.
     */
    private final JSCallback jsCallback;

    public JS_SDK(Context context) {
        this(null, context);
    }

    public JS_SDK(JSCallback jsCallback, Context context) {
        this.jsCallback = jsCallback;
        this.context = context;
    }

    private void start(Intent intent) {
        // On Android, starting an activity from a non-Activity context without
        // FLAG_ACTIVITY_NEW_TASK throws, so application or service contexts get the flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 打开短信编辑界面，收件人与内容已填好，由用户确认发送。
     */
    public void sendSMS(String phoneNum, String content) {
        // ACTION_SENDTO with an smsto: address opens a compose screen and does not send by itself.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNum));
        intent.putExtra("sms_body", content);
        start(intent);
    }

    /**
     * 在百度地图中标出坐标；没装百度地图时交给任何能打开 geo: 的地图应用。
     */
    public void openBDMap(String latitude, String longitude, String coordType) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/marker?location="
                + latitude + "," + longitude + "&coord_type=" + coordType
                + "&title=位置&src=" + context.getPackageName()));
        // resolveActivity returns null when no installed app handles the Baidu Maps scheme, so the
        // generic geo: form is tried next.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + latitude + "," + longitude
                    + "?q=" + latitude + "," + longitude));
        }
        // Checked again because the geo: fallback may also have no handler, and launching it then
        // would throw.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            Toast.makeText(context, "没有可以打开位置的地图应用", Toast.LENGTH_SHORT).show();
            return;
        }
        start(intent);
    }

    /**
     * 设备信息：品牌、型号、系统版本、设备号、屏幕尺寸与应用版本。
     */
    public JSONObject getDeviceInfo() {
        JSONObject info = new JSONObject();
        try {
            info.put("brand", Build.BRAND);
            info.put("model", Build.MODEL);
            info.put("manufacturer", Build.MANUFACTURER);
            info.put("platform", "android");
            info.put("systemVersion", Build.VERSION.RELEASE);
            info.put("sdkInt", Build.VERSION.SDK_INT);
            info.put("deviceId", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            info.put("screenWidth", dm.widthPixels);
            info.put("screenHeight", dm.heightPixels);
            // A separate try, so a failed package lookup drops only appVersion and keeps the other
            // fields.
            try {
                info.put("appVersion", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * 以系统分享面板分享链接（标题、内容与地址作为文本）。
     */
    public void share(String iconUrl, String link, String title, String content) {
        StringBuilder text = new StringBuilder();
        if (title != null && title.length() > 0) {
            text.append(title).append("\n");
        }
        if (content != null && content.length() > 0) {
            text.append(content).append("\n");
        }
        if (link != null) {
            text.append(link);
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        start(Intent.createChooser(send, "分享到"));
        // The page is answered as soon as the chooser is launched, not when a target app finishes
        // sharing.
        if (jsCallback != null) {
            jsCallback.success();
            jsCallback.loadJS();
        }
    }

    /**
     * 存一个值；expiryDate 为空时长期有效，否则为截止时间（"yyyy-MM-dd HH:mm:ss"、"yyyy-MM-dd" 或毫秒时间戳）。
     */
    public Boolean setSharedPreferences(String key, String value, String expiryDate) {
        if (key == null || key.length() == 0) {
            return false;
        }
        long expiry = parseExpiry(expiryDate);
        // -2 is parseExpiry's marker for an unreadable deadline; nothing is written in that case.
        if (expiry == -2) {
            return false;
        }
        // Value and deadline go in one commit, so they are written together; the result tells
        // whether the write reached disk.
        return context.getSharedPreferences(CACHE_FILE, Context.MODE_PRIVATE).edit()
                .putString(key, value)
                .putLong(key + EXPIRY_SUFFIX, expiry)
                .commit();
    }

    /**
     * 取 saveValue 存的值；不存在或已过期时为 ""（过期的值同时删掉）。
     */
    public String getSharePredferenc(String key) {
        SharedPreferences sp = context.getSharedPreferences(CACHE_FILE, Context.MODE_PRIVATE);
        // Keys saved without a deadline read back as -1 and skip the expiry check; any negative
        // deadline is treated the same way.
        long expiry = sp.getLong(key + EXPIRY_SUFFIX, -1);
        // Expired pairs are removed on read, so later calls return "" straight from the missing
        // key.
        if (expiry >= 0 && System.currentTimeMillis() > expiry) {
            clearValue(key);
            return "";
        }
        return sp.getString(key, "");
    }

    /**
     * 读任一配置文件中的整数值（例如 "mdj" 中的外卖状态）。
     */
    public int getSharePredferenc(String fileName, String key, int defValue) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getInt(key, defValue);
    }

    public void clearSharePredferenc() {
        // Removes every cached value and deadline in the cache file; other preference files are
        // untouched.
        context.getSharedPreferences(CACHE_FILE, Context.MODE_PRIVATE).edit().clear().commit();
    }

    public void clearValue(String key) {
        context.getSharedPreferences(CACHE_FILE, Context.MODE_PRIVATE).edit()
                .remove(key)
                .remove(key + EXPIRY_SUFFIX)
                .commit();
    }

    /**
     * 截止时间的毫秒数；空为 -1（不过期），认不出的格式为 -2。
     */
    private static long parseExpiry(String expiryDate) {
        // The literal text "null" also counts as no deadline.
        if (expiryDate == null || expiryDate.trim().length() == 0 || "null".equals(expiryDate)) {
            return -1;
        }
        String text = expiryDate.trim();
        // The full pattern is tried first because DateFormat.parse(String) may stop before the end
        // of the text; if the date-only pattern came first, a full timestamp would parse as just
        // its date and lose the time.
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
                // Strict parsing rejects out-of-range fields such as month 13 instead of rolling
                // them over.
                format.setLenient(false);
                // Parsed in the device's default time zone; date-only text gives that day's
                // midnight, and adding 86,400,000 minus 1 ms yields the day's last millisecond.
                long time = format.parse(text).getTime();
                // 只有日期时当天有效到结束
                return pattern.length() == 10 ? time + 24L * 60 * 60 * 1000 - 1 : time;
            } catch (ParseException e) {
                // 试下一种格式
            }
        }
        try {
            // Any other text must be a whole number of milliseconds; a text of -2 matches the
            // error marker and is rejected by the caller.
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return -2;
        }
    }

    /**
     * 选一张图片（可裁剪），结果在 onActivityResult(requestCode) 的 "outputList" 中。
     */
    public void selectImage(boolean enableCrop, int requestCode) {
        // The context must be an Activity, because the picker is started for a result; any other
        // context fails at the cast.
        ImageSelectorActivity2.start((Activity) context, 1, SelectMode.SINGLE, true, true, enableCrop, requestCode);
    }

    /**
     * 选多张图片（最多 maxSelectNum 张），结果在 onActivityResult(requestCode) 的 "outputList" 中。
     */
    public void selectImages(int maxSelectNum, int requestCode) {
        // Multiple-selection mode with cropping off; the two true flags are passed as in
        // selectImage.
        ImageSelectorActivity2.start((Activity) context, maxSelectNum, SelectMode.MULTIPLE, true, true, false, requestCode);
    }
}
