package com.raldavik.network.util;

import com.raldavik.cache.base.DigestUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * md5
 */
public class Md5Util {

    /**
     * Lower-case hex MD5 of the bytes; null when data is null or MD5 is unavailable.
     */
    public static String stringMD5(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            return DigestUtils.bytesToHexString(messageDigest.digest(data));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
