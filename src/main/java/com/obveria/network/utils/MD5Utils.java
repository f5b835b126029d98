/*
 * Hashes the UTF-8 bytes with MessageDigest and writes each of the 16 digest bytes as two hex
 * digits.
 */
package com.obveria.network.utils;

import java.security.MessageDigest;

/**
 * MD5 of text (UTF-8) as 32 lower-case hex digits.
 */
public class MD5Utils {

    public static String getMd5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // The mask turns a negative byte into 0–255, so -1 prints as ff.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // A null text throws NullPointerException, which is wrapped here.
            throw new RuntimeException(e);
        }
    }
}
