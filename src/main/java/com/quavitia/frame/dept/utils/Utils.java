/*
 * Unrelated static helpers that share no state. Each method works on its arguments alone or hands
 * the call to MD5Utils or the O2oApplication singleton. The role lookups need the application to
 * exist before they are called.
 */
package com.quavitia.frame.dept.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.view.WindowManager;

import com.obveria.network.utils.MD5Utils;
import com.obveria.o2omerchant.application.O2oApplication;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 框架通用工具：尺寸换算、摘要与加密、图片转字节、屏幕亮度，以及职位到角色的换算。
 */
public class Utils {

    /**
     * dp 转 px，四舍五入。
     */
    public static int Dp2Px(Context context, float dp) {
        // Example: dp 10 at density 1.5 gives 15.0 + 0.5 = 15.5, which the cast truncates to 15.
        // dp 3 at density 2.75 gives 8.25 + 0.5, so 8.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * SHA-1 摘要，40 位小写十六进制。
     */
    public static String SHA1(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // The & 0xff stops negative bytes from being sign-extended, so byte -1 prints as
                // "ff". Each byte gives two digits, and 20 bytes give 40 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Every failure, including a null text, surfaces as an unchecked RuntimeException.
            throw new RuntimeException(e);
        }
    }

    /**
     * 32 位小写 MD5，与 MD5Utils.getMd5 相同。
     */
    public static String get32MD5Str(String text) {
        return MD5Utils.getMd5(text);
    }

    /**
     * DES 加密。transformation 例如 "DES/ECB/PKCS7Padding"；iv 为 null 时不用向量（ECB）。
     * DES 的块长为 8 字节，PKCS7 与 PKCS5 填充结果相同，提供者不认 PKCS7Padding 时按 PKCS5Padding 加密。
     */
    public static byte[] encryptDES(byte[] data, byte[] key, String transformation, byte[] iv) throws Exception {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        // DESKeySpec reads the first 8 bytes of key and throws InvalidKeyException if key is
        // shorter.
        javax.crypto.SecretKey secretKey = keyFactory.generateSecret(new DESKeySpec(key));
        Cipher cipher;
        try {
            cipher = Cipher.getInstance(transformation);
        } catch (java.security.GeneralSecurityException e) {
            // The retry happens only when the provider rejects the transformation. If the name
            // contains no "PKCS7Padding", the string stays the same and the second call throws
            // again.
            cipher = Cipher.getInstance(transformation.replace("PKCS7Padding", "PKCS5Padding"));
        }
        if (iv == null) {
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        } else {
            // For CBC modes, iv must be 8 bytes, the DES block length.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(iv));
        }
        return cipher.doFinal(data);
    }

    /**
     * Bitmap 压成 PNG 字节；needRecycle 为 true 时压完回收原图。
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect. The bytes are already in output
        // before the recycle.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 改变当前窗口的亮度，brightness 取 0-255；-1 表示跟随系统。
     */
    public static void changeAppBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        if (brightness == -1) {
            lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        } else {
            // Values of 0 or below become 1, so the window never goes fully dark. Example: 0 gives
            // 1/255 ≈ 0.004, 128 gives ≈ 0.502, and 255 gives 1.0. Only this activity's window
            // changes.
            lp.screenBrightness = (brightness <= 0 ? 1 : brightness) / 255f;
        }
        activity.getWindow().setAttributes(lp);
    }

    /**
     * GPS 是否打开
     */
    public static boolean isGPSOpen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Returns false when no location service is available.
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 职位到角色，与 O2oApplication.getRole 相同。
     */
    public static int getRole(String jobName) {
        // O2oApplication.getApp() must have been created already, because the mapping comes from
        // that instance.
        return O2oApplication.getApp().getRole(jobName);
    }

    /**
     * 职位到新角色编号，与 O2oApplication.getNewRole 相同。
     */
    public static int getNewRole(String jobName) {
        return O2oApplication.getApp().getNewRole(jobName);
    }
}
