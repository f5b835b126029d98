/*
 * Scales design pixel values from a 1280x720 base to the screen size held in the public static
 * fields, which callers can overwrite.
 */
package com.raldavik.shandiangou.lib.utils;

public class ScaleUtils {
    public static int SCREEN_WIDTH = 1280;    // 屏幕宽度
    public static int SCREEN_HEIGHT = 720;    // 屏幕高度
    public static int SCALE_BASE_X = 1280;    // 适配的基本宽度
    public static int SCALE_BASE_Y = 720;    // 适配的基本高度

    // 按X轴等比缩放后的结果
    public static int scaleX(int x) {
        return x * SCREEN_WIDTH / SCALE_BASE_X;
    }
 
     // 按Y轴等比缩放后的结果
    public static int scaleY(int y) {
        return y * SCREEN_HEIGHT / SCALE_BASE_Y;
    }
 
     // 按比例等比缩放后的结果
    public static int scale(int val) {
        // Picks the axis by orientation and aspect ratio. The default 1280x720 screen uses scaleX.
        // A 720x1280 screen fails both tests and uses scaleY, so scale(72) = 72*1280/720 = 128.
        if(SCREEN_WIDTH*SCALE_BASE_Y >= SCREEN_HEIGHT*SCALE_BASE_X && SCREEN_WIDTH < SCREEN_HEIGHT || 
          SCREEN_WIDTH*SCALE_BASE_Y <= SCREEN_HEIGHT*SCALE_BASE_X && SCREEN_WIDTH > SCREEN_HEIGHT){

            return scaleX(val);
        }

        return scaleY(val);
    }
}
