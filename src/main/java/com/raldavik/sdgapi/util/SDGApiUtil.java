package com.raldavik.sdgapi.util;

import com.raldavik.sdgapi.api.SDGApiSyncTime;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Environments of the API (the values SDGApi.setEnv accepts) and the signing helpers.
 */
public class SDGApiUtil {

    public static final int daily = 1;
    public static final int gray = 2;
    public static final int online = 3;

    /**
     * The request time as "yyyy-MM-dd HH:mm:ss", corrected by the server time difference that
     * SDGApiSyncTime keeps.
     */
    public static String getDateString() {
        long seconds = SDGApiSyncTime.getInstance().getLocalTimeStamp();
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(seconds * 1000));
    }

    /**
     * Lower-case hex MD5 of the UTF-8 bytes.
     */
    public static String md5(String text) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        byte[] bytes = digest.digest(text.getBytes("UTF-8"));
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
