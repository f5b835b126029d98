/*
 * Turns text into a QR code bitmap of the requested pixel size, optionally with a picture at its
 * centre. createQRCode gets a zxing bit matrix of that size and paints set modules black and the
 * rest white into an ARGB array. It calls addLogo only when a logo is given; addLogo draws onto a
 * new bitmap and leaves its inputs untouched.
 */
package com.quavitia.frame.dept.scan.encoding;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成工具
 */
public class EncodingUtils {

    /**
     * 创建二维码
     *
     * @param content   content
     * @param widthPix  widthPix
     * @param heightPix heightPix
     * @param logoBm    logoBm，可为 null；不为 null 时画在二维码中间
     * @return 二维码；内容为空或编码失败时为 null
     */
    public static Bitmap createQRCode(String content, int widthPix, int heightPix, Bitmap logoBm) {
        if (content == null || "".equals(content)) {
            return null;
        }
        try {
            // 配置参数
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // 容错级别；带 logo 时用高容错
            hints.put(EncodeHintType.ERROR_CORRECTION, logoBm == null ? ErrorCorrectionLevel.M : ErrorCorrectionLevel.H);
            // A quiet border one module wide.
            hints.put(EncodeHintType.MARGIN, 1);
            // 图像数据转换，使用了矩阵转换
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
            // One int per output pixel in row-major order; a 300 by 300 code gives 90,000 entries,
            // with pixel (x, y) at y*300+x.
            int[] pixels = new int[widthPix * heightPix];
            // 按照二维码的算法，逐个生成二维码的图片，
            // 两个for循环是图片横列扫描的结果
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    pixels[y * widthPix + x] = bitMatrix.get(x, y) ? 0xff000000 : 0xffffffff;
                }
            }
            // 生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            if (logoBm != null) {
                bitmap = addLogo(bitmap, logoBm);
            }
            return bitmap;
        } catch (WriterException e) {
            // An encoding failure, such as content too long for the chosen error correction, is
            // printed and null is returned.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 在二维码的中间添加Logo图案，logo 宽为二维码的 1/5
     */
    private static Bitmap addLogo(Bitmap src, Bitmap logo) {
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        // If either bitmap has no size, the QR code comes back unchanged; this also keeps the
        // scale below from dividing by zero.
        if (srcWidth == 0 || srcHeight == 0 || logoWidth == 0 || logoHeight == 0) {
            return src;
        }
        // Scales the logo evenly in both directions so its width is a fifth of the code's: a 500
        // px code with a 200 px logo gives 500/5/200 = 0.5.
        float scaleFactor = srcWidth * 1.0f / 5 / logoWidth;
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(src, 0, 0, null);
        // The canvas is scaled about its centre and the unscaled logo is drawn centred, so it
        // stays centred after scaling. With the numbers above the logo spans x 150 to 350 and ends
        // up at 200 to 300.
        canvas.scale(scaleFactor, scaleFactor, srcWidth / 2, srcHeight / 2);
        canvas.drawBitmap(logo, (srcWidth - logoWidth) / 2, (srcHeight - logoHeight) / 2, null);
        return bitmap;
    }
}
