package com.raldavik.printer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * Builds an ESC/POS command stream for a receipt printer: text (GBK), alignment, emphasis, size,
 * CODE128 bar codes, raster images and the paper cut. The subclasses give the paper width.
 */
public abstract class PrinterWriter {

    private static final byte ESC = 0x1B;
    private static final byte GS = 0x1D;
    private static final byte LF = 0x0A;
    private static final String CHARSET = "GBK";

    private ByteArrayOutputStream bos;

    public PrinterWriter() {
        bos = new ByteArrayOutputStream();
        write(ESC, (byte) 0x40); // ESC @ : initialise
    }

    /**
     * Characters of normal size that fit in one line (a Chinese character counts two).
     */
    public abstract int getLineWidth();

    /**
     * Printable width in dots, the widest an image can be.
     */
    public abstract int getDrawableMaxWidth();

    private void write(byte... bytes) {
        bos.write(bytes, 0, bytes.length);
    }

    public void setAlignLeft() {
        write(ESC, (byte) 0x61, (byte) 0);
    }

    public void setAlignCenter() {
        write(ESC, (byte) 0x61, (byte) 1);
    }

    public void setAlignRight() {
        write(ESC, (byte) 0x61, (byte) 2);
    }

    public void setEmphasizedOn() {
        write(ESC, (byte) 0x45, (byte) 1);
    }

    public void setEmphasizedOff() {
        write(ESC, (byte) 0x45, (byte) 0);
    }

    /**
     * 0 is normal size, n (1 to 7) multiplies width and height by n + 1.
     */
    public void setFontSize(int size) {
        if (size < 0) {
            size = 0;
        } else if (size > 7) {
            size = 7;
        }
        write(GS, (byte) 0x21, (byte) ((size << 4) | size));
    }

    public void print(String text) {
        if (text == null) {
            return;
        }
        try {
            byte[] bytes = text.getBytes(CHARSET);
            bos.write(bytes, 0, bytes.length);
        } catch (UnsupportedEncodingException e) {
            byte[] bytes = text.getBytes();
            bos.write(bytes, 0, bytes.length);
        }
    }

    public void printLineFeed() {
        write(LF);
    }

    public void printDottedLine() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < getLineWidth(); i++) {
            sb.append('-');
        }
        print(sb.toString());
    }

    /**
     * GS w: module width of bar codes (1 to 6).
     */
    public void setBarCodeWidth(byte width) {
        write(GS, (byte) 0x77, width);
    }

    /**
     * GS h: bar code height in dots.
     */
    public void setBarCodeHeight(byte height) {
        write(GS, (byte) 0x68, height);
    }

    /**
     * GS H: where the readable text goes (0 none, 1 above, 2 below, 3 both).
     */
    public void setPositionHRI(byte position) {
        write(GS, (byte) 0x48, position);
    }

    /**
     * GS f: font of the readable text (0 A, 1 B).
     */
    public void setFontHRI(byte font) {
        write(GS, (byte) 0x66, font);
    }

    /**
     * GS k m=73: CODE128 bar code, code set B.
     */
    public void printBarCodeV2(String code) {
        if (code == null) {
            return;
        }
        byte[] content = ("{B" + code).getBytes();
        write(GS, (byte) 0x6B, (byte) 73, (byte) content.length);
        bos.write(content, 0, content.length);
    }

    /**
     * Prints the drawable as a raster image (GS v 0), scaled down to the paper width.
     */
    public void printDrawable(Drawable drawable) {
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            int w = Math.max(1, drawable.getIntrinsicWidth());
            int h = Math.max(1, drawable.getIntrinsicHeight());
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvas);
        }
        if (bitmap == null) {
            return;
        }
        int maxWidth = getDrawableMaxWidth();
        if (bitmap.getWidth() > maxWidth) {
            int height = Math.max(1, bitmap.getHeight() * maxWidth / bitmap.getWidth());
            bitmap = Bitmap.createScaledBitmap(bitmap, maxWidth, height, true);
        }
        write(getRasterImage(bitmap));
    }

    private static byte[] getRasterImage(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int bytesPerRow = (width + 7) / 8;
        byte[] data = new byte[8 + bytesPerRow * height];
        data[0] = GS;
        data[1] = 0x76;
        data[2] = 0x30;
        data[3] = 0x00;
        data[4] = (byte) (bytesPerRow & 0xFF);
        data[5] = (byte) ((bytesPerRow >> 8) & 0xFF);
        data[6] = (byte) (height & 0xFF);
        data[7] = (byte) ((height >> 8) & 0xFF);
        int[] pixels = new int[width];
        for (int y = 0; y < height; y++) {
            bitmap.getPixels(pixels, 0, width, 0, y, width, 1);
            for (int x = 0; x < width; x++) {
                int pixel = pixels[x];
                int alpha = Color.alpha(pixel);
                int gray = (Color.red(pixel) * 30 + Color.green(pixel) * 59 + Color.blue(pixel) * 11) / 100;
                if (alpha > 128 && gray < 128) {
                    data[8 + y * bytesPerRow + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return data;
    }

    /**
     * GS V 66 0: feed to the cutter and cut partially.
     */
    public void feedPaperCutPartial() {
        write(GS, (byte) 0x56, (byte) 66, (byte) 0);
    }

    public byte[] getDataAndClose() {
        byte[] data = bos.toByteArray();
        try {
            bos.close();
        } catch (IOException e) {
            // ByteArrayOutputStream does not fail on close
        }
        bos = new ByteArrayOutputStream();
        return data;
    }
}
