/*
 * Holds shared constants for the push code: timeouts, process ids, role codes and preference keys.
 * It also holds helpers that open a private SharedPreferences store once and reuse it, hash
 * strings to MD5 hex and read the app's own package name.
 */
package com.melteno.shandiangou.push.tool;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 推送系统使用的常量与工具集合
 */
public class SDGPushTool {
    private static final String TAG = "SDGPushTool";

    private static final String zone = "SDGPush";

    public static final int CONN_TIMEOUT_IN_SEC = 10;
    public static final int READSTREAM_TIMEOUT_IN_SEC = 10;
    /**
     * Ten minutes in milliseconds: 10 * 60 * 1000 = 600000.
     */
    public static final int msgTimeout = 10 * 60 * 1000;

    public static final int MAINPROCESS = 0;
    public static final int PULLPROCESS = 1;

    public static final int ROLE_SDG = 1;
    public static final int ROLE_SDB = 2;
    public static final int ROLE_SDX = 3;
    public static final int ROLE_SDW = 4;
    public static final int ROLE_WMT = 6;
    public static final int ROLE_YHGJ = 7;
    public static final int ROLE_PICK = 8;
    public static final int ROLE_LIANHUA = 9;
    public static final int ROLE_MYJ = 10;

    public static final int ROLE_MAX = 11;

    /**
     * The array is indexed directly by role code, so ROLE_WMT (6) reads entry 6. It holds ROLE_MAX
     * (11) entries, covering codes 0 through 10.
     */
    public static final String[] roles = {
            "闪电购",
            "闪电购",
            "闪电帮",
            "闪电侠",
            "闪电汪",
            "闪电购",
            "外卖通",
            "一号管家",
            "闪电拣",
            "联华鲸选",
            "门店经营宝"
    };

    private static SharedPreferences sharedPreferences = null;

    /**
     * The first call with a non-null context opens the "SDGPush" file. Later calls return that
     * cached instance whatever context they pass. The method returns null until some call supplies
     * a non-null context.
     */
    public static SharedPreferences getSharedPreferences (Context ctx) {
        if (sharedPreferences == null && ctx != null) {
            sharedPreferences = ctx.getSharedPreferences(zone, Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    public static final String deflaultString = "----";
    public static final String deviceId = "deviceId";
    public static final String userRole = "userRole";
    public static final String packageName = "packageName";
    public static final String userPhoneNumber = "userPhoneNumber";
    public static final String videoUris = "videoUris";
    public static final String iconId = "iconId";
    public static final String uploadGTToken = "gtClientId";
    public static final String uploadXMToken = "xmClientId";

    public static final String maxMsgid = "SDGPushMaxMsgid";

    /**
     * Hashes the string's UTF-8 bytes and writes each byte as two lowercase hex digits, which
     * gives 32 characters. If getting the digest throws, hash stays a zero-length array and the
     * result is "".
     */
    public static String md5(String string) {
        byte[] hash = new byte[0];
        try {
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // b & 0xFF maps a signed byte to 0..255, so -1 becomes 255, written "ff". Values below
            // 16 get a leading zero: 10 becomes "0a".
            if ((b & 0xFF) < 0x10) hex.append("0");
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return hex.toString();
    }

    /**
     * 获取当前的包名
     */
    public static String getPackageName(Context ctx) {
        String packageName = null;
        try {
            // If the package cannot be found, the exception is printed and null is returned.
            // NotifyTool then skips the notification.
            PackageInfo pi = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            String versionName = pi.versionName; //获取版本名称
            int version = pi.versionCode; //获取版本号

            packageName = pi.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageName;
    }
}
