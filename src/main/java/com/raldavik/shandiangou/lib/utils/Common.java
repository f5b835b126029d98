/*
 * Static helpers that build sized image URLs on a fixed image host, check whether the active
 * mobile network is one of several 3G subtypes, and probe device traits from build.prop and
 * Build.MODEL. The methods are independent of each other. Only getImageUrl uses the shared
 * urlBuilder, and it clears the buffer before each use.
 */
package com.raldavik.shandiangou.lib.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class Common {

    private final static String IMAGE_HOST = "http://images.example/img/";
    private final static String IMAGE_URL = "%s@1e_%dw_%dh_1c_0i_1o_%dQ_1x%s";

    /**
     * Reused buffer for getImageUrl. Each branch that builds a URL empties it first, so text from
     * an earlier call is not carried over.
     */
    private static StringBuilder urlBuilder = new StringBuilder();

    public static String getImageUrl(String path, int width, int height, int quality) {
        String url = "";
        if (TextUtils.isEmpty(path)) {
            return url;
        }
        if (width <= 0) {
            width = 114;
        }
        if (height <= 0) {
            height = 114;
        }
        if (quality <= 0 || quality > 100) {
            quality = 90;
        }
        // Paths already on IMAGE_HOST get the size suffix. Other http(s) URLs are returned as-is, and
        // anything else is treated as relative to IMAGE_HOST.
        if (path.startsWith(IMAGE_HOST)) {
            urlBuilder.delete(0,urlBuilder.length());
            urlBuilder.append(path)
                .append("@1e_")
                .append(width)
                .append("w_")
                .append(height)
                .append("h_1c_0i_1o_")
                .append(quality)
                .append("Q_1x")
                .append(path.endsWith(".png") ? ".png" : ".jpg");
            url = urlBuilder.toString();
        } else if (path.startsWith("http://") || path.startsWith("https://")) {
            url = path;
        } else {
            urlBuilder.delete(0,urlBuilder.length());
            urlBuilder.append(IMAGE_HOST)
                .append(path)
                .append("@1e_")
                .append(width)
                .append("w_")
                .append(height)
                .append("h_1c_0i_1o_")
                .append(quality)
                .append("Q_1x")
                .append(path.endsWith(".png") ? ".png" : ".jpg");
            url = urlBuilder.toString();
        }
        return url;
    }

    /**
     * True only when the active network is mobile and its subtype is one of the eight listed
     * cases. A missing connectivity service, no active network or a non-mobile connection all give
     * false.
     */
    public static boolean is3GActive(Context context) {
        boolean retflag = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context
            .getApplicationContext().
                getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info != null) {
                if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    switch (info.getSubtype()) {
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                            retflag = true;
                            break;
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                            retflag = true;
                            break;
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                            retflag = true;
                            break;
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                            retflag = true;
                            break;
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                            retflag = true;
                            break;
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                            retflag = true;
                            break;
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                            retflag = true;
                            break;
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                            retflag = true;
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        return retflag;
    }

    /**
     * System property keys; isMIUI returns true if any one of them is present.
     */
    private static final String KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code";
    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    private static final String KEY_MIUI_INTERNAL_STORAGE = "ro.miui.internal.storage";

    /**
     * Loads build.prop from the system root directory into a Properties object. An IOException
     * while opening or reading returns false. The finally block closes the stream in every case.
     */
    public static boolean isMIUI() {
        Properties prop = new Properties();
        FileInputStream in = null;
        try {
            in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
            prop.load(in);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Only the presence of a key matters; its value is not inspected.
        return prop.getProperty(KEY_MIUI_VERSION_CODE, null) != null
            || prop.getProperty(KEY_MIUI_VERSION_NAME, null) != null
            || prop.getProperty(KEY_MIUI_INTERNAL_STORAGE, null) != null;
    }

    /**
     * Case-sensitive check of Build.MODEL against three fixed spellings; other mixed casings do
     * not match.
     */
    public static boolean isHuaWeiPhone(){
        String mode = android.os.Build.MODEL;
        return (mode.contains("HUAWEI") || mode.contains("huawei") || mode.contains("HuaWei"));
    }
}
