// Stand-in for trinea's android-common DigestUtils (not served by any registry): MD5 as lower-case hex.
package cn.trinea.android.common.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtils {

    private static final char[] DIGITS_LOWER = "0123456789abcdef".toCharArray();

    /** MD5 of the UTF-8 bytes of str, as 32 lower-case hex digits. */
    public static String md5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(Charset.forName("UTF-8")));
            char[] out = new char[digest.length * 2];
            for (int i = 0; i < digest.length; i++) {
                out[2 * i] = DIGITS_LOWER[(digest[i] >> 4) & 0x0f];
                out[2 * i + 1] = DIGITS_LOWER[digest[i] & 0x0f];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
