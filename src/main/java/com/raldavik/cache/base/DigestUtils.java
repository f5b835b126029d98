/*
 * Turns a string into the lowercase hex of its MD5 digest: the UTF-8 bytes are hashed by
 * MessageDigest, and each digest byte becomes two hex characters, giving 32 characters.
 */
package com.raldavik.cache.base;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * md5
 */
public class DigestUtils {

    private static final String MD5 = "MD5";
    private static final String TAG = "DigestUtils";

    /**
     * Returns null, after logging, only if UTF-8 encoding is unsupported.
     */
    public static String md5ToHex(String in) {
        String result = null;
        try {
            result =  digest(in.getBytes("utf-8"), MD5);
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "e", e);
        }
        return result;
    }

    private static String digest(byte[] input, String algorithm) {
        byte[] digest = digestToByte(input, algorithm);
        return bytesToHexString(digest);
    }

    public static String bytesToHexString(byte[] src) {
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        char[] resultCharArray = new char[src.length * 2];
        int index = 0;
        for (byte b : src) {
            // b is sign-extended to int, so the mask after the shift is what keeps only the high
            // nibble; byte 0xA3 yields 'a' then '3'.
            resultCharArray[index++] = hexDigits[b >>> 4 & 0xf];
            resultCharArray[index++] = hexDigits[b & 0xf];
        }
        return new String(resultCharArray);
    }

    private static byte[] digestToByte(byte[] input, String algorithm) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            return messageDigest.digest(input);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("noSuchAlgorithm", e);
        }
    }
}
